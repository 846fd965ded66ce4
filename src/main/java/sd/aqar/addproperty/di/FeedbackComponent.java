/*
 * Dagger component contract, scoped per activity, that injects a FeedbackActivity and returns it.
 */
package sd.aqar.addproperty.di;

import sd.aqar.about.FeedbackActivity;
import sd.aqar.app.di.PerActivity;

@PerActivity
public interface FeedbackComponent {
    FeedbackActivity inject(FeedbackActivity mFeedbackActivity);
}
