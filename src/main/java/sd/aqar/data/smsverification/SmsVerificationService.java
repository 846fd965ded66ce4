/*
 * Declares the Retrofit endpoint that posts passcode params to mobile_codes and emits the
 * verification result as an RxJava Observable.
 */
package sd.aqar.data.smsverification;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

import sd.aqar.domain.passcode.VerifyPasscodeResult;
import sd.aqar.domain.passcode.VerifyPasscodeUseCase;

public interface SmsVerificationService {

    /**
     * The first argument is sent as the Authorization header value.
     */
    @POST("mobile_codes")
    Observable<VerifyPasscodeResult> verifyPasscode(
            @Header("Authorization") String ignoreNullToken,
            @Body VerifyPasscodeUseCase.PasscodeParams params);
}
