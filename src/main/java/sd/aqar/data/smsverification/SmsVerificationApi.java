/*
 * Implements the passcode repository by forwarding each verification request to the Retrofit SMS
 * verification service, adding the params' token as a bearer Authorization header.
 */
package sd.aqar.data.smsverification;

import rx.Observable;

import sd.aqar.domain.passcode.PasscodeRepository;
import sd.aqar.domain.passcode.VerifyPasscodeResult;
import sd.aqar.domain.passcode.VerifyPasscodeUseCase;

public class SmsVerificationApi implements PasscodeRepository {

    private final SmsVerificationService mSrevice;

    public SmsVerificationApi(SmsVerificationService service) {
        mSrevice = service;
    }

    @Override
    public Observable<VerifyPasscodeResult> verifyPasscode(VerifyPasscodeUseCase.PasscodeParams params) {
        // The same params object supplies the token and is also sent as the request body.
        return mSrevice.verifyPasscode("Bearer " + params.getToken(), params);
    }
}
