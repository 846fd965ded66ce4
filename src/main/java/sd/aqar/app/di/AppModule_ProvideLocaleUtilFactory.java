/*
 * Factory that fetches the AqarApp from its provider on every get() and passes it to
 * AppModule.provideLocaleUtil(), so each call builds a new LocaleManager unless the caller caches.
 * A null result throws a NullPointerException with the quoted message.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.util.LocaleManager;
import sd.aqar.app.AqarApp;

public final class AppModule_ProvideLocaleUtilFactory implements Factory<LocaleManager> {
  private final AppModule module;

  private final Provider<AqarApp> appProvider;

  public AppModule_ProvideLocaleUtilFactory(AppModule module, Provider<AqarApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LocaleManager get() {
    return Preconditions.checkNotNull(
        module.provideLocaleUtil(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocaleManager> create(AppModule module, Provider<AqarApp> appProvider) {
    return new AppModule_ProvideLocaleUtilFactory(module, appProvider);
  }
}
