// Stand-in for Firebase Messaging (a push service, not rebuilt): one received push.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A push: its id, its data map (never null, possibly empty) and an optional notification part.
 */
public class RemoteMessage {

    private final String messageId;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String messageId, Map<String, String> data, Notification notification) {
        this.messageId = messageId;
        this.data = data != null ? new HashMap<>(data) : new HashMap<String, String>();
        this.notification = notification;
    }

    /**
     * String extras become the data map; "title"/"body" extras without a data map make the
     * notification part.
     */
    static RemoteMessage fromIntent(Intent intent) {
        Map<String, String> data = new HashMap<>();
        Bundle extras = intent.getExtras();
        String id = null, title = null, body = null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!(value instanceof String)) continue;
                if (key.equals("message_id")) id = (String) value;
                else if (key.equals("title")) title = (String) value;
                else if (key.equals("body")) body = (String) value;
                else data.put(key, (String) value);
            }
        }
        Notification notification = title != null || body != null ? new Notification(title, body) : null;
        return new RemoteMessage(id, data, notification);
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
