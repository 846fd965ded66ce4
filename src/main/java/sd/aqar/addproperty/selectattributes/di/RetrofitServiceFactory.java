package sd.aqar.addproperty.selectattributes.di;

import retrofit2.Retrofit;

import sd.aqar.data.properties.PropertiesV1RetrofitService;

/**
 * Every get() calls SelectAttributesModule.provideService with a Retrofit freshly obtained from
 * its provider.
 */
public final class RetrofitServiceFactory implements b.a.b_2<PropertiesV1RetrofitService> {
  private static final boolean assertionsOff;

  private final SelectAttributesModule module;

  private final javax.a.a_2<Retrofit> retrofitProvider;

  @Override
  public PropertiesV1RetrofitService get() {
    return provideService();
  }

  static {
    // Always true, so the constructor's null checks never throw.
    assertionsOff = true;
  }

  public RetrofitServiceFactory(
      SelectAttributesModule module, javax.a.a_2<Retrofit> retrofitProvider){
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
   * Retrofit is fetched from its provider on each call and is not kept.
   */
  public PropertiesV1RetrofitService provideService() {
    return b.a.c_2.a(
        module.provideService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<PropertiesV1RetrofitService> create(
      SelectAttributesModule module, javax.a.a_2<Retrofit> retrofitProvider) {
    return new RetrofitServiceFactory(module, retrofitProvider);
  }
}
