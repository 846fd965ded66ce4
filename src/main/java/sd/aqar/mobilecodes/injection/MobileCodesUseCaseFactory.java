/*
 * Supplies a GetMobileCodeUseCase by passing the repository from repositoryProvider to
 * MobileCodesModule.provideUseCase, in the same way as the factory for GetMobileCodesUseCase.
 */
package sd.aqar.mobilecodes.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sd.aqar.domain.mobilecodes.GetMobileCodeUseCase;
import sd.aqar.domain.mobilecodes.MobileCodeRepository;

public final class MobileCodesUseCaseFactory implements Factory<GetMobileCodeUseCase> {
  private final MobileCodesModule module;
  
  private final Provider<MobileCodeRepository> repositoryProvider;
  
  public MobileCodesUseCaseFactory(MobileCodesModule module, Provider<MobileCodeRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }
  
  @Override
  public GetMobileCodeUseCase get() {
    return Preconditions.checkNotNull(
        module.provideUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<GetMobileCodeUseCase> create(MobileCodesModule module, Provider<MobileCodeRepository> repositoryProvider) {
    return new MobileCodesUseCaseFactory(module, repositoryProvider);
  }
}
