/*
 * Factory that returns the application held by the AppModule on each get(). It throws a
 * NullPointerException with the quoted message if the module was built with a null app.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.app.AqarApp;

public final class AppModule_ProvideAqarAppFactory implements Factory<AqarApp> {
  private final AppModule module;

  public AppModule_ProvideAqarAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AqarApp get() {
    return Preconditions.checkNotNull(
        module.provideAqarApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AqarApp> create(AppModule module) {
    return new AppModule_ProvideAqarAppFactory(module);
  }
}
