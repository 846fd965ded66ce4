package sd.aqar.domain.logout;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

/**
 * Forwards the request unchanged to LogoutApi2.
 */
public class LogoutClient {

    private LogoutApi2 api;

    public LogoutClient(LogoutApi2 api) {
        this.api = api;
    }

    public Observable<LogoutResponse> logout(LogoutRequest request) {
        return api.logout(request);
    }

    public static class LogoutRequest {

        /**
         * The key is fixed as "token". A null token is passed through, not rejected.
         */
        @SerializedName("token")
        private String token;

        public LogoutRequest(String token) {
            this.token = token;
        }

        public String getToken() {
            return this.token;
        }
    }
}
