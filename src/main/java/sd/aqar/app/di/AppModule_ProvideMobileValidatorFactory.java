/*
 * Wraps AppModule.provideMobileValidator() as a Factory, so each get() builds a new
 * PhoneValidator. A null result throws a NullPointerException with the quoted message, and caching
 * is left to the caller.
 */
package sd.aqar.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.util.PhoneValidator;

public final class AppModule_ProvideMobileValidatorFactory implements Factory<PhoneValidator> {
  private final AppModule module;

  public AppModule_ProvideMobileValidatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PhoneValidator get() {
    return Preconditions.checkNotNull(
        module.provideMobileValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneValidator> create(AppModule module) {
    return new AppModule_ProvideMobileValidatorFactory(module);
  }
}
