/*
 * Supplies the onboarding bindings: the activity itself serves as the OnBoardingView, and
 * provideUseCase builds an OnBoardingPresenter from that view, user preferences and an analytics
 * logger.
 */
package sd.aqar.onboarding.di;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;
import sd.aqar.onboarding.OnBoardingActivity;
import sd.aqar.onboarding.OnBoardingPresenter;
import sd.aqar.onboarding.OnBoardingView;
import sd.aqar.util.AnalyticsLogger;

public class OnBoardingModule {

  private OnBoardingActivity activity;

  public OnBoardingModule(OnBoardingActivity activity) {
    this.activity = activity;
  }

  @PerActivity
  public OnBoardingView providePresenter()
  {
    // The view is the very activity passed to the constructor.
    return activity;
  }

  @PerActivity
  public OnBoardingPresenter provideUseCase(
      OnBoardingView view,
      UserPreferences session,
      AnalyticsLogger logUtils) {

    return new OnBoardingPresenter(view, session, logUtils);
  }

}
