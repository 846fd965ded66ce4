/*
 * Checks a code for a mobile number: the nested request pairs the number with the code under the
 * JSON keys "mobile" and "code", and verify hands it to PasscodeApi unchanged.
 */
package sd.aqar.domain.auth.passcode;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

public class PasscodeClient {

    private PasscodeApi api;

    public PasscodeClient(PasscodeApi api) {
        this.api = api;
    }

    public Observable<PasscodeVerifyResponse> verify(PasscodeVerifyRequest request) {
        return api.verifyPasscode(request);
    }

    public static class PasscodeVerifyRequest {

        @SerializedName("mobile")
        private String mobile;
        @SerializedName("code")
        private String code;

        public PasscodeVerifyRequest(String mobile, String code) {
            this.mobile = mobile;
            this.code = code;
        }
    }

}
