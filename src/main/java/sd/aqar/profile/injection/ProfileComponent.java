/*
 * Entry point that fills a ProfileActivity's injected fields and returns it.
 */
package sd.aqar.profile.injection;

import sd.aqar.app.di.PerActivity;
import sd.aqar.profile.ProfileActivity;

@PerActivity
public interface ProfileComponent {
    ProfileActivity inject(ProfileActivity profileActivity);
}
