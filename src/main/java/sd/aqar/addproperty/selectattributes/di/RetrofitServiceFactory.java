/*
 * Produces the Retrofit-backed PropertiesV1RetrofitService by handing the Retrofit instance from
 * its provider to SelectAttributesModule.provideService on each get. The component adds the
 * caching. assertionsOff is fixed to true, so the constructor's null checks never throw.
 */
package sd.aqar.addproperty.selectattributes.di;

import retrofit2.Retrofit;

import sd.aqar.data.properties.PropertiesV1RetrofitService;

public final class RetrofitServiceFactory implements dagger.internal.Factory<PropertiesV1RetrofitService> {
  private static final boolean assertionsOff;

  private final SelectAttributesModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  @Override
  public PropertiesV1RetrofitService get() {
    return provideService();
  }

  static {
    assertionsOff = true;
  }

  public RetrofitServiceFactory(
      SelectAttributesModule module, javax.inject.Provider<Retrofit> retrofitProvider){
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && retrofitProvider == null) {
      throw new AssertionError();
    }
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A null service from the module causes a NullPointerException with the message shown.
   */
  public PropertiesV1RetrofitService provideService() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PropertiesV1RetrofitService> create(
      SelectAttributesModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new RetrofitServiceFactory(module, retrofitProvider);
  }
}
