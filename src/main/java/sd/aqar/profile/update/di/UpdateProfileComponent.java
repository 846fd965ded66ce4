/*
 * Per-activity component contract: inject sets an UpdateProfileActivity's dependencies and returns
 * the activity.
 */
package sd.aqar.profile.update.di;

import sd.aqar.app.di.PerActivity;
import sd.aqar.profile.update.UpdateProfileActivity;

@PerActivity
public interface UpdateProfileComponent {

    UpdateProfileActivity inject(UpdateProfileActivity profileActivity);
}
