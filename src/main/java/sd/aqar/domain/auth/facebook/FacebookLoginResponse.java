/*
 * Reply to a Facebook login: the SerializedName annotations map the JSON keys "user" and "token"
 * onto these fields, on top of whatever BaseResponse carries.
 */
package sd.aqar.domain.auth.facebook;

import com.google.gson.annotations.SerializedName;

import common.BaseResponse;
import sd.aqar.domain.users.models.AccessTokenResponse;
import sd.aqar.domain.users.models.User;

public class FacebookLoginResponse extends BaseResponse {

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
