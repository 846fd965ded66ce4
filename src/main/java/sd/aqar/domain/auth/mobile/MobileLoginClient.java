/*
 * Starts a login by mobile number: the nested request carries the number, serialized under the
 * JSON key "mobile", and login passes it straight to MobileLoginApi.
 */
package sd.aqar.domain.auth.mobile;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

public class MobileLoginClient {

    private MobileLoginApi api;

    public MobileLoginClient(MobileLoginApi api) {
        this.api = api;
    }

    /**
     * Returns the API's Observable unchanged.
     */
    public Observable<MobileLoginResponse> login(MobileLoginRequest request) {
        return api.mobileLogin(request);
    }

    public static class MobileLoginRequest {

        @SerializedName("mobile")
        private String mobile;

        public MobileLoginRequest(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }
    }

}
