/*
 * Stand-in for FancyShowCaseView (me.toptas.fancyshowcase), which no registry serves here: a
 * tutorial step that shows its title as a toast, once per showOnce id (kept in the app's
 * preferences), without the spotlight overlay. Only the members the app calls.
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

public class FancyShowCaseView {
    private final Activity activity;
    private final String title;
    private final String showOnceId;

    FancyShowCaseView(Builder builder) {
        activity = builder.activity;
        title = builder.title;
        showOnceId = builder.showOnceId;
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("FancyShowCaseView", Context.MODE_PRIVATE);
    }

    /** Shows the step unless it was shown before. */
    void show() {
        if (showOnceId != null) {
            if (prefs().getBoolean(showOnceId, false)) {
                return;
            }
            prefs().edit().putBoolean(showOnceId, true).apply();
        }
        Toast.makeText(activity, title, Toast.LENGTH_LONG).show();
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String showOnceId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            return this;
        }

        public Builder fitSystemWindows(boolean fit) {
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            return this;
        }

        public Builder roundRectRadius(int radius) {
            return this;
        }

        public Builder showOnce(String id) {
            this.showOnceId = id;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
