/*
 * Builds the MobileCodesPresenter by resolving its four dependencies from providers and handing
 * them to MobileCodesModule.providePresenter. The component calls create() while wiring; get()
 * runs only when a presenter is requested.
 */
package sd.aqar.mobilecodes.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.mobilecodes.GetMobileCodeUseCase;
import sd.aqar.domain.mobilecodes.GetMobileCodesUseCase;
import sd.aqar.mobilecodes.MobileCodesPresenter;
import sd.aqar.mobilecodes.MobileCodesView;

public final class MobileCodesPresenterFactory implements Factory<MobileCodesPresenter> {
  private final MobileCodesModule module;
  
  private final Provider<MobileCodesView> viewProvider;
  
  private final Provider<GetMobileCodesUseCase> interactorProvider;
  
  private final Provider<GetMobileCodeUseCase> useCaseProvider;
  
  private final Provider<UserPreferences> sessionProvider;
  
  public MobileCodesPresenterFactory(MobileCodesModule module, Provider<MobileCodesView> viewProvider, Provider<GetMobileCodesUseCase> interactorProvider, Provider<GetMobileCodeUseCase> useCaseProvider, Provider<UserPreferences> sessionProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }
  
  @Override
  public MobileCodesPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(), interactorProvider.get(), useCaseProvider.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<MobileCodesPresenter> create(MobileCodesModule module, Provider<MobileCodesView> viewProvider, Provider<GetMobileCodesUseCase> interactorProvider, Provider<GetMobileCodeUseCase> useCaseProvider, Provider<UserPreferences> sessionProvider) {
    return new MobileCodesPresenterFactory(module, viewProvider, interactorProvider, useCaseProvider, sessionProvider);
  }
}
