/*
 * Holds an access token that Gson reads from the access_token key. There is no setter, so it is
 * filled only by deserialization.
 */
package sd.aqar.domain.users.models;

import com.google.gson.annotations.SerializedName;

public class AccessTokenResponse {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
