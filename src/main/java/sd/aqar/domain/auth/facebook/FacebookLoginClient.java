package sd.aqar.domain.auth.facebook;

import rx.Observable;

/**
 * Thin pass-through: login hands the request unchanged to the injected FacebookLoginApi, so all
 * behaviour lives there.
 */
public class FacebookLoginClient {

    private FacebookLoginApi api;

    public FacebookLoginClient(FacebookLoginApi api) {
        this.api = api;
    }

    public Observable<FacebookLoginResponse> login(FacebookLoginRequest request) {
        return api.facebookLogin(request);
    }

    public static class FacebookLoginRequest {

        private String accessToken;
        private String userId;
        private String email;

        public FacebookLoginRequest(String accessToken, String userId, String email) {
            this.accessToken = accessToken;
            this.userId = userId;
            this.email = email;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getUserId() {
            return userId;
        }

        public String getEmail() {
            return email;
        }
    }

}
