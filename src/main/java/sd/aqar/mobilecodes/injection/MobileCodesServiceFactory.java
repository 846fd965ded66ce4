/*
 * Supplies the Retrofit-backed MobileCodesRetrofitService by passing the Retrofit from
 * retrofitProvider to MobileCodesModule.provideService.
 */
package sd.aqar.mobilecodes.injection;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sd.aqar.data.mobilecodes.MobileCodesRetrofitService;

public final class MobileCodesServiceFactory implements Factory<MobileCodesRetrofitService> {
  private final MobileCodesModule module;
  
  private final Provider<Retrofit> retrofitProvider;
  
  public MobileCodesServiceFactory(MobileCodesModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }
  
  @Override
  public MobileCodesRetrofitService get() {
    return Preconditions.checkNotNull(
        module.provideService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<MobileCodesRetrofitService> create(MobileCodesModule module, Provider<Retrofit> retrofitProvider) {
    return new MobileCodesServiceFactory(module, retrofitProvider);
  }
}
