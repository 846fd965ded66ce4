/*
 * Builds PropertiesV1Api on demand by passing the service obtained from its provider to
 * PropertyDetailsModule2.providePropertiesV1Api. Each get() fetches the service again and receives
 * a new PropertiesApiV1Impl, since the module constructs one per call.
 */
package sd.aqar.propertydetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.data.properties.PropertiesV1RetrofitService;
import sd.aqar.domain.properties.PropertiesV1Api;

public final class ProvidePropertiesV1ApiFactory implements Factory<PropertiesV1Api> {
  private static final boolean $assertionsOff;

  private final PropertyDetailsModule2 module;

  private final Provider<PropertiesV1RetrofitService> serviceProvider;

  static {
    $assertionsOff = true;
  }

  public ProvidePropertiesV1ApiFactory(
      PropertyDetailsModule2 module, Provider<PropertiesV1RetrofitService> serviceProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && serviceProvider == null) {
      throw new AssertionError();
    }
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PropertiesV1Api get() {
    // The service provider is resolved first, and any null coming back from the module fails here
    // with a NullPointerException carrying the message.
    return Preconditions.checkNotNull(
        module.providePropertiesV1Api(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returning the same object typed as
   * Factory<PropertiesV1Api>.
   */
  public static Factory<PropertiesV1Api> create(
      PropertyDetailsModule2 module, Provider<PropertiesV1RetrofitService> serviceProvider) {
    return new ProvidePropertiesV1ApiFactory(module, serviceProvider);
  }
}
