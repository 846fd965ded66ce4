/*
 * Declares the call that MobileLoginClient forwards a mobile-number login request to.
 */
package sd.aqar.domain.auth.mobile;

import rx.Observable;

public interface MobileLoginApi {

    public Observable<MobileLoginResponse> mobileLogin(MobileLoginClient.MobileLoginRequest request);
}
