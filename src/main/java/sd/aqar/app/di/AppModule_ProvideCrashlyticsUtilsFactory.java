/*
 * Wraps AppModule.provideCrashlyticsUtils() as a Factory, so each get() builds a new CrashLogger.
 * A null result throws a NullPointerException with the quoted message, and caching is left to the
 * caller.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.util.CrashLogger;

public final class AppModule_ProvideCrashlyticsUtilsFactory implements Factory<CrashLogger> {
  private final AppModule module;

  public AppModule_ProvideCrashlyticsUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CrashLogger get() {
    return Preconditions.checkNotNull(
        module.provideCrashlyticsUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashLogger> create(AppModule module) {
    return new AppModule_ProvideCrashlyticsUtilsFactory(module);
  }
}
