/*
 * Wraps OnBoardingModule.providePresenter as a factory. Each get calls the module again and throws
 * NullPointerException if it returns null, leaving any caching to a wrapper such as DoubleCheck.
 */
package sd.aqar.onboarding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.onboarding.OnBoardingView;

public final class PresenterProvider implements Factory<OnBoardingView> {
  private final OnBoardingModule module;

  public PresenterProvider(OnBoardingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OnBoardingView get() {
    return Preconditions.checkNotNull(
        module.providePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnBoardingView> create(OnBoardingModule module) {
    return new PresenterProvider(module);
  }
}
