/*
 * Adapts PropertyDetailsModule.providePropertiesApi to Dagger's Factory interface so that a
 * PropertiesApi can be obtained on demand. The constructor only stores the module and four
 * providers, and nothing is resolved until get(). get() forwards to provideApi, which pulls the
 * Retrofit service, the mapper and the two schedulers from their providers and hands them to the
 * module. A null result is turned into an exception rather than returned.
 */
package sd.aqar.propertydetails.di;

import rx.Scheduler;

import sd.aqar.data.properties.PropertiesRetrofitService;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.domain.properties.PropertiesApi;

public final class PropertiesApiFactory implements dagger.internal.Factory<PropertiesApi> {
  private final PropertyDetailsModule module;

  private final javax.inject.Provider<PropertiesRetrofitService> propertiesServiceProvider;

  private final javax.inject.Provider<PropertyMapper> propertyMapperProvider;

  private final javax.inject.Provider<Scheduler> ioSchedulerProvider;

  private final javax.inject.Provider<Scheduler> uiSchedulerProvider;

  /**
   * The asserts run only with assertions enabled, and otherwise nothing here checks for null. Both
   * scheduler providers share the type Scheduler, so the compiler cannot catch a swap between them.
   */
  public PropertiesApiFactory(PropertyDetailsModule module, javax.inject.Provider<PropertiesRetrofitService> propertiesServiceProvider, javax.inject.Provider<PropertyMapper> propertyMapperProvider, javax.inject.Provider<Scheduler> ioSchedulerProvider, javax.inject.Provider<Scheduler> uiSchedulerProvider) {    assert module != null;
    this.module = module;
    assert propertiesServiceProvider != null;
    this.propertiesServiceProvider = propertiesServiceProvider;
    assert propertyMapperProvider != null;
    this.propertyMapperProvider = propertyMapperProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Nothing is cached here. Each call reaches the module again, and the module method shown builds
   * a new PropertiesApiImpl every time, so sharing one instance needs a caching wrapper such as
   * DoubleCheck around this factory.
   */
  @Override
  public PropertiesApi get() {    return provideApi();
  }

  /**
   * All four dependencies are fetched through their providers at call time. checkNotNull throws
   * NullPointerException with the given message if the module returns null.
   */
  public PropertiesApi provideApi() {    return dagger.internal.Preconditions.checkNotNull(
        module.providePropertiesApi(
            propertiesServiceProvider.get(),
            propertyMapperProvider.get(),
            ioSchedulerProvider.get(),
            uiSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as the constructor and stores all five arguments as passed.
   */
  public static dagger.internal.Factory<PropertiesApi> create(PropertyDetailsModule module, javax.inject.Provider<PropertiesRetrofitService> propertiesServiceProvider, javax.inject.Provider<PropertyMapper> propertyMapperProvider, javax.inject.Provider<Scheduler> ioSchedulerProvider, javax.inject.Provider<Scheduler> uiSchedulerProvider) {    return new PropertiesApiFactory(module, propertiesServiceProvider, propertyMapperProvider, ioSchedulerProvider, uiSchedulerProvider);
  }
}
