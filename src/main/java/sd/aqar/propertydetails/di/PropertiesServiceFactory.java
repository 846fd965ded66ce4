/*
 * Wraps PropertyDetailsModule.providePropertiesService as a Dagger Factory. get() delegates to
 * provideService, which takes a Retrofit from its provider, lets the module build the
 * PropertiesRetrofitService from it, and rejects a null result.
 */
package sd.aqar.propertydetails.di;

import retrofit2.Retrofit;

import sd.aqar.data.properties.PropertiesRetrofitService;

public final class PropertiesServiceFactory implements dagger.internal.Factory<PropertiesRetrofitService> {
  private final PropertyDetailsModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  /**
   * These asserts guard against null only when the JVM runs with assertions enabled.
   */
  public PropertiesServiceFactory(PropertyDetailsModule module, javax.inject.Provider<Retrofit> retrofitProvider) {    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PropertiesRetrofitService get() {    return provideService();
  }

  /**
   * Each call does a fresh Retrofit lookup, and the module method shown calls retrofit.create
   * every time, so nothing is reused unless a caller caches this factory.
   */
  public PropertiesRetrofitService provideService() {    return dagger.internal.Preconditions.checkNotNull(
        module.providePropertiesService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PropertiesRetrofitService> create(PropertyDetailsModule module, javax.inject.Provider<Retrofit> retrofitProvider) {    return new PropertiesServiceFactory(module, retrofitProvider);
  }
}
