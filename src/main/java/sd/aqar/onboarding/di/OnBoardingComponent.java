/*
 * Single injection entry point for the onboarding activity, scoped per activity.
 */
package sd.aqar.onboarding.di;

import sd.aqar.app.di.PerActivity;
import sd.aqar.onboarding.OnBoardingActivity;

@PerActivity
public interface OnBoardingComponent {
  OnBoardingActivity inject(OnBoardingActivity onBoardingActivity);
}
