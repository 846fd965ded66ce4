package sd.aqar.domain.passcode;

import rx.e_2;

public interface PasscodeRepository {
    e_2<VerifyPasscodeResult> verifyPasscode(VerifyPasscodeUseCase.PasscodeParams params);
}
