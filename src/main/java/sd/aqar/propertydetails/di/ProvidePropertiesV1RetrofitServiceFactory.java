/*
 * Produces PropertiesV1RetrofitService from the Retrofit handed out by its provider, deferring the
 * work to PropertyDetailsModule2.providePropertiesV1RetrofitService. Each get() fetches the
 * Retrofit again and calls create on it, so repeated calls give separate service proxies.
 */
package sd.aqar.propertydetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.properties.PropertiesV1RetrofitService;

public final class ProvidePropertiesV1RetrofitServiceFactory
    implements Factory<PropertiesV1RetrofitService> {
  private static final boolean $assertionsOff;

  private final PropertyDetailsModule2 module;

  /**
   * Unlike the module method for the other service, the module side of this one expects the
   * unqualified Retrofit, and this provider must supply that binding.
   */
  private final Provider<Retrofit> retrofitProvider;

  static {
    $assertionsOff = true;
  }

  public ProvidePropertiesV1RetrofitServiceFactory(
      PropertyDetailsModule2 module, Provider<Retrofit> retrofitProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && retrofitProvider == null) {
      throw new AssertionError();
    }
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PropertiesV1RetrofitService get() {
    // Null from the module is rejected with a NullPointerException carrying this message rather
    // than returned.
    return Preconditions.checkNotNull(
        module.providePropertiesV1RetrofitService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PropertiesV1RetrofitService> create(
      PropertyDetailsModule2 module, Provider<Retrofit> retrofitProvider) {
    return new ProvidePropertiesV1RetrofitServiceFactory(module, retrofitProvider);
  }
}
