/*
 * Builds the PropertiesRetrofitService by passing the Retrofit from its provider to
 * AddPropertyModule.providePropertiesRetrofitService and refuses a null result;
 * DaggerAddPropertyComponent supplies the APIv2 client as that Retrofit.
 */
package sd.aqar.addproperty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.properties.PropertiesRetrofitService;

public final class ProvidePropertiesRetrofitServiceFactory implements Factory<PropertiesRetrofitService> {
  private final AddPropertyModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ProvidePropertiesRetrofitServiceFactory(
      AddPropertyModule module,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PropertiesRetrofitService get() {
    return propertiesRetrofitService();
  }

  /**
   * Each call fetches Retrofit and makes a new service, since nothing is cached here; the
   * component's DoubleCheck wrapper keeps it to one per component.
   */
  public PropertiesRetrofitService propertiesRetrofitService() {
    return Preconditions.checkNotNull(
        module.providePropertiesRetrofitService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PropertiesRetrofitService> create(AddPropertyModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvidePropertiesRetrofitServiceFactory(module, retrofitProvider);
  }
}
