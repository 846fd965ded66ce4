/*
 * Declares the call that PasscodeClient forwards a passcode check to.
 */
package sd.aqar.domain.auth.passcode;

import rx.Observable;

public interface PasscodeApi {

    public Observable<PasscodeVerifyResponse> verifyPasscode(
            PasscodeClient.PasscodeVerifyRequest request);

}
