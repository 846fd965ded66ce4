/*
 * Sends a Facebook login request to the FacebookLoginApi given at construction and returns that
 * API's Observable as is; the nested request holds the app id, user id and access token for the
 * call.
 */
package sd.aqar.domain.auth.facebook;

import rx.Observable;

public class FacebookLoginClient {

    private FacebookLoginApi api;

    public FacebookLoginClient(FacebookLoginApi api) {
        this.api = api;
    }

    /**
     * Adds no mapping or error handling of its own; the caller works with the API's Observable
     * directly.
     */
    public Observable<FacebookLoginResponse> login(FacebookLoginRequest request) {
        return api.facebookLogin(request);
    }

    public static class FacebookLoginRequest {

        private String appId;
        private String userId;
        private String accessToken;

        public FacebookLoginRequest(String appId, String userId, String accessToken) {
            this.appId = appId;
            this.userId = userId;
            this.accessToken = accessToken;
        }

        public String getAppId() {
            return appId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getUserId() {
            return userId;
        }
    }

}
