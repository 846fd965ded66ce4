package sd.aqar.domain.auth.passcode;

import com.google.gson.annotations.SerializedName;

import sd.aqar.domain.users.models.AccessTokenResponse;
import sd.aqar.domain.users.models.User;

/**
 * Result of a passcode check, carrying the user and access token from the JSON keys "user" and
 * "token"; unlike the login responses it does not extend BaseResponse.
 */
public class PasscodeVerifyResponse {

    @SerializedName("user")
    private User user;

    @SerializedName("token")
    private AccessTokenResponse token;

    public User getUser() {
        return user;
    }

    public AccessTokenResponse getToken() {
        return token;
    }
}
