package sd.aqar.domain.auth.passcode;

import rx.e_2;

/**
 * Verifies a mobile and code pair; the reply holds the user and the access token.
 */
public interface PasscodeApi {

    public e_2<PasscodeVerifyResponse> verifyPasscode(
            PasscodeClient.PasscodeVerifyRequest request);

}
