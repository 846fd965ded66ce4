package sd.aqar.profile.injection;

import retrofit2.Retrofit;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.users.UsersRetrofitService;
import sd.aqar.domain.users.UserApi;
import sd.aqar.domain.users.UserFetcher;
import sd.aqar.profile.ProfileActivity;
import sd.aqar.profile.ProfileActivity_MembersInjector;
import sd.aqar.profile.ProfilePresenter;
import sd.aqar.profile.ProfileView;

/**
 * Builds the profile screen's graph from a ProfileModule and an AppComponent. Only the Retrofit
 * instance and the session prefs come from the AppComponent; everything else comes from the
 * module.
 */
public final class DaggerProfileComponent implements ProfileComponent {
  private javax.a.a_2<ProfileView> profileViewProvider;

  private javax.a.a_2<Retrofit> retrofitProvider;

  private javax.a.a_2<UsersRetrofitService> usersRetrofitServiceProvider;

  private javax.a.a_2<UserApi> usersApiProvider;

  private javax.a.a_2<UserFetcher> usersUseCaseProvider;

  private javax.a.a_2<UserPreferences> sessionProvider;

  private javax.a.a_2<ProfilePresenter> presenterProvider;

  private b.a_2<ProfileActivity> membersInjector;

  private DaggerProfileComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it takes as arguments, so none of them receives a
   * null field. For example, usersApiProvider must exist before usersUseCaseProvider is built.
   * Keep this order when adding bindings.
   */
  private void initialize(final Builder builder) {

    this.profileViewProvider = b.a.a_2.a(ProvideProfileViewFactory.create(builder.profileModule));

    // Retrofit and session are read from the app component on every get() and are not passed
    // through b.a.a_2.a like the module providers.
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);

    this.usersRetrofitServiceProvider =
        b.a.a_2.a(
            ProvideUsersRetrofitServiceFactory.create(
                builder.profileModule, retrofitProvider));

    this.usersApiProvider =
        b.a.a_2.a(
            ProvideUsersApiFactory.create(builder.profileModule, usersRetrofitServiceProvider));

    this.usersUseCaseProvider =
        b.a.a_2.a(
            ProvideUsersUseCaseFactory.create(builder.profileModule, usersApiProvider));

    this.sessionProvider = new SessionProvider(builder.appComponent);

    this.presenterProvider =
        b.a.a_2.a(
            ProvideProfilePresenterFactory.create(
                builder.profileModule,
                profileViewProvider,
                usersUseCaseProvider,
                sessionProvider));

    this.membersInjector = ProfileActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Returns the same activity it was given.
   */
  @Override
  public ProfileActivity inject(ProfileActivity activity) {
    membersInjector.a(activity);
    return activity;
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException naming its
     * type, not later on first use.
     */
    public ProfileComponent build() {
      if (profileModule == null) {
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = b.a.c_2.a(profileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = b.a.c_2.a(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.session() to the provider type. The message passed states that this
   * component method must not return null.
   */
  private static class SessionProvider implements javax.a.a_2<UserPreferences> {
    private final AppComponent component;

    @Override
    public UserPreferences get() {
      return getSession();
    }

    SessionProvider(AppComponent component) {
      this.component = component;
    }

    public UserPreferences getSession() {
      return b.a.c_2.a(
          component.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.retrofit(), with the same non-null rule.
   */
  private static class RetrofitProvider implements javax.a.a_2<Retrofit> {
    private final AppComponent component;

    @Override
    public Retrofit get() {
      return getRetrofit();
    }

    RetrofitProvider(AppComponent component) {
      this.component = component;
    }

    public Retrofit getRetrofit() {
      return b.a.c_2.a(
          component.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
