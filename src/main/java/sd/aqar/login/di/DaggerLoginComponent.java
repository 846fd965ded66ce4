/*
 * Builds the login screen's object graph from a LoginModule and a parent AppComponent, then
 * injects the presenter and a locale manager into a LoginFragment. initialize creates the
 * providers in dependency order, so each one exists before it is passed to a factory that uses it.
 * Providers wrapped in DoubleCheck cache their first result, so one component holds a single view,
 * service, pair of APIs, pair of clients, pair of schedulers and presenter. The AppComponent
 * bridges instead call the parent on every get. The Builder refuses to build unless both inputs
 * are set.
 */
package sd.aqar.login.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Scheduler;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.login.LoginService;
import sd.aqar.domain.HttpErrorInfo;
import sd.aqar.domain.auth.facebook.FacebookLoginApi;
import sd.aqar.domain.auth.facebook.FacebookLoginClient;
import sd.aqar.domain.auth.mobile.MobileLoginApi;
import sd.aqar.domain.auth.mobile.MobileLoginClient;
import sd.aqar.login.LoginFragment;
import sd.aqar.login.LoginFragment_MembersInjector;
import sd.aqar.login.LoginPresenter;
import sd.aqar.login.LoginView;
import sd.aqar.util.AnalyticsLogger;
import sd.aqar.util.LocaleManager;
import sd.aqar.util.PhoneValidator;

public final class DaggerLoginComponent implements LoginComponent {
private Provider<LoginView> viewProvider;

private Provider<Retrofit> retrofitProvider;

private Provider<LoginService> loginServiceProvider;

private Provider<Converter<ResponseBody, HttpErrorInfo>> responseConverterProvider;

private Provider<FacebookLoginApi> facebookLoginApiProvider;

private Provider<FacebookLoginClient> facebookLoginUseCaseProvider;

private Provider<MobileLoginApi> mobileLoginApiProvider;

private Provider<MobileLoginClient> mobileLoginUseCaseProvider;

private Provider<Scheduler> mainSchedulerProvider;

private Provider<Scheduler> ioSchedulerProvider;

private Provider<UserPreferences> sessionProvider;

private Provider<AnalyticsLogger> answersUtilsProvider;

private Provider<PhoneValidator> mobileValidatorProvider;

private Provider<LoginPresenter> presenterProvider;

private Provider<LocaleManager> localeUtilProvider;

private MembersInjector<LoginFragment> membersInjector;

/**
 * The assert runs only when assertions are enabled; build has already rejected a missing module or
 * parent.
 */
private DaggerLoginComponent(Builder builder) {  
assert builder != null;
initialize(builder);
}

public static Builder builder() {  
return new Builder();
}

/**
 * Order matters: a field passed to a factory before it is assigned hands that factory null, which
 * fails only at the first get.
 */
private void initialize(final Builder builder) {  
this.viewProvider = DoubleCheck.provider(LoginViewFactory.create(builder.loginModule));
this.retrofitProvider = new RetrofitProvider(builder.appComponent);
// The single cached LoginService feeds both API providers, so retrofit.create runs at most once
// per component.
this.loginServiceProvider = DoubleCheck.provider(LoginServiceFactory.create(builder.loginModule, retrofitProvider));
this.responseConverterProvider = new ResponseBodyConverterProvider(builder.appComponent);
// The Facebook and mobile APIs are separate DoubleCheck providers, so each gets its own instance
// built on the shared service and converter.
this.facebookLoginApiProvider = DoubleCheck.provider(FacebookLoginApiFactory.create(builder.loginModule, loginServiceProvider, responseConverterProvider));
this.facebookLoginUseCaseProvider = DoubleCheck.provider(FacebookLoginUseCaseFactory.create(builder.loginModule, facebookLoginApiProvider));
this.mobileLoginApiProvider = DoubleCheck.provider(MobileLoginApiFactory.create(builder.loginModule, loginServiceProvider, responseConverterProvider));
this.mobileLoginUseCaseProvider = DoubleCheck.provider(MobileLoginUseCaseFactory.create(builder.loginModule, mobileLoginApiProvider));
this.mainSchedulerProvider = DoubleCheck.provider(ProvideSubscriptionFactory.create(builder.loginModule));
this.ioSchedulerProvider = DoubleCheck.provider(ProvideLogoutSubscriptionFactory.create(builder.loginModule));
this.sessionProvider = new SessionProvider(builder.appComponent);
this.answersUtilsProvider = new AnswersUtilsProvider(builder.appComponent);
this.mobileValidatorProvider = new MobileValidatorProvider(builder.appComponent);
// Arguments are positional, and the two Scheduler providers share a type, so swapping them would
// still compile but would hand the presenter the wrong scheduler for each role.
this.presenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(builder.loginModule, viewProvider, facebookLoginUseCaseProvider, mobileLoginUseCaseProvider, mainSchedulerProvider, ioSchedulerProvider, sessionProvider, answersUtilsProvider, mobileValidatorProvider));
this.localeUtilProvider = new LocaleUtilProvider(builder.appComponent);
// The locale manager is injected only into the fragment; the presenter does not use it.
this.membersInjector = LoginFragment_MembersInjector.create(presenterProvider, localeUtilProvider);
}

/**
 * Returns the same fragment it filled, so the call can be chained.
 */
@Override
public LoginFragment inject(LoginFragment fragment) {  
membersInjector.injectMembers(fragment);
return fragment;
}

public static final class Builder {
private LoginModule loginModule;

private AppComponent appComponent;

private Builder() {  
}

public LoginComponent build() {  
if (loginModule == null) {
throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
}
if (appComponent == null) {
throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
}
return new DaggerLoginComponent(this);
}

public Builder loginModule(LoginModule loginModule) {  
// checkNotNull fails here, at the setter, so a null is reported where it was passed rather than at
// build.
this.loginModule = Preconditions.checkNotNull(loginModule);
return this;
}

public Builder appComponent(AppComponent appComponent) {  
this.appComponent = Preconditions.checkNotNull(appComponent);
return this;
}
}

/**
 * Each nested provider adapts one AppComponent method to Provider and throws NullPointerException
 * with the given message if the parent returns null.
 */
private static class ResponseBodyConverterProvider implements Provider<Converter<ResponseBody, HttpErrorInfo>> {
private final AppComponent appComponent;

ResponseBodyConverterProvider(AppComponent appComponent) {  
this.appComponent = appComponent;
}

@Override
public Converter<ResponseBody, HttpErrorInfo> get() {  
return getResponseBodyConverter();
}

public Converter<ResponseBody, HttpErrorInfo> getResponseBodyConverter() {  
return Preconditions.checkNotNull(appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
}
}

/**
 * Supplies the Retrofit instance that LoginServiceFactory turns into a LoginService.
 */
private static class RetrofitProvider implements Provider<Retrofit> {
private final AppComponent appComponent;

RetrofitProvider(AppComponent appComponent) {  
this.appComponent = appComponent;
}

@Override
public Retrofit get() {  
return getRetrofit();
}

public Retrofit getRetrofit() {  
return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
}
}

private static class SessionProvider implements Provider<UserPreferences> {
private final AppComponent appComponent;

SessionProvider(AppComponent appComponent) {  
this.appComponent = appComponent;
}

@Override
public UserPreferences get() {  
return getSession();
}

public UserPreferences getSession() {  
return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
}
}

private static class AnswersUtilsProvider implements Provider<AnalyticsLogger> {
private final AppComponent appComponent;

AnswersUtilsProvider(AppComponent appComponent) {  
this.appComponent = appComponent;
}

@Override
public AnalyticsLogger get() {  
return getAnswersUtils();
}

public AnalyticsLogger getAnswersUtils() {  
return Preconditions.checkNotNull(appComponent.answersUtils(), "Cannot return null from a non-@Nullable component method");
}
}

private static class MobileValidatorProvider implements Provider<PhoneValidator> {
private final AppComponent appComponent;

MobileValidatorProvider(AppComponent appComponent) {  
this.appComponent = appComponent;
}

@Override
public PhoneValidator get() {  
return getMobileValidator();
}

public PhoneValidator getMobileValidator() {  
return Preconditions.checkNotNull(appComponent.mobileValidator(), "Cannot return null from a non-@Nullable component method");
}
}

/**
 * Feeds only membersInjector, not the presenter.
 */
private static class LocaleUtilProvider implements Provider<LocaleManager> {
private final AppComponent appComponent;

LocaleUtilProvider(AppComponent appComponent) {  
this.appComponent = appComponent;
}

@Override
public LocaleManager get() {  
return getLocaleUtil();
}

public LocaleManager getLocaleUtil() {  
return Preconditions.checkNotNull(appComponent.localeUtil(), "Cannot return null from a non-@Nullable component method");
}
}
}
