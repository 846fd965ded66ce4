/*
 * Wires the main screen's objects and injects them into a MainActivity. A Builder takes a
 * MainActivityModule and an AppComponent, build checks both, and initialize chains the providers.
 * Retrofit from the app component feeds LogoutService, then LogoutRepository, then LogoutClient;
 * that client, together with the view and UserPreferences, builds the presenter. The module-backed
 * providers are wrapped in DoubleCheck, so each yields one shared instance per component. The four
 * AppComponent adapters instead call through to the app component on every get.
 */
package sd.aqar.properties.injection;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.app.AppConfig;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.logout.LogoutService;
import sd.aqar.domain.logout.LogoutRepository;
import sd.aqar.domain.logout.LogoutClient;
import sd.aqar.properties.MainActivity;
import sd.aqar.properties.MainActivityMembersInjector;
import sd.aqar.properties.MainActivityPresenter;
import sd.aqar.properties.MainView;
import sd.aqar.util.CrashLogger;

public final class DaggerMainActivityComponent implements MainActivityComponent {
    /**
     * Fixed at true, so the builder null guard in the constructor is skipped; build has already
     * rejected any missing part.
     */
    private static final boolean $assertionsOff;

    private Provider<MainView> viewProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<LogoutService> logoutServiceProvider;
    private Provider<LogoutRepository> logoutApiProvider;
    private Provider<LogoutClient> logoutUseCaseProvider;
    private Provider<UserPreferences> sessionProvider;
    private Provider<MainActivityPresenter> presenterProvider;
    private Provider<CrashLogger> crashlyticsProvider;
    private Provider<AppConfig> appProvider;
    private MembersInjector<MainActivity> injector;

    static {
        $assertionsOff = true;
    }

    private DaggerMainActivityComponent(Builder builder) {
        if (!$assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is created after the ones it is handed, because the factories
     * store those provider references at construction.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck.provider caches the first result, so the view, and later the presenter, are
        // single objects for this component's lifetime.
        this.viewProvider = DoubleCheck.provider(CatalogProviderFactory.create(builder.mainActivityModule));
        // Not cached, so every get asks appComponent.retrofit() again. The one LogoutService built
        // from it is cached by the DoubleCheck on the next line.
        this.retrofitProvider = new RetrofitProvider(builder.appComponent);
        this.logoutServiceProvider = DoubleCheck.provider(ProvideLogoutServiceFactory.create(builder.mainActivityModule, retrofitProvider));
        this.logoutApiProvider = DoubleCheck.provider(ProvideLogoutApiFactory.create(builder.mainActivityModule, logoutServiceProvider));
        this.logoutUseCaseProvider = DoubleCheck.provider(ProvideLogoutUseCaseFactory.create(builder.mainActivityModule, logoutApiProvider));
        this.sessionProvider = new SessionProvider(builder.appComponent);
        this.presenterProvider = DoubleCheck.provider(PropertyProviderFactory.create(builder.mainActivityModule, viewProvider, logoutUseCaseProvider, sessionProvider));
        this.crashlyticsProvider = new CrashlyticsUtilsProvider(builder.appComponent);
        this.appProvider = new AppProvider(builder.appComponent);
        // The injector reuses these same provider objects. Injecting twice therefore gives the
        // same presenter but re-fetches the session, crash logger and AppConfig from the app
        // component.
        this.injector = MainActivityMembersInjector.create(presenterProvider, sessionProvider, crashlyticsProvider, appProvider);
    }

    @Override
    public MainActivity inject(MainActivity mainActivity) {
        injector.injectMembers(mainActivity);
        return mainActivity;
    }

    public static final class Builder {
        private MainActivityModule mainActivityModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required; a missing one throws IllegalStateException naming its class, so
         * build cannot return a half-wired component.
         */
        public MainActivityComponent build() {
            if (mainActivityModule == null) {
                throw new IllegalStateException(MainActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainActivityComponent(this);
        }

        public Builder setMainActivityModule(MainActivityModule mainActivityModule) {
            // Preconditions.checkNotNull throws NullPointerException at once on null, so build's
            // checks only catch a setter that was never called.
            this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each of these four adapters forwards get to one AppComponent method and turns a null result
     * into a NullPointerException with the message shown.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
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
            return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CrashlyticsUtilsProvider implements Provider<CrashLogger> {
        private final AppComponent appComponent;

        CrashlyticsUtilsProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CrashLogger get() {
            return Preconditions.checkNotNull(appComponent.crashlyticsUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppProvider implements Provider<AppConfig> {
        private final AppComponent appComponent;

        AppProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppConfig get() {
            // AppConfig comes from the app component's api() method.
            return Preconditions.checkNotNull(appComponent.api(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
