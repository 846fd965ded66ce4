/*
 * Fills the activity's three injected fields from providers. The constructor, or create, takes one
 * provider per field and rejects nulls when assertions are enabled. injectMembers calls get on
 * each provider once per injection, in field order, and throws NullPointerException for a null
 * activity. Whether get returns a shared or a fresh instance depends on the provider.
 */
package sd.aqar.onboarding;

import javax.inject.Provider;

import dagger.MembersInjector;
import sd.aqar.app.UserPreferences;
import sd.aqar.util.LocaleManager;

public final class OnBoardingActivityInjector implements MembersInjector<OnBoardingActivity> {
    /**
     * The assertion status is read once when the class is loaded, so the constructor's null checks
     * run only when assertions are enabled for this class.
     */
    private static final boolean $assertionsDisabled = !OnBoardingActivityInjector.class.desiredAssertionStatus();

    private final Provider<OnBoardingPresenter> presenterProvider;

    private final Provider<UserPreferences> appSettingsProvider;

    private final Provider<LocaleManager> languageManagerProvider;

    public OnBoardingActivityInjector(Provider<OnBoardingPresenter> presenterProvider, Provider<UserPreferences> appSettingsProvider, Provider<LocaleManager> languageManagerProvider) {
        if (!$assertionsDisabled && presenterProvider == null) throw new AssertionError();
        this.presenterProvider = presenterProvider;
        if (!$assertionsDisabled && appSettingsProvider == null) throw new AssertionError();
        this.appSettingsProvider = appSettingsProvider;
        if (!$assertionsDisabled && languageManagerProvider == null) throw new AssertionError();
        this.languageManagerProvider = languageManagerProvider;
    }

    public static MembersInjector<OnBoardingActivity> create(Provider<OnBoardingPresenter> presenterProvider, Provider<UserPreferences> appSettingsProvider, Provider<LocaleManager> languageManagerProvider) {
        return new OnBoardingActivityInjector(
                presenterProvider, appSettingsProvider, languageManagerProvider);
    }

    @Override
    public void injectMembers(OnBoardingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every call fetches again, so injecting the same activity twice replaces the earlier
        // values with whatever the providers return then.
        instance.presenter = presenterProvider.get();
        instance.appSettings = appSettingsProvider.get();
        instance.languageManager = languageManagerProvider.get();
    }
}
