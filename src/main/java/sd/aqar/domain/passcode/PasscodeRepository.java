/*
 * Contract that verifies a passcode asynchronously, emitting a VerifyPasscodeResult.
 */
package sd.aqar.domain.passcode;

import rx.Observable;

public interface PasscodeRepository {
    Observable<VerifyPasscodeResult> verifyPasscode(VerifyPasscodeUseCase.PasscodeParams params);
}
