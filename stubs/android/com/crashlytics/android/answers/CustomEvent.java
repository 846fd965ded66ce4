// Stand-in for Answers' CustomEvent (analytics service, not rebuilt).
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {
    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        return put(key, value);
    }

    @Override
    String name() {
        return eventName;
    }
}
