/*
 * Supplies a GetMobileCodesUseCase by passing the repository from repositoryProvider to
 * MobileCodesModule.provideInteractor.
 */
package sd.aqar.mobilecodes.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sd.aqar.domain.mobilecodes.GetMobileCodesUseCase;
import sd.aqar.domain.mobilecodes.MobileCodeRepository;

public final class MobileCodesInteractorFactory implements Factory<GetMobileCodesUseCase> {
  private final MobileCodesModule module;
  
  private final Provider<MobileCodeRepository> repositoryProvider;
  
  public MobileCodesInteractorFactory(MobileCodesModule module, Provider<MobileCodeRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }
  
  @Override
  public GetMobileCodesUseCase get() {
    return Preconditions.checkNotNull(
        module.provideInteractor(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<GetMobileCodesUseCase> create(MobileCodesModule module, Provider<MobileCodeRepository> repositoryProvider) {
    return new MobileCodesInteractorFactory(module, repositoryProvider);
  }
}
