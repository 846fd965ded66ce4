/*
 * Wraps AppModule.provideAnswersUtils() as a Factory. Each get() calls the module again and throws
 * a NullPointerException with the quoted message if the module returns null. Reusing the result is
 * left to the caller.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.util.AnalyticsLogger;

public final class AppModule_ProvideAnswersUtilsFactory implements Factory<AnalyticsLogger> {
  private final AppModule module;

  public AppModule_ProvideAnswersUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsLogger get() {
    return Preconditions.checkNotNull(
        module.provideAnswersUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsLogger> create(AppModule module) {
    return new AppModule_ProvideAnswersUtilsFactory(module);
  }
}
