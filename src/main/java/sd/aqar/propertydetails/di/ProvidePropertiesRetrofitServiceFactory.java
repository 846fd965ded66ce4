/*
 * Produces a PropertiesRetrofitService by taking a Retrofit from its provider and letting
 * PropertyDetailsModule2.providePropertiesRetrofitService call create on it. Nothing is built
 * until get(), and each call fetches the Retrofit again and builds a new service proxy.
 */
package sd.aqar.propertydetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.properties.PropertiesRetrofitService;

public final class ProvidePropertiesRetrofitServiceFactory
    implements Factory<PropertiesRetrofitService> {
  private static final boolean $assertionsOff;

  private final PropertyDetailsModule2 module;

  private final Provider<Retrofit> retrofitProvider;

  static {
    $assertionsOff = true;
  }

  public ProvidePropertiesRetrofitServiceFactory(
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

  /**
   * A null from the module becomes a NullPointerException with the message below rather than being
   * returned.
   */
  @Override
  public PropertiesRetrofitService get() {
    return Preconditions.checkNotNull(
        module.providePropertiesRetrofitService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PropertiesRetrofitService> create(
      PropertyDetailsModule2 module, Provider<Retrofit> retrofitProvider) {
    return new ProvidePropertiesRetrofitServiceFactory(module, retrofitProvider);
  }
}
