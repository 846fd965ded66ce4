/*
 * Adapts LoginService's Retrofit calls to three domain interfaces: Facebook login, mobile-number
 * login and passcode verification. Each method unpacks the request object into the service's
 * parameters and returns the service's Observable. The two login methods take the raw Retrofit
 * Response stream, send stream errors through a ThrowableMapper, and flat-map each Response
 * through a new ResponseMapper built with the shared error converter. Passcode verification
 * returns the service stream unchanged.
 */
package sd.aqar.data.login;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import rx.Observable;

import sd.aqar.data.network.ResponseMapper;
import sd.aqar.data.network.ThrowableMapper;
import sd.aqar.domain.HttpErrorInfo;
import sd.aqar.domain.auth.facebook.FacebookLoginApi;
import sd.aqar.domain.auth.facebook.FacebookLoginClient;
import sd.aqar.domain.auth.facebook.FacebookLoginResponse;
import sd.aqar.domain.auth.mobile.MobileLoginApi;
import sd.aqar.domain.auth.mobile.MobileLoginClient;
import sd.aqar.domain.auth.mobile.MobileLoginResponse;
import sd.aqar.domain.auth.passcode.PasscodeApi;
import sd.aqar.domain.auth.passcode.PasscodeClient;
import sd.aqar.domain.auth.passcode.PasscodeVerifyResponse;

public class LoginApi implements FacebookLoginApi, MobileLoginApi, PasscodeApi {
    private static final String TAG = "LoginApi";
    private final LoginService mService;

    /**
     * Converts a response body into HttpErrorInfo. It is set once in the constructor and passed to
     * every ResponseMapper that the two login methods create.
     */
    private Converter<ResponseBody, HttpErrorInfo> errorConverter;

    public LoginApi(LoginService service, Converter<ResponseBody, HttpErrorInfo> errorConverter) {
        this.mService = service;
        this.errorConverter = errorConverter;
    }

    @Override
    public Observable<FacebookLoginResponse> facebookLogin(
            FacebookLoginClient.FacebookLoginRequest request) {
        // Arguments must follow LoginService.facebookLogin's order (access token, app id, user
        // id), because swapping two would send a value under the wrong query key.
        return mService.facebookLogin(request.getAccessToken(), request.getAppId(),
                request.getUserId())
                .onErrorResumeNext(new ThrowableMapper<>())
                .flatMap(new ResponseMapper<>(errorConverter));
    }

    @Override
    public Observable<MobileLoginResponse> mobileLogin(MobileLoginClient.MobileLoginRequest request) {
        return mService.loginWithMobileNumber(request.getMobile())
                .onErrorResumeNext(new ThrowableMapper<>())
                .flatMap(new ResponseMapper<>(errorConverter));
    }

    @Override
    public Observable<PasscodeVerifyResponse> verifyPasscode(PasscodeClient.PasscodeVerifyRequest request) {
        // The service already returns the parsed body here rather than a Response, so no
        // ResponseMapper step is applied.
        return mService.verifyPasscode(request);
    }
}
