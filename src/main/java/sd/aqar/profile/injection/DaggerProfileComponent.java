/*
 * Builds the profile screen's object graph and injects it into a ProfileActivity. The Builder
 * needs a ProfileModule and an AppComponent, and initialize links providers into a chain: Retrofit
 * gives a UsersRetrofitService, which gives a UserApi, then a UserFetcher, which joins the view
 * and the session to make the ProfilePresenter. inject passes the presenter provider's result into
 * the activity's fields. Providers backed by the module are wrapped by DoubleCheck, so one
 * component instance builds each of those objects at most once and returns it on later calls.
 */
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

public final class DaggerProfileComponent implements ProfileComponent {
  private javax.inject.Provider<ProfileView> profileViewProvider;

  private javax.inject.Provider<Retrofit> retrofitProvider;

  private javax.inject.Provider<UsersRetrofitService> usersRetrofitServiceProvider;

  private javax.inject.Provider<UserApi> usersApiProvider;

  private javax.inject.Provider<UserFetcher> usersUseCaseProvider;

  private javax.inject.Provider<UserPreferences> sessionProvider;

  private javax.inject.Provider<ProfilePresenter> presenterProvider;

  private dagger.MembersInjector<ProfileActivity> membersInjector;

  /**
   * Only Builder.build calls this, and only after it has checked both dependencies, so the assert
   * holds on every path through the builder.
   */
  private DaggerProfileComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call keeps the provider reference
   * it is given. Building presenterProvider before sessionProvider, for example, would capture
   * null.
   */
  private void initialize(final Builder builder) {

    // The view provider comes first because the presenter factory below takes it as an argument.
    this.profileViewProvider = dagger.internal.DoubleCheck.provider(ProvideProfileViewFactory.create(builder.profileModule));

    // Retrofit and session are read from the app component on every get() and are not passed
    // through DoubleCheck.provider like the module providers.
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);

    this.usersRetrofitServiceProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideUsersRetrofitServiceFactory.create(
                builder.profileModule, retrofitProvider));

    this.usersApiProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideUsersApiFactory.create(builder.profileModule, usersRetrofitServiceProvider));

    this.usersUseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideUsersUseCaseFactory.create(builder.profileModule, usersApiProvider));

    this.sessionProvider = new SessionProvider(builder.appComponent);

    // Wrapping caches the presenter, so injecting twice with the same component gives both
    // activities one presenter instance.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideProfilePresenterFactory.create(
                builder.profileModule,
                profileViewProvider,
                usersUseCaseProvider,
                sessionProvider));

    // The members injector pulls from presenterProvider when inject runs, not here, so nothing in
    // the chain is built until the first injection.
    this.membersInjector = ProfileActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public ProfileActivity inject(ProfileActivity activity) {
    // Returns the same activity it was given, so a caller can chain the call.
    membersInjector.injectMembers(activity);
    return activity;
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called before build; a missing one fails with IllegalStateException
     * naming the type that is missing.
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
      // A null module is rejected here with a NullPointerException, so build's null check only
      // catches a setter that was never called.
      this.profileModule = dagger.internal.Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.session() to a Provider. Each get() asks the component again, and a null
   * result becomes a NullPointerException carrying the message below.
   */
  private static class SessionProvider implements javax.inject.Provider<UserPreferences> {
    private final AppComponent component;

    @Override
    public UserPreferences get() {
      return getSession();
    }

    SessionProvider(AppComponent component) {
      this.component = component;
    }

    public UserPreferences getSession() {
      return dagger.internal.Preconditions.checkNotNull(
          component.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.retrofit() in the same way as SessionProvider, rejecting a null Retrofit
   * on every get().
   */
  private static class RetrofitProvider implements javax.inject.Provider<Retrofit> {
    private final AppComponent component;

    @Override
    public Retrofit get() {
      return getRetrofit();
    }

    RetrofitProvider(AppComponent component) {
      this.component = component;
    }

    public Retrofit getRetrofit() {
      return dagger.internal.Preconditions.checkNotNull(
          component.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
