/*
 * Supplies the profile screen's objects from one activity instance. The activity itself serves as
 * the ProfileView, Retrofit builds the users service, which is wrapped as a UserApi and then as a
 * UserFetcher. The presenter is assembled from the view, the fetcher and the session preferences.
 * The factories call these methods with their arguments already resolved.
 */
package sd.aqar.profile.injection;

import retrofit2.Retrofit;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;
import sd.aqar.data.users.UsersApiImpl;
import sd.aqar.data.users.UsersRetrofitService;
import sd.aqar.domain.users.UserApi;
import sd.aqar.domain.users.UserFetcher;
import sd.aqar.profile.ProfileActivity;
import sd.aqar.profile.ProfilePresenter;
import sd.aqar.profile.ProfileView;

public class ProfileModule {

    /**
     * Held for the life of the module; provideProfileView returns this same object unchanged.
     */
    private ProfileActivity profile;

    public ProfileModule(ProfileActivity profile) {
        this.profile = profile;
    }

    @PerActivity
    public ProfileView provideProfileView() {
        return profile;
    }

    @PerActivity
    public UserFetcher provideUsersUseCase(UserApi userApi) {
        return new UserFetcher(userApi);
    }

    @PerActivity
    public UsersRetrofitService provideUsersRetrofitService(Retrofit retrofit) {
        // Retrofit builds an implementation of the service interface from its annotations, using
        // the base URL and converters set on the shared Retrofit.
        return retrofit.create(UsersRetrofitService.class);
    }

    @PerActivity
    public UserApi provideUsersApi(UsersRetrofitService retrofitService) {
        return new UsersApiImpl(retrofitService);
    }

    @PerActivity
    public ProfilePresenter provideProfilePresenter(ProfileView profileView,
                                                    UserFetcher userFetcher, UserPreferences sessionPrefs) {
        return new ProfilePresenter(profileView, userFetcher,sessionPrefs);
    }
}
