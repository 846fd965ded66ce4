// Stand-in for Answers' event base (analytics service, not rebuilt): a name plus attributes, kept for the log.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent> {
    final Map<String, Object> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }

    abstract String name();

    @Override
    public String toString() {
        return name() + " " + attributes;
    }
}
