/*
 * Dagger factory that creates a fresh PropertiesApiV1Impl on every get() call, taking the service
 * from its single provider.
 */
package sd.aqar.data.properties;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory factory} for creating {@link PropertiesApiV1Impl} instances.
 */
public final class PropertiesApiV1Impl_Factory implements Factory<PropertiesApiV1Impl> {
  private final Provider<PropertiesV1RetrofitService> serviceProvider;

  public PropertiesApiV1Impl_Factory(Provider<PropertiesV1RetrofitService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PropertiesApiV1Impl get() {
    return new PropertiesApiV1Impl(serviceProvider.get());
  }

  /**
   * Static helper that wraps the provider in a new factory.
   */
  public static Factory<PropertiesApiV1Impl> create(Provider<PropertiesV1RetrofitService> serviceProvider) {
    return new PropertiesApiV1Impl_Factory(serviceProvider);
  }
}
