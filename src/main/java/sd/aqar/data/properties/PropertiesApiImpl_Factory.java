/*
 * Dagger factory that builds a new PropertiesApiImpl on each get() from its service, mapper and
 * scheduler providers.
 */
package sd.aqar.data.properties;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@link Factory factory} for creating {@link PropertiesApiImpl} instances.
 */
public final class PropertiesApiImpl_Factory implements Factory<PropertiesApiImpl> {
  private final Provider<PropertiesRetrofitService> serviceProvider;
  private final Provider<PropertyMapper> mapperProvider;
  /**
   * One provider fills both scheduler parameters; get() calls it twice, so the UI and IO
   * schedulers are whatever it returns on each call, the same object only if the provider returns
   * one.
   */
  private final Provider<Scheduler> ioThreadAndUiThreadProvider;

  public PropertiesApiImpl_Factory(Provider<PropertiesRetrofitService> serviceProvider,
      Provider<PropertyMapper> mapperProvider, Provider<Scheduler> ioThreadAndUiThreadProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.ioThreadAndUiThreadProvider = ioThreadAndUiThreadProvider;
  }

  @Override
  public PropertiesApiImpl get() {
    return new PropertiesApiImpl(serviceProvider.get(), mapperProvider.get(), ioThreadAndUiThreadProvider.get(), ioThreadAndUiThreadProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<PropertiesApiImpl> create(Provider<PropertiesRetrofitService> serviceProvider,
      Provider<PropertyMapper> mapperProvider, Provider<Scheduler> ioThreadAndUiThreadProvider) {
    return new PropertiesApiImpl_Factory(serviceProvider, mapperProvider, ioThreadAndUiThreadProvider);
  }
}
