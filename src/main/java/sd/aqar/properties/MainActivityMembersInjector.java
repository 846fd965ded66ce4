/*
 * Fills the four injected fields of a MainActivity from providers handed in at construction. The
 * component builds one through create, passing its own providers, and calls injectMembers on the
 * activity. Construction only stores the providers, and nothing is fetched until injectMembers
 * runs. Every injectMembers call asks each provider again, so whether the activity gets a shared
 * or a fresh object depends on how that provider was wrapped.
 */
package sd.aqar.properties;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.aqar.app.AppConfig;
import sd.aqar.app.UserPreferences;
import sd.aqar.util.CrashLogger;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    /**
     * Set to true in the static block, so every !$assertionsOff guard in the constructor is false
     * and a null provider is stored without an error; it would only surface as a
     * NullPointerException inside injectMembers.
     */
    private static final boolean $assertionsOff;

    private final Provider<MainActivityPresenter> presenterProvider;
    private final Provider<UserPreferences> sessionProvider;
    private final Provider<CrashLogger> crashlyticsProvider;
    private final Provider<AppConfig> appProvider;

    static {
        $assertionsOff = true;
    }


    public MainActivityMembersInjector(
            Provider<MainActivityPresenter> presenterProvider,
            Provider<UserPreferences> sessionProvider,
            Provider<CrashLogger> crashlyticsProvider,
            Provider<AppConfig> appProvider) {

        if (!$assertionsOff && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
        if (!$assertionsOff && sessionProvider == null) {
            throw new AssertionError();
        }
        this.sessionProvider = sessionProvider;
        if (!$assertionsOff && crashlyticsProvider == null) {
            throw new AssertionError();
        }
        this.crashlyticsProvider = crashlyticsProvider;
        if (!$assertionsOff && appProvider == null) {
            throw new AssertionError();
        }
        this.appProvider = appProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<MainActivityPresenter> presenterProvider,
            Provider<UserPreferences> sessionProvider,
            Provider<CrashLogger> crashlyticsProvider,
            Provider<AppConfig> appProvider) {
        return new MainActivityMembersInjector(presenterProvider, sessionProvider, crashlyticsProvider, appProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // A null activity is rejected before any provider is asked, so a bad call triggers no
        // provider work.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in order: presenter, userPrefs, errorReporter, deviceInfo. If a provider
        // throws, the fields after it stay unset.
        instance.presenter = presenterProvider.get();
        instance.userPrefs = sessionProvider.get();
        instance.errorReporter = crashlyticsProvider.get();
        instance.deviceInfo = appProvider.get();
    }
}
