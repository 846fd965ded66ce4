/*
 * Produces the PropertiesV1Api repository by passing the Retrofit service from its provider to
 * SelectAttributesModule.provideRepository. Each get repeats that call; reuse comes from the
 * component's DoubleCheck wrapper. Because assertionsOff is fixed to true, the constructor never
 * rejects null arguments.
 */
package sd.aqar.addproperty.selectattributes.di;

import sd.aqar.data.properties.PropertiesV1RetrofitService;
import sd.aqar.domain.properties.PropertiesV1Api;

public final class PropertiesRepositoryFactory implements dagger.internal.Factory<PropertiesV1Api> {
  private static final boolean assertionsOff;

  private final SelectAttributesModule module;

  private final javax.inject.Provider<PropertiesV1RetrofitService> serviceProvider;

  @Override
  public PropertiesV1Api get() {
    return provideRepository();
  }

  static {
    assertionsOff = true;
  }

  public PropertiesRepositoryFactory(
      SelectAttributesModule module,
      javax.inject.Provider<PropertiesV1RetrofitService> serviceProvider){
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && serviceProvider == null) {
      throw new AssertionError();
    }
    this.serviceProvider = serviceProvider;
  }

  /**
   * A null repository from the module causes a NullPointerException with the message shown.
   */
  public PropertiesV1Api provideRepository() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRepository(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PropertiesV1Api> create(
      SelectAttributesModule module, javax.inject.Provider<PropertiesV1RetrofitService> serviceProvider) {
    return new PropertiesRepositoryFactory(module, serviceProvider);
  }
}
