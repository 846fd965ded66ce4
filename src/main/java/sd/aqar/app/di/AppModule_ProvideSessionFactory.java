/*
 * Factory that builds UserPreferences from two other bindings. On every get() it resolves the
 * PreferenceStore provider, then the LocaleManager provider, and passes both to
 * AppModule.provideSession(). Whether those arguments are shared instances depends on the
 * providers handed to create(). A null result throws a NullPointerException with the quoted
 * message.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.util.PreferenceStore;
import sd.aqar.util.LocaleManager;
import sd.aqar.app.UserPreferences;

public final class AppModule_ProvideSessionFactory implements Factory<UserPreferences> {
  private final AppModule module;

  private final Provider<PreferenceStore> preferenceUtilProvider;

  private final Provider<LocaleManager> localeUtilProvider;

  public AppModule_ProvideSessionFactory(
      AppModule module,
      Provider<PreferenceStore> preferenceUtilProvider,
      Provider<LocaleManager> localeUtilProvider) {
    this.module = module;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.localeUtilProvider = localeUtilProvider;
  }

  @Override
  public UserPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSession(preferenceUtilProvider.get(), localeUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPreferences> create(
      AppModule module,
      Provider<PreferenceStore> preferenceUtilProvider,
      Provider<LocaleManager> localeUtilProvider) {
    return new AppModule_ProvideSessionFactory(module, preferenceUtilProvider, localeUtilProvider);
  }
}
