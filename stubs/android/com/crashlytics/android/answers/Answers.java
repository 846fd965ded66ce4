// Stand-in for Answers (analytics service, not rebuilt): each event is written to the log, nothing is sent.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    private void record(AnswersEvent event) {
        Log.d("Answers", event.toString());
    }

    public void logLogin(LoginEvent event) {
        record(event);
    }

    public void logContentView(ContentViewEvent event) {
        record(event);
    }

    public void logCustom(CustomEvent event) {
        record(event);
    }
}
