/*
 * Factory that fetches the AqarApp from its provider on every get() and hands it to
 * AppModule.providePreferenceUtil(), so each call builds a new PreferenceStore unless the caller
 * caches. A null result throws a NullPointerException with the quoted message.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.util.PreferenceStore;
import sd.aqar.app.AqarApp;

public final class AppModule_ProvidePreferenceUtilFactory implements Factory<PreferenceStore> {
  private final AppModule module;

  private final Provider<AqarApp> appProvider;

  public AppModule_ProvidePreferenceUtilFactory(AppModule module, Provider<AqarApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public PreferenceStore get() {
    return Preconditions.checkNotNull(
        module.providePreferenceUtil(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStore> create(AppModule module, Provider<AqarApp> appProvider) {
    return new AppModule_ProvidePreferenceUtilFactory(module, appProvider);
  }
}
