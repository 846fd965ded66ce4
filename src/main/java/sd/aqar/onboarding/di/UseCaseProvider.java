/*
 * Creates an OnBoardingPresenter on demand by pulling the view, user preferences and analytics
 * logger from their providers and passing them to OnBoardingModule.provideUseCase. The factory
 * caches nothing: each get resolves all three providers and builds a new presenter.
 * DaggerOnBoardingComponent therefore wraps it in DoubleCheck to keep one presenter per component.
 */
package sd.aqar.onboarding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sd.aqar.app.UserPreferences;
import sd.aqar.onboarding.OnBoardingPresenter;
import sd.aqar.onboarding.OnBoardingView;
import sd.aqar.util.AnalyticsLogger;

public final class UseCaseProvider implements Factory<OnBoardingPresenter> {
  private final OnBoardingModule module;

  private final Provider<OnBoardingView> presenterProvider;

  private final Provider<UserPreferences> sessionProvider;

  private final Provider<AnalyticsLogger> answersUtilsProvider;

  public UseCaseProvider(
      OnBoardingModule module,
      Provider<OnBoardingView> presenterProvider,
      Provider<UserPreferences> sessionProvider,
      Provider<AnalyticsLogger> answersUtilsProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert answersUtilsProvider != null;
    this.answersUtilsProvider = answersUtilsProvider;
  }

  @Override
  public OnBoardingPresenter get() {
    // Arguments are resolved left to right (view, then session, then logger), matching the
    // parameter order of provideUseCase; a null presenter is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUseCase(
            presenterProvider.get(), sessionProvider.get(), answersUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnBoardingPresenter> create(
      OnBoardingModule module,
      Provider<OnBoardingView> presenterProvider,
      Provider<UserPreferences> sessionProvider,
      Provider<AnalyticsLogger> answersUtilsProvider) {
    return new UseCaseProvider(module, presenterProvider, sessionProvider, answersUtilsProvider);
  }
}
