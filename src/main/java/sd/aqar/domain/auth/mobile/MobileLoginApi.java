package sd.aqar.domain.auth.mobile;

import rx.e_2;

/**
 * Sends only the mobile number; the reply carries a success flag, not a user or token.
 */
public interface MobileLoginApi {

    public e_2<MobileLoginResponse> mobileLogin(MobileLoginClient.MobileLoginRequest request);
}
