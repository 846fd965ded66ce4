/*
 * Fills a LoginFragment's presenter and settingsManager fields from two providers, calling get on
 * each every time injectMembers runs. The providers are fixed at construction. Their null asserts
 * run only when Java assertions are enabled, whereas a null fragment always throws.
 */
package sd.aqar.login;

import sd.aqar.util.LocaleManager;

public final class LoginFragment_MembersInjector implements dagger.MembersInjector<LoginFragment> {
  private final javax.inject.Provider<LoginPresenter> presenterProvider;
  private final javax.inject.Provider<LocaleManager> settingsProvider;

  public LoginFragment_MembersInjector(
      javax.inject.Provider<LoginPresenter> presenterProvider,
      javax.inject.Provider<LocaleManager> settingsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static dagger.MembersInjector<LoginFragment> create(
      javax.inject.Provider<LoginPresenter> presenterProvider,
      javax.inject.Provider<LocaleManager> settingsProvider) {
    return new LoginFragment_MembersInjector(presenterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are package-private, which lets this same-package class assign them directly.
    instance.presenter = presenterProvider.get();
    instance.settingsManager = settingsProvider.get();
  }
}
