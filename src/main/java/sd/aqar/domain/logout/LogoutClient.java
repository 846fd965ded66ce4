/*
 * Ends a session: the nested request carries the token, serialized under the JSON key "token", and
 * logout passes it to the LogoutRepository held in the field named api, returning that
 * repository's Observable.
 */
package sd.aqar.domain.logout;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

/**
 * Forwards the request unchanged to LogoutRepository.
 */
public class LogoutClient {

    private LogoutRepository api;

    public LogoutClient(LogoutRepository api) {
        this.api = api;
    }

    public Observable<LogoutResponse> logout(LogoutRequest request) {
        return api.logout(request);
    }

    public static class LogoutRequest {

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
