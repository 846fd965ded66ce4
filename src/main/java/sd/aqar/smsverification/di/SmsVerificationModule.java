/*
 * Supplies the SMS verification screen's dependencies: Retrofit-backed service proxies, the API
 * and client objects built over them, and finally the presenter that gathers them all. Each method
 * builds a fresh object from its arguments and stores nothing except the fragment passed to the
 * constructor, so any sharing is decided by whoever calls these methods. In the component,
 * Retrofit, the error converter, UserPreferences and AnalyticsLogger come from AppComponent, and
 * the rest chain from them up to providePresenter.
 */
package sd.aqar.smsverification.di;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;
import sd.aqar.data.login.LoginApi;
import sd.aqar.data.login.LoginService;
import sd.aqar.data.smsverification.SmsVerificationApi;
import sd.aqar.data.smsverification.SmsVerificationService;
import sd.aqar.data.supportrequest.SupportRequestApiImpl;
import sd.aqar.data.supportrequest.SupportRequestRetrofitService;
import sd.aqar.domain.HttpErrorInfo;
import sd.aqar.domain.auth.facebook.FacebookLoginApi;
import sd.aqar.domain.auth.facebook.FacebookLoginClient;
import sd.aqar.domain.auth.mobile.MobileLoginApi;
import sd.aqar.domain.auth.mobile.MobileLoginClient;
import sd.aqar.domain.auth.passcode.PasscodeApi;
import sd.aqar.domain.auth.passcode.PasscodeClient;
import sd.aqar.domain.passcode.PasscodeRepository;
import sd.aqar.domain.passcode.VerifyPasscodeUseCase;
import sd.aqar.domain.support.SmsSupportService;
import sd.aqar.domain.support.SupportApi;
import sd.aqar.domain.support.SupportRequestService;
import sd.aqar.smsverification.SmsVerificationFragment;
import sd.aqar.smsverification.SmsVerificationPresenter;
import sd.aqar.smsverification.SmsVerificationView;
import sd.aqar.util.AnalyticsLogger;

public class SmsVerificationModule {

    /**
     * Returned by provideFragment as the SmsVerificationView; only the constructor assigns it.
     */
    private SmsVerificationFragment fragment;

    public SmsVerificationModule(SmsVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @PerActivity
    public SmsVerificationView provideFragment() {
        return fragment;
    }

    @PerActivity
    public MobileLoginClient provideLoginInteractor(MobileLoginApi loginAPIImpl){
        return new MobileLoginClient(loginAPIImpl);
    }

    @PerActivity
    public LoginService provideLoginService(Retrofit retrofit){
        return retrofit.create(LoginService.class);
    }

    @PerActivity
    public MobileLoginApi provideLoginApi(LoginService loginService, Converter<ResponseBody, HttpErrorInfo> errorConverter){
        return new LoginApi(loginService, errorConverter);
    }

    @PerActivity
    public FacebookLoginClient provideLoginUseCase(FacebookLoginApi api) {
        return new FacebookLoginClient(api);
    }

    @PerActivity
    public PasscodeClient provideLogoutUseCase(PasscodeApi api) {
        return new PasscodeClient(api);
    }

    @PerActivity
    public PasscodeApi provideLogoutApi(LoginService loginService, Converter<ResponseBody, HttpErrorInfo> errorConverter){
        return new LoginApi(loginService, errorConverter);
    }

    @PerActivity
    public SmsVerificationService provideSmsVerificationService(Retrofit retrofit){
        return retrofit.create(SmsVerificationService.class);
    }

    @PerActivity
    public PasscodeRepository provideSmsVerificationApi(SmsVerificationService service){
        return new SmsVerificationApi(service);
    }

    @PerActivity
    public VerifyPasscodeUseCase provideVerifyPasscodeUseCase(PasscodeRepository repository){
        return new VerifyPasscodeUseCase(repository);
    }

    @PerActivity
    public SupportRequestRetrofitService provideSupportRequestService(Retrofit retrofit){
        return retrofit.create(SupportRequestRetrofitService.class);
    }

    @PerActivity
    public SupportApi provideSupportRequestApi(SupportRequestRetrofitService service){
        return new SupportRequestApiImpl(service);
    }

    @PerActivity
    public SupportRequestService provideSupportRequestInteractor(SupportApi supportRequestApi){
        return new SupportRequestService(supportRequestApi);
    }

    @PerActivity
    public SmsSupportService provideSupportRequestUseCase(SupportApi supportRequestApi) {
        return new SmsSupportService(supportRequestApi);
    }

    @PerActivity
    public FacebookLoginApi provideOtherLoginApi(LoginService loginService,
                                                 Converter<ResponseBody, HttpErrorInfo> errorConverter) {
        return new LoginApi(loginService, errorConverter);
    }

    @PerActivity
    public SmsVerificationPresenter providePresenter(SmsVerificationView view,
                                                     MobileLoginClient loginClient,
                                                     PasscodeClient logoutUseCase,
                                                     VerifyPasscodeUseCase verifyPasscodeUseCase,
                                                     SupportRequestService supportInteractor,
                                                     SmsSupportService supportRequestUseCase,
                                                     FacebookLoginClient loginUseCase,
                                                     UserPreferences session,
                                                     AnalyticsLogger answersUtils) {
        return new SmsVerificationPresenter(view, loginClient, logoutUseCase, verifyPasscodeUseCase,
                supportInteractor, supportRequestUseCase, loginUseCase, session, answersUtils);
    }
}
