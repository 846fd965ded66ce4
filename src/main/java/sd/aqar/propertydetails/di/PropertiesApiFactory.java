package sd.aqar.propertydetails.di;

import rx.h_2;

import sd.aqar.data.properties.PropertiesRetrofitService;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.domain.properties.PropertiesApi;

/**
 * Supplies PropertiesApi through PropertyDetailsModule.providePropertiesApi, built from a service,
 * a mapper and two schedulers.
 */
public final class PropertiesApiFactory implements b.a.b_2<PropertiesApi> {
  private final PropertyDetailsModule module;

  private final javax.a.a_2<PropertiesRetrofitService> propertiesServiceProvider;

  private final javax.a.a_2<PropertyMapper> propertyMapperProvider;

  private final javax.a.a_2<h_2> ioSchedulerProvider;

  private final javax.a.a_2<h_2> uiSchedulerProvider;

  /**
   * The asserts run only with assertions enabled, and otherwise nothing here checks for null. Both
   * scheduler providers share the type h_2, so the compiler cannot catch a swap between them.
   */
  public PropertiesApiFactory(PropertyDetailsModule module, javax.a.a_2<PropertiesRetrofitService> propertiesServiceProvider, javax.a.a_2<PropertyMapper> propertyMapperProvider, javax.a.a_2<h_2> ioSchedulerProvider, javax.a.a_2<h_2> uiSchedulerProvider) {    assert module != null;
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

  @Override
  public PropertiesApi get() {    return provideApi();
  }

  /**
   * All four providers are resolved on every call, before the module runs. A provider that throws
   * stops the call before the module is reached.
   */
  public PropertiesApi provideApi() {    return b.a.c_2.a(
        module.providePropertiesApi(
            propertiesServiceProvider.get(),
            propertyMapperProvider.get(),
            ioSchedulerProvider.get(),
            uiSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<PropertiesApi> create(PropertyDetailsModule module, javax.a.a_2<PropertiesRetrofitService> propertiesServiceProvider, javax.a.a_2<PropertyMapper> propertyMapperProvider, javax.a.a_2<h_2> ioSchedulerProvider, javax.a.a_2<h_2> uiSchedulerProvider) {    return new PropertiesApiFactory(module, propertiesServiceProvider, propertyMapperProvider, ioSchedulerProvider, uiSchedulerProvider);
  }
}
