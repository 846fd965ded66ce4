// Stand-in for Firebase Messaging (a push service, not rebuilt): one received push.
package com.google.firebase.messaging;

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
