/*
 * Supplies a MobileCodeRepository by handing the service from serviceProvider to
 * MobileCodesModule.provideRepository.
 */
package sd.aqar.mobilecodes.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sd.aqar.data.mobilecodes.MobileCodesRetrofitService;
import sd.aqar.domain.mobilecodes.MobileCodeRepository;

public final class MobileCodesRepositoryFactory implements Factory<MobileCodeRepository> {
  private final MobileCodesModule module;
  
  private final Provider<MobileCodesRetrofitService> serviceProvider;
  
  public MobileCodesRepositoryFactory(MobileCodesModule module, Provider<MobileCodesRetrofitService> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }
  
  @Override
  public MobileCodeRepository get() {
    return Preconditions.checkNotNull(
        module.provideRepository(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<MobileCodeRepository> create(MobileCodesModule module, Provider<MobileCodesRetrofitService> serviceProvider) {
    return new MobileCodesRepositoryFactory(module, serviceProvider);
  }
}
