/*
 * Builds the PropertiesApi for the map screen. On each get() it pulls the Retrofit service, the
 * property mapper, the UI scheduler and the IO scheduler from their providers, in that order, and
 * passes them to PropertyMapModule.providePropertiesRepository. A null from the module method
 * fails with a NullPointerException through Preconditions.checkNotNull. The component wraps this
 * factory in DoubleCheck, so the build runs once per component.
 */
package sd.aqar.properties.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

import sd.aqar.data.properties.PropertiesRetrofitService;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.domain.properties.PropertiesApi;

public final class PropertiesApiImplFactory implements Factory<PropertiesApi> {
  private final PropertyMapModule module;
  private final Provider<PropertiesRetrofitService> serviceProvider;
  private final Provider<PropertyMapper> mapperProvider;
  /**
   * Both scheduler providers have the same type, so only their position tells them apart; swapping
   * the uiSchedulerProvider and ioSchedulerProvider arguments still compiles but hands the
   * repository the wrong threads.
   */
  private final Provider<Scheduler> uiSchedulerProvider;
  private final Provider<Scheduler> ioSchedulerProvider;

  @Override
  public PropertiesApi get() {
    return provideApiImpl();
  }

  public PropertiesApiImplFactory(PropertyMapModule module,
      Provider<PropertiesRetrofitService> serviceProvider,
      Provider<PropertyMapper> mapperProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public PropertiesApi provideApiImpl() {
    return Preconditions.checkNotNull(
        module.providePropertiesRepository(serviceProvider.get(), mapperProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PropertiesApi> create(PropertyMapModule module,
      Provider<PropertiesRetrofitService> serviceProvider,
      Provider<PropertyMapper> mapperProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new PropertiesApiImplFactory(module, serviceProvider, mapperProvider, uiSchedulerProvider, ioSchedulerProvider);
  }
}
