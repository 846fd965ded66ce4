/*
 * Creates the Retrofit service for property requests: it fetches a Retrofit instance from its
 * provider and passes it to PropertyMapModule.providePropertiesService, which calls
 * Retrofit.create; a null result is rejected with the given message.
 */
package sd.aqar.properties.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.properties.PropertiesRetrofitService;

public final class PropertiesServiceFactory implements Factory<PropertiesRetrofitService> {
  private final PropertyMapModule module;
  private final Provider<Retrofit> retrofitProvider;

  @Override
  public PropertiesRetrofitService get() {
    return provideService();
  }

  public PropertiesServiceFactory(
      PropertyMapModule module,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Reads retrofitProvider again on every call; the component's provider forwards each read to
   * AppComponent.apiV2Retrofit().
   */
  public PropertiesRetrofitService provideService() {
    return Preconditions.checkNotNull(
        module.providePropertiesService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PropertiesRetrofitService> create(
      PropertyMapModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PropertiesServiceFactory(module, retrofitProvider);
  }
}
