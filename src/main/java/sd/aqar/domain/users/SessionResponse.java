/*
 * Holds the user id that Gson reads from the user_id key of a session response. There is no
 * constructor or setter, so deserialization is the only way to fill it.
 */
package sd.aqar.domain.users;

import com.google.gson.annotations.SerializedName;

public class SessionResponse {

    public static class SessionUser {

        @SerializedName("user_id")
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
