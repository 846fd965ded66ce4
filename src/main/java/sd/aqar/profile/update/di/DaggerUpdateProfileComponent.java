/*
 * Wires the update-profile graph for one activity. A Builder takes an UpdateProfileModule and an
 * AppComponent, and initialize creates every provider once, each after the providers it takes.
 * Retrofit, UserPreferences, AnalyticsLogger and PhoneValidator are fetched from the AppComponent
 * on each request. The view, Retrofit service, UserApi, both updaters and the presenter are
 * wrapped in DoubleCheck, so each is built at most once per component. inject hands the activity
 * to the members injector, which sets its presenter and session.
 */
package sd.aqar.profile.update.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.users.UsersRetrofitService;
import sd.aqar.domain.users.UserApi;
import sd.aqar.domain.users.UserMobileUpdater;
import sd.aqar.domain.users.UserUpdater;
import sd.aqar.profile.update.UpdateProfileActivity;
import sd.aqar.profile.update.UpdateProfileActivity_MembersInjector;
import sd.aqar.profile.update.UpdateProfilePresenter;
import sd.aqar.profile.update.UpdateProfileView;
import sd.aqar.util.AnalyticsLogger;
import sd.aqar.util.PhoneValidator;

public final class DaggerUpdateProfileComponent implements UpdateProfileComponent {
  private Provider<UpdateProfileView> viewProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<UsersRetrofitService> usersRetrofitServiceProvider;
  private Provider<UserApi> usersApiProvider;
  private Provider<UserUpdater> userRepositoryProvider;
  private Provider<UserMobileUpdater> userUseCaseProvider;
  private Provider<UserPreferences> sessionProvider;
  private Provider<AnalyticsLogger> answersUtilsProvider;
  private Provider<PhoneValidator> mobileValidatorProvider;
  private Provider<UpdateProfilePresenter> presenterProvider;
  private MembersInjector<UpdateProfileActivity> membersInjector;

  private DaggerUpdateProfileComponent(Builder builder) {

    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives provider fields assigned above it, and a field
   * read before its assignment would still be null. The same usersApiProvider feeds both
   * UserUpdater and UserMobileUpdater, so both get one cached UserApi.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = DoubleCheck.provider(ViewFactory.create(builder.module));
    // This provider has no cache; each get asks the AppComponent again, so sharing depends on that
    // component.
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);
    this.usersRetrofitServiceProvider = DoubleCheck.provider(UsersRetrofitServiceFactory.create(builder.module, retrofitProvider));
    this.usersApiProvider = DoubleCheck.provider(UsersApiFactory.create(builder.module, usersRetrofitServiceProvider));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(builder.module, usersApiProvider));
    this.userUseCaseProvider = DoubleCheck.provider(UserUseCaseFactory.create(builder.module, usersApiProvider));
    this.sessionProvider = new SessionProvider(builder.appComponent);
    this.answersUtilsProvider = new AnswersUtilsProvider(builder.appComponent);
    this.mobileValidatorProvider = new MobileValidatorProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(builder.module, viewProvider, userRepositoryProvider, userUseCaseProvider, sessionProvider, answersUtilsProvider, mobileValidatorProvider));
    // The activity's session comes from the uncached SessionProvider, separately from the
    // presenter's. The two are the same object only if AppComponent.session returns the same one
    // each time.
    this.membersInjector = UpdateProfileActivity_MembersInjector.create(presenterProvider, sessionProvider);
  }

  @Override
  public UpdateProfileActivity inject(UpdateProfileActivity activity) {
    membersInjector.injectMembers(activity);
    return activity;
  }

  public static final class Builder {
    private UpdateProfileModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both module and appComponent must be set before build, or it throws IllegalStateException
     * naming the missing type. The setters also reject null at once through
     * Preconditions.checkNotNull.
     */
    public UpdateProfileComponent build() {
      if (module == null) {
        throw new IllegalStateException(UpdateProfileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUpdateProfileComponent(this);
    }

    public Builder module(UpdateProfileModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each of the four nested providers forwards to one AppComponent method and turns a null result
   * into NullPointerException with this message.
   */
  private static class MobileValidatorProvider implements Provider<PhoneValidator> {
    private final AppComponent appComponent;

    MobileValidatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PhoneValidator get() {
      return Preconditions.checkNotNull(appComponent.mobileValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnswersUtilsProvider implements Provider<AnalyticsLogger> {
    private final AppComponent appComponent;

    AnswersUtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsLogger get() {
      return Preconditions.checkNotNull(appComponent.answersUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
