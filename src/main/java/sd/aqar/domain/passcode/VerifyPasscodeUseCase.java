/*
 * Verifies a passcode by passing PasscodeParams straight to PasscodeRepository and returning its
 * Observable unchanged.
 */
package sd.aqar.domain.passcode;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

public class VerifyPasscodeUseCase {
    private PasscodeRepository repository;

    public VerifyPasscodeUseCase(PasscodeRepository repository) {
        this.repository = repository;
    }

    public Observable<VerifyPasscodeResult> verifyPasscode(PasscodeParams passcodeParams) {
        return repository.verifyPasscode(passcodeParams);
    }

    public static class PasscodeParams {
        /**
         * The SerializedName keys code, token and mobile set the JSON names Gson uses for these
         * fields.
         */
        @SerializedName(value = "code")
        private String code;

        @SerializedName(value = "token")
        private String token;

        @SerializedName(value = "mobile")
        private String mobile;

        /**
         * Arguments come in the order token, mobile, code, unlike the field order; since all three
         * are strings, passing them in the wrong order still compiles.
         */
        public PasscodeParams(String token, String mobile, String code) {
            this.code = code;
            this.token = token;
            this.mobile = mobile;
        }

        public String getToken() {
            return token;
        }
    }
}
