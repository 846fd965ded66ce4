/*
 * Supplies the update-profile objects: the activity itself as the view, the Retrofit-made users
 * service, a UsersApiImpl around it, the two updaters built on that UserApi, and the presenter.
 * Each method builds a new object on every call. The component's DoubleCheck wrappers keep one of
 * each per component.
 */
package sd.aqar.profile.update.di;

import retrofit2.Retrofit;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;
import sd.aqar.data.users.UsersApiImpl;
import sd.aqar.data.users.UsersRetrofitService;
import sd.aqar.domain.users.UserApi;
import sd.aqar.domain.users.UserMobileUpdater;
import sd.aqar.domain.users.UserUpdater;
import sd.aqar.profile.update.UpdateProfileActivity;
import sd.aqar.profile.update.UpdateProfilePresenter;
import sd.aqar.profile.update.UpdateProfileView;
import sd.aqar.util.AnalyticsLogger;
import sd.aqar.util.PhoneValidator;

public class UpdateProfileModule {

    /**
     * Held for the module's lifetime and returned as the view, so the presenter calls back into
     * this same activity.
     */
    private UpdateProfileActivity activity;

    public UpdateProfileModule(UpdateProfileActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    public UpdateProfileView provideView() {
        return activity;
    }

    @PerActivity
    public UserUpdater provideUserRepository(UserApi users) {
        return new UserUpdater(users);
    }

    @PerActivity
    public UserMobileUpdater provideUserUseCase(UserApi users) {
        return new UserMobileUpdater(users);
    }

    @PerActivity
    public UsersRetrofitService provideUsersRetrofitService(Retrofit retrofit) {
        // Retrofit.create returns a proxy that implements the service interface from its
        // annotations.
        return retrofit.create(UsersRetrofitService.class);
    }

    @PerActivity
    public UserApi provideUsersApi(UsersRetrofitService retrofitService) {
        return new UsersApiImpl(retrofitService);
    }

    @PerActivity
    public UpdateProfilePresenter providePresenter(UpdateProfileView view,
                                                   UserUpdater userRepository,
                                                   UserMobileUpdater userUseCase, UserPreferences session,
                                                   AnalyticsLogger answersUtils,
                                                   PhoneValidator mobileValidator) {
        return new UpdateProfilePresenter(view, userRepository, userUseCase, session, answersUtils,
                mobileValidator);
    }
}
