/*
 * Wires the object graph for the SMS verification fragment. Builder collects a
 * SmsVerificationModule and an AppComponent, and the private constructor runs initialize, which
 * creates one provider per dependency, each fed the providers it depends on. Retrofit, the
 * error-body converter, UserPreferences and AnalyticsLogger come from AppComponent through small
 * adapters that ask it again on every get. Every module-backed provider is wrapped in DoubleCheck,
 * so its object is made at most once per component and only when first requested. inject then
 * hands a fragment to the members injector built over the presenter provider.
 */
package sd.aqar.smsverification.di;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.login.LoginService;
import sd.aqar.data.smsverification.SmsVerificationService;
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
import sd.aqar.smsverification.SmsVerificationFragment_MembersInjector;
import sd.aqar.smsverification.SmsVerificationPresenter;
import sd.aqar.smsverification.SmsVerificationView;
import sd.aqar.util.AnalyticsLogger;

@SuppressWarnings("unchecked")
public final class DaggerSmsVerificationComponent implements SmsVerificationComponent {
  /**
   * Set to true in the static block, so each assert of the form assertionsOff || x != null always
   * passes and checks nothing.
   */
  private static final boolean assertionsOff;
  private Provider<SmsVerificationView> fragmentProvider;
  /**
   * Not cached: each get calls AppComponent.retrofit again, while the cached services built from
   * it call it only once each.
   */
  private Provider<Retrofit> retrofitProvider;
  /**
   * One LoginService shared by the mobile, passcode and Facebook login API providers.
   */
  private Provider<LoginService> loginServiceProvider;
  /**
   * Also read uncached from AppComponent; each of the three login API providers takes it once,
   * when first built.
   */
  private Provider<Converter<ResponseBody, HttpErrorInfo>> converterProvider;
  private Provider<MobileLoginApi> loginApiProvider;
  private Provider<MobileLoginClient> loginInteractorProvider;
  private Provider<PasscodeApi> logoutApiProvider;
  private Provider<PasscodeClient> logoutUseCaseProvider;
  private Provider<SmsVerificationService> smsVerificationServiceProvider;
  private Provider<PasscodeRepository> smsVerificationApiProvider;
  private Provider<VerifyPasscodeUseCase> smsVerificationUseCaseProvider;
  private Provider<SupportRequestRetrofitService> supportRequestServiceProvider;
  /**
   * One SupportApi shared by the two support providers below it.
   */
  private Provider<SupportApi> supportRequestApiProvider;
  private Provider<SupportRequestService> supportRequestInteractorProvider;
  private Provider<SmsSupportService> supportRequestUseCaseProvider;
  private Provider<FacebookLoginApi> otherLoginApiProvider;
  private Provider<FacebookLoginClient> otherLoginUseCaseProvider;
  private Provider<UserPreferences> sessionProvider;
  private Provider<AnalyticsLogger> answersUtilsProvider;
  /**
   * Root of the graph; the fragment injector draws the presenter from it.
   */
  private Provider<SmsVerificationPresenter> presenterProvider;
  private MembersInjector<SmsVerificationFragment> fragmentInjector;
  static {
    assertionsOff = true;
  }
  private DaggerSmsVerificationComponent(Builder builder) {
    // Only reached through Builder.build, which has already rejected a missing module or
    // AppComponent.
    assert assertionsOff || builder != null;
    initialize(builder);
  }
  public static Builder builder() {
    return new Builder();
  }
  /**
   * Order matters: each provider is assigned before any provider that takes it, because the
   * factories capture the reference they are passed, and a later assignment would leave them
   * holding null. No dependency object is made here; DoubleCheck defers that to the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.fragmentProvider = DoubleCheck.provider(SmsVerificationModule_FragmentFactory.create(builder.module));
    this.retrofitProvider = new AppComponentRetrofit(builder.appComponent);
    this.loginServiceProvider = DoubleCheck.provider(LoginServiceFactory.create(builder.module, retrofitProvider));
    this.converterProvider = new AppComponentResponseBodyConverter(builder.appComponent);
    // loginApiProvider, logoutApiProvider and otherLoginApiProvider all draw on the same
    // loginServiceProvider and converterProvider, so touching all three builds one LoginService
    // but three separate API objects.
    this.loginApiProvider = DoubleCheck.provider(LoginInteractorFactory.create(builder.module, loginServiceProvider, converterProvider));
    this.loginInteractorProvider = DoubleCheck.provider(LoginInteractorWrapperFactory.create(builder.module, loginApiProvider));
    this.logoutApiProvider = DoubleCheck.provider(LogoutApiFactory.create(builder.module, loginServiceProvider, converterProvider));
    this.logoutUseCaseProvider = DoubleCheck.provider(LogoutUseCaseFactory.create(builder.module, logoutApiProvider));
    this.smsVerificationServiceProvider = DoubleCheck.provider(SmsVerificationModule_SmsVerificationServiceFactory.create(builder.module, retrofitProvider));
    this.smsVerificationApiProvider = DoubleCheck.provider(SmsVerificationApiFactory.create(builder.module, smsVerificationServiceProvider));
    this.smsVerificationUseCaseProvider = DoubleCheck.provider(SmsVerificationModule_SupportRequestDataSourceFactory.create(builder.module, smsVerificationApiProvider));
    this.supportRequestServiceProvider = DoubleCheck.provider(SmsVerificationModule_SupportRequestRetrofitServiceFactory.create(builder.module, retrofitProvider));
    this.supportRequestApiProvider = DoubleCheck.provider(SmsVerificationModule_SupportRequestRepositoryFactory.create(builder.module, supportRequestServiceProvider));
    this.supportRequestInteractorProvider = DoubleCheck.provider(SupportRequestInteractorFactory.create(builder.module, supportRequestApiProvider));
    this.supportRequestUseCaseProvider = DoubleCheck.provider(SupportRequestUseCaseFactory.create(builder.module, supportRequestApiProvider));
    this.otherLoginApiProvider = DoubleCheck.provider(LoginApiFactory.create(builder.module, loginServiceProvider, converterProvider));
    this.otherLoginUseCaseProvider = DoubleCheck.provider(LoginUseCaseFactory.create(builder.module, otherLoginApiProvider));
    this.sessionProvider = new AppComponentSession(builder.appComponent);
    this.answersUtilsProvider = new AppComponentAnswersUtils(builder.appComponent);
    // The presenter factory takes nine providers matching providePresenter's nine parameters in
    // order, with smsVerificationUseCaseProvider in the VerifyPasscodeUseCase slot.
    this.presenterProvider = DoubleCheck.provider(SmsVerificationModule_PresenterFactory.create(builder.module, fragmentProvider, loginInteractorProvider, logoutUseCaseProvider, smsVerificationUseCaseProvider, supportRequestInteractorProvider, supportRequestUseCaseProvider, otherLoginUseCaseProvider, sessionProvider, answersUtilsProvider));
    // The injector holds only presenterProvider; since that is cached, every presenter it obtains
    // from one component is the same object.
    this.fragmentInjector = SmsVerificationFragment_MembersInjector.create(presenterProvider);
  }
  @Override
  public SmsVerificationFragment inject(SmsVerificationFragment fragment) {
    // Fills the fragment's injected fields and returns the very instance passed in, so
    // inject(fragment) can be used inline.
    fragmentInjector.injectMembers(fragment);
    return fragment;
  }

  // Providers that expose the dependencies offered by AppComponent.
  private static class AppComponentAnswersUtils implements Provider<AnalyticsLogger> {
    /**
     * Each get asks AppComponent again; nothing is stored at this level beyond the component
     * reference.
     */
    private final AppComponent appComponent;

    AppComponentAnswersUtils(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsLogger get() {
      // A null answersUtils() surfaces as NullPointerException with this message at the point of
      // use, not at build time.
      return Preconditions.checkNotNull(appComponent.answersUtils(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentSession implements Provider<UserPreferences> {
    private final AppComponent appComponent;

    AppComponentSession(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentResponseBodyConverter implements Provider<Converter<ResponseBody, HttpErrorInfo>> {
    private final AppComponent appComponent;

    AppComponentResponseBodyConverter(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, HttpErrorInfo> get() {
      return Preconditions.checkNotNull(
          appComponent.responseBodyConverter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentRetrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    AppComponentRetrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters must be called before build; a second call to either replaces the earlier value.
   */
  public static final class Builder {
    private SmsVerificationModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    public SmsVerificationComponent build() {
      // A missing input fails here with IllegalStateException naming the absent type, before any
      // provider is wired.
      if (module == null) {
    throw new IllegalStateException(SmsVerificationModule.class.getCanonicalName() + " must be set");
  }
      if (appComponent == null) {
    throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
  }
      return new DaggerSmsVerificationComponent(this);
    }

    public Builder setModule(SmsVerificationModule module) {
      // Null is rejected at once with NullPointerException, so build's null check only catches a
      // setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
