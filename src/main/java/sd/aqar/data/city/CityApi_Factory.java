/*
 * Lets Dagger build a CityApi: each get() call asks the provider for a CityRetrofitService and
 * wraps it in a new CityApi, so nothing is cached here.
 */
package sd.aqar.data.city;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityApi_Factory implements Factory<CityApi> {
  private final Provider<CityRetrofitService> serviceProvider;

  public CityApi_Factory(Provider<CityRetrofitService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CityApi get() {
    return new CityApi(serviceProvider.get());
  }

  /**
   * Static entry point that wraps the given provider without calling it yet.
   */
  public static Factory<CityApi> create(Provider<CityRetrofitService> serviceProvider) {
    return new CityApi_Factory(serviceProvider);
  }
}
