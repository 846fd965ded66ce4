/*
 * Creates a PropertiesApi from four providers, the Retrofit service, the PropertyMapper and the UI
 * and I/O schedulers, through AddPropertyModule.providePropertiesRepository, and throws when the
 * module returns null. Each get fetches every dependency anew and calls the module again; keeping
 * a single repository per component is left to the DoubleCheck wrapper the component applies.
 */
package sd.aqar.addproperty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

import sd.aqar.data.properties.PropertiesRetrofitService;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.domain.properties.PropertiesApi;

public final class ProvidePropertiesRepositoryFactory implements Factory<PropertiesApi> {
  private final AddPropertyModule module;
  private final Provider<PropertiesRetrofitService> propertiesRetrofitServiceProvider;
  private final Provider<PropertyMapper> propertyMapperProvider;
  /**
   * Two fields share the Provider<Scheduler> type, so only parameter position tells UI from I/O
   * and the compiler cannot catch a swap.
   */
  private final Provider<Scheduler> uiThreadSchedulerProvider;
  private final Provider<Scheduler> ioThreadSchedulerProvider;

  public ProvidePropertiesRepositoryFactory(
      AddPropertyModule module,
      Provider<PropertiesRetrofitService> propertiesRetrofitServiceProvider,
      Provider<PropertyMapper> propertyMapperProvider,
      Provider<Scheduler> uiThreadSchedulerProvider,
      Provider<Scheduler> ioThreadSchedulerProvider) {
    assert module != null;
    this.module = module;
    assert propertiesRetrofitServiceProvider != null;
    this.propertiesRetrofitServiceProvider = propertiesRetrofitServiceProvider;
    assert propertyMapperProvider != null;
    this.propertyMapperProvider = propertyMapperProvider;
    assert uiThreadSchedulerProvider != null;
    this.uiThreadSchedulerProvider = uiThreadSchedulerProvider;
    assert ioThreadSchedulerProvider != null;
    this.ioThreadSchedulerProvider = ioThreadSchedulerProvider;
  }

  @Override
  public PropertiesApi get() {
    return propertiesRepository();
  }

  public PropertiesApi propertiesRepository() {
    // Providers are read in parameter order, so the service, then the mapper, then both schedulers
    // are resolved before the module runs.
    return Preconditions.checkNotNull(
        module.providePropertiesRepository(propertiesRetrofitServiceProvider.get(), propertyMapperProvider.get(), uiThreadSchedulerProvider.get(), ioThreadSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerAddPropertyComponent passes uiThreadSchedulerProvider fourth and
   * ioThreadSchedulerProvider fifth, matching the parameter names here.
   */
  public static Factory<PropertiesApi> create(
      AddPropertyModule module,
      Provider<PropertiesRetrofitService> propertiesRetrofitServiceProvider,
      Provider<PropertyMapper> propertyMapperProvider,
      Provider<Scheduler> uiThreadSchedulerProvider,
      Provider<Scheduler> ioThreadSchedulerProvider) {
    return new ProvidePropertiesRepositoryFactory(module, propertiesRetrofitServiceProvider, propertyMapperProvider, uiThreadSchedulerProvider, ioThreadSchedulerProvider);
  }
}
