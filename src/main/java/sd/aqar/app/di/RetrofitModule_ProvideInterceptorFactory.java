/*
 * Wraps provideInterceptor as a Factory. get() pulls a LocaleManager from the stored provider and
 * hands it to the module. create is a static shortcut to the constructor.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import sd.aqar.util.LocaleManager;

public final class RetrofitModule_ProvideInterceptorFactory implements Factory<Interceptor> {
  private final RetrofitModule module;
  private final Provider<LocaleManager> localeUtilProvider;

  public RetrofitModule_ProvideInterceptorFactory(
          RetrofitModule module, Provider<LocaleManager> localeUtilProvider) {
    this.module = module;
    this.localeUtilProvider = localeUtilProvider;
  }

  /**
   * The LocaleManager is fetched once per get() and kept by the returned interceptor, which then
   * reads the language code from it on every request.
   */
  @Override public Interceptor get() {
    return Preconditions.checkNotNull(
        module.provideInterceptor(localeUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
          RetrofitModule module, Provider<LocaleManager> localeUtilProvider) {
    return new RetrofitModule_ProvideInterceptorFactory(module, localeUtilProvider);
  }
}
