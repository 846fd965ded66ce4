/*
 * Sets ProfileActivity's presenter field from a provider. Each injectMembers call asks the
 * provider for a value, so whether the activity gets a shared or a new presenter depends on that
 * provider. A null activity is rejected with NullPointerException before the provider is touched.
 */
package sd.aqar.profile;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
    private final Provider<ProfilePresenter> presenterProvider;

    public ProfileActivity_MembersInjector(
            Provider<ProfilePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProfileActivity> create(
            Provider<ProfilePresenter> presenterProvider) {
        return new ProfileActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProfileActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
