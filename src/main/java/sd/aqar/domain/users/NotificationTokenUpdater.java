/*
 * Registers a push-notification token for a user through UserApi. Gson serializes the request,
 * sending the token and a fixed token type.
 */
package sd.aqar.domain.users;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

public class NotificationTokenUpdater {

    private UserApi api;

    public NotificationTokenUpdater(UserApi api) {
        this.api = api;
    }

    public Observable<Void> updateNotificationToken(NotificationTokenRequest notificationTokenRequest) {
        return api.updateNotificationToken(notificationTokenRequest);
    }

    public static class NotificationTokenRequest {

        /**
         * Marked transient, so Gson leaves it out of the JSON. It can be read only through
         * getUserId.
         */
        private transient String userId;
        @SerializedName("token")
        private String token;
        @SerializedName("token_type")
        private String tokenType;

        public NotificationTokenRequest(String userId, String token) {
            this.userId = userId;
            this.token = token;
            // Fixed value, so every request built here reports the token type ANDROID.
            this.tokenType = "ANDROID";
        }

        public String getUserId() {
            return userId;
        }
    }
}
