/*
 * Supplies the login screen's building blocks: the fragment as view, a Retrofit-made LoginService,
 * LoginApi objects serving as both the Facebook and mobile API, the clients wrapping them, two
 * schedulers and the presenter. Each method builds a new object when called, and
 * DaggerLoginComponent reaches them through per-type factories that cache results with
 * DoubleCheck.
 */
package sd.aqar.login.di;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;
import sd.aqar.data.login.LoginApi;
import sd.aqar.data.login.LoginService;
import sd.aqar.domain.HttpErrorInfo;
import sd.aqar.domain.auth.facebook.FacebookLoginApi;
import sd.aqar.domain.auth.facebook.FacebookLoginClient;
import sd.aqar.domain.auth.mobile.MobileLoginApi;
import sd.aqar.domain.auth.mobile.MobileLoginClient;
import sd.aqar.login.LoginFragment;
import sd.aqar.login.LoginPresenter;
import sd.aqar.login.LoginView;
import sd.aqar.util.AnalyticsLogger;
import sd.aqar.util.PhoneValidator;

public class LoginModule {

    /**
     * The fragment this module serves; it is returned as the LoginView.
     */
    private LoginFragment view;

    public LoginModule(LoginFragment view) {
        this.view = view;
    }

    @PerActivity
    public LoginView provideLoginView() {
        return view;
    }

    @PerActivity
    public FacebookLoginClient provideFacebookLoginUseCase(FacebookLoginApi facebookLoginApi) {
        return new FacebookLoginClient(facebookLoginApi);
    }

    @PerActivity
    public MobileLoginClient provideMobileLoginUseCase(MobileLoginApi mobileLoginApi) {
        return new MobileLoginClient(mobileLoginApi);
    }

    @PerActivity
    public LoginService provideLoginService(Retrofit retrofit) {
        // Retrofit builds an implementation of the LoginService interface from the configured
        // instance.
        return retrofit.create(LoginService.class);
    }

    @PerActivity
    public FacebookLoginApi provideFacebookLoginApi(LoginService service, Converter<ResponseBody, HttpErrorInfo> converter) {
        // LoginApi is returned as both FacebookLoginApi and MobileLoginApi; each call builds a
        // separate instance over the given service and converter.
        return new LoginApi(service, converter);
    }

    @PerActivity
    public MobileLoginApi provideMobileLoginApi(LoginService service, Converter<ResponseBody, HttpErrorInfo> converter) {
        return new LoginApi(service, converter);
    }

    /**
     * This method and provideIoScheduler both return a bare Scheduler, so nothing in the types
     * tells the main-thread and io schedulers apart; the component's wiring keeps them separate.
     */
    @PerActivity
    public Scheduler provideMainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @PerActivity
    public Scheduler provideIoScheduler() {
        return Schedulers.io();
    }

    @PerActivity
    public LoginPresenter providePresenter(LoginView view, FacebookLoginClient facebookLoginUseCase, MobileLoginClient mobileLoginUseCase, Scheduler mainScheduler, Scheduler ioScheduler, UserPreferences session, AnalyticsLogger answersUtils, PhoneValidator mobileValidator) {
        // Arguments go to the constructor in the same order, with the main scheduler before the io
        // scheduler.
        return new LoginPresenter(view, facebookLoginUseCase, mobileLoginUseCase, mainScheduler, ioScheduler, session, answersUtils, mobileValidator);
    }
}
