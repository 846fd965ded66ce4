/*
 * Implements AppComponent by wiring module factories into providers once, at construction, and
 * then answering each accessor from the matching provider. The Builder collects three modules,
 * requiring AppModule and defaulting the other two. The constructor runs initialize(), which must
 * create each provider before any provider that takes it as input. Most providers are wrapped in
 * DoubleCheck, so their object is built on first request and reused for the component's life;
 * Realm and the two schedulers are not, and the event bus bypasses providers entirely. Both
 * Retrofit instances share one OkHttpClient, endpoint and Gson.
 */
package sd.aqar.app.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import io.realm.Realm;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Scheduler;

import sd.aqar.util.AnalyticsLogger;
import sd.aqar.util.CrashLogger;
import sd.aqar.util.LocaleManager;
import sd.aqar.util.PhoneValidator;
import sd.aqar.util.PreferenceStore;
import sd.aqar.app.AppConfig;
import sd.aqar.app.AqarApp;
import sd.aqar.app.AqarApp_MembersInjector;
import sd.aqar.app.DummyObjectImpl;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.HttpErrorInfo;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached provider for the app itself; several providers below take it as input, so it is
   * assigned first in initialize().
   */
  private javax.inject.Provider<AqarApp> provideAqarAppProvider;

  private javax.inject.Provider<LocaleManager> provideLocaleUtilProvider;

  private MembersInjector<AqarApp> aqarAppMembersInjector;

  private javax.inject.Provider<Context> provideApplicationContextProvider;

  private javax.inject.Provider<AssetManager> provideAssetManagerProvider;

  private javax.inject.Provider<Gson> provideGsonProvider;

  private javax.inject.Provider<AppConfig> provideApiEndpointProvider;

  private javax.inject.Provider<PreferenceStore> providePreferenceUtilProvider;

  private javax.inject.Provider<UserPreferences> provideSessionProvider;

  private javax.inject.Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private javax.inject.Provider<Interceptor> provideInterceptorProvider;

  private javax.inject.Provider<OkHttpClient> provideOkHttpClientProvider;

  private javax.inject.Provider<Retrofit> provideRxJavaRetrofitProvider;

  private javax.inject.Provider<Retrofit> provideAPIv2RetrofitProvider;

  private javax.inject.Provider<Converter<ResponseBody, HttpErrorInfo>>
      provideErrorResponseBodyConverterProvider;

  private javax.inject.Provider<AnalyticsLogger> provideAnswersUtilsProvider;

  private javax.inject.Provider<CrashLogger> provideCrashlyticsUtilsProvider;

  private javax.inject.Provider<PhoneValidator> provideMobileValidatorProvider;

  private javax.inject.Provider<Realm> provideRealmProvider;

  private javax.inject.Provider<Scheduler> provideObserveOnSchedulerProvider;

  private javax.inject.Provider<Scheduler> provideSubscribeOnSchedulerProvider;

  private javax.inject.Provider<DummyObjectImpl> provideDummyObjectProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck makes the wrapped factory run once: the first get() builds the object, and every
    // later get() returns that same object, even across threads.
    this.provideAqarAppProvider =
        DoubleCheck.provider(AppModule_ProvideAqarAppFactory.create(builder.appModule));

    // Takes the app provider assigned just above; because create() captures the provider reference
    // at once, moving this earlier would pass null into the factory.
    this.provideLocaleUtilProvider =
        DoubleCheck.provider(
            AppModule_ProvideLocaleUtilFactory.create(builder.appModule, provideAqarAppProvider));

    // The injector is built from the cached locale provider, so inject() hands the app the same
    // LocaleManager that localeUtil(), the session and the HTTP interceptor receive.
    this.aqarAppMembersInjector =
        AqarApp_MembersInjector.create(provideLocaleUtilProvider);

    // Context is an input to the endpoint provider further down, so it is set up before it.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideAssetManagerProvider =
        DoubleCheck.provider(AppModule_ProvideAssetManagerFactory.create(builder.appModule));

    // Gson comes from the Retrofit module and is shared by both Retrofit providers below.
    this.provideGsonProvider =
        DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(builder.retrofitModule));

    this.provideApiEndpointProvider =
        DoubleCheck.provider(
            AppModule_ProvideApiEndpointFactory.create(
                builder.appModule, provideApplicationContextProvider));

    this.providePreferenceUtilProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferenceUtilFactory.create(builder.appModule, provideAqarAppProvider));

    // Built from the cached preference and locale providers, so the session shares their instances
    // with preferenceUtil() and localeUtil().
    this.provideSessionProvider =
        DoubleCheck.provider(
            AppModule_ProvideSessionFactory.create(
                builder.appModule, providePreferenceUtilProvider, provideLocaleUtilProvider));

    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(builder.retrofitModule));

    // The interceptor factory is given the same cached locale provider that the app and the
    // session use.
    this.provideInterceptorProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideInterceptorFactory.create(
                builder.retrofitModule, provideLocaleUtilProvider));

    // One OkHttpClient, built from both interceptors, is cached and then shared by both Retrofit
    // providers.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideOkHttpClientFactory.create(
                builder.retrofitModule,
                provideHttpLoggingInterceptorProvider,
                provideInterceptorProvider));

    this.provideRxJavaRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRxJavaRetrofitFactory.create(
                builder.retrofitModule,
                provideOkHttpClientProvider,
                provideApiEndpointProvider,
                provideGsonProvider));

    // Uses the same three inputs as the default Retrofit; only the factory differs, and its result
    // is what apiV2Retrofit() returns.
    this.provideAPIv2RetrofitProvider =
      DoubleCheck.provider(
        RetrofitModule_ProvideAPIv2RetrofitFactory.create(
          builder.retrofitModule,
          provideOkHttpClientProvider,
          provideApiEndpointProvider,
          provideGsonProvider));

    // The error-body converter is derived from the default Retrofit provider rather than the APIv2
    // one.
    this.provideErrorResponseBodyConverterProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideErrorResponseBodyConverterFactory.create(
                builder.retrofitModule, provideRxJavaRetrofitProvider));

    this.provideAnswersUtilsProvider =
        DoubleCheck.provider(AppModule_ProvideAnswersUtilsFactory.create(builder.appModule));

    this.provideCrashlyticsUtilsProvider =
        DoubleCheck.provider(AppModule_ProvideCrashlyticsUtilsFactory.create(builder.appModule));

    this.provideMobileValidatorProvider =
        DoubleCheck.provider(AppModule_ProvideMobileValidatorFactory.create(builder.appModule));

    // Left unwrapped, so every realm() call runs Realm.getDefaultInstance() again and each caller
    // gets its own Realm reference to close.
    this.provideRealmProvider = AppModule_ProvideRealmFactory.create(builder.appModule);

    // Both schedulers are also unwrapped, so each uiThread() or ioThread() call asks the Rx module
    // again.
    this.provideObserveOnSchedulerProvider =
        RxModule_ProvideObserveOnSchedulerFactory.create(builder.rxModule);

    this.provideSubscribeOnSchedulerProvider =
        RxModule_ProvideSubscribeOnSchedulerFactory.create(builder.rxModule);

    this.provideDummyObjectProvider =
            DoubleCheck.provider(AppModule_ProvideDummyObjectFactory.create(builder.appModule));
  }

  @Override
  public void inject(AqarApp application) {
    // Fills the given app's injected members from the cached locale provider; repeated calls all
    // receive the same LocaleManager.
    aqarAppMembersInjector.injectMembers(application);
  }

  @Override
  public AqarApp application() {
    return provideAqarAppProvider.get();
  }

  @Override
  public Context applicationContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public AssetManager assetManager() {
    return provideAssetManagerProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public AppConfig api() {
    return provideApiEndpointProvider.get();
  }

  @Override
  public PreferenceStore preferenceUtil() {
    return providePreferenceUtilProvider.get();
  }

  @Override
  public LocaleManager localeUtil() {
    return provideLocaleUtilProvider.get();
  }

  @Override
  public UserPreferences session() {
    return provideSessionProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return provideRxJavaRetrofitProvider.get();
  }

  @Override
  public Retrofit apiV2Retrofit() {
    return provideAPIv2RetrofitProvider.get();
  }

  @Override
  public Converter<ResponseBody, HttpErrorInfo> responseBodyConverter() {
    return provideErrorResponseBodyConverterProvider.get();
  }

  @Override
  public AnalyticsLogger answersUtils() {
    return provideAnswersUtilsProvider.get();
  }

  @Override
  public CrashLogger crashlyticsUtils() {
    return provideCrashlyticsUtilsProvider.get();
  }

  @Override
  public PhoneValidator mobileValidator() {
    return provideMobileValidatorProvider.get();
  }

  @Override
  public Realm realm() {
    return provideRealmProvider.get();
  }

  @Override
  public Scheduler uiThread() {
    return provideObserveOnSchedulerProvider.get();
  }

  @Override
  public Scheduler ioThread() {
    return provideSubscribeOnSchedulerProvider.get();
  }

  @Override
  public EventBus eventBus() {
    // Skips any factory and calls the static module method directly, which returns
    // EventBus.getDefault() every time; that is why no provider field exists for it.
    return AppModule.provideEventBus();
  }

  @Override
  public DummyObjectImpl dummyObject() {
    return provideDummyObjectProvider.get();
  }

  /**
   * Collects module instances before build(); each setter rejects null with a NullPointerException
   * and returns the builder for chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private RetrofitModule retrofitModule;

    private RxModule rxModule;

    private Builder() {}

    public AppComponent build() {
      // AppModule holds the application and cannot be created here, so a missing one is reported
      // as an IllegalStateException naming the class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The other two modules take no constructor arguments, so defaults are created when none was
      // supplied.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (rxModule == null) {
        this.rxModule = new RxModule();
      }
      // Passes the builder itself to the constructor; its module fields are read once, during
      // initialize().
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder rxModule(RxModule rxModule) {
      this.rxModule = Preconditions.checkNotNull(rxModule);
      return this;
    }
  }
}
