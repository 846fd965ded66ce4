/*
 * Factory methods for the main screen's objects. Retrofit becomes a LogoutService, which is
 * wrapped in a LogoutApi repository and then a LogoutClient. The presenter combines that client
 * with the activity, acting as view, and the stored UserPreferences.
 */
package sd.aqar.properties.injection;

import retrofit2.Retrofit;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;
import sd.aqar.data.logout.LogoutApi;
import sd.aqar.data.logout.LogoutService;
import sd.aqar.domain.logout.LogoutRepository;
import sd.aqar.domain.logout.LogoutClient;
import sd.aqar.properties.MainActivity;
import sd.aqar.properties.MainActivityPresenter;
import sd.aqar.properties.MainView;

/**
 * Provides the dependencies of the main screen.
 */
public class MainActivityModule {
    /**
     * The activity this module was built for; it also serves as the MainView.
     */
    private MainActivity activity;

    public MainActivityModule(MainActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    public MainView provideMainView() {
        // Returning the activity as MainView requires MainActivity to implement that interface.
        return activity;
    }

    @PerActivity
    public LogoutService provideLogoutService(Retrofit retrofit) {
        // Retrofit.create returns a generated implementation of the LogoutService interface that
        // uses this Retrofit's configuration.
        return retrofit.create(LogoutService.class);
    }


    @PerActivity
    public LogoutRepository provideLogoutApi(LogoutService service) {
        return new LogoutApi(service);
    }

    @PerActivity
    public LogoutClient provideLogoutUseCase(LogoutRepository logoutApi) {
        return new LogoutClient(logoutApi);
    }

    @PerActivity
    public MainActivityPresenter providePresenter(MainView view, LogoutClient useCase, UserPreferences sessionManager) {
        return new MainActivityPresenter(view, useCase, sessionManager);
    }
}
