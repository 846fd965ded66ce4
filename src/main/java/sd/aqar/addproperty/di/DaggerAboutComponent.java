/*
 * Builds the feedback screen's dependencies and injects them into a FeedbackActivity. The Builder
 * requires an AboutModule and an AppComponent, and initialize wires providers in dependency order,
 * from the Retrofit client through the about service, feedback API and use case up to the
 * presenter, which also needs the module's FeedbackView and the app's UserPreferences. Providers
 * made from module factories are memoized once per component, while the Retrofit and session
 * providers ask the AppComponent again on every call.
 */
package sd.aqar.addproperty.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.about.FeedbackActivity;
import sd.aqar.about.FeedbackActivityInjector;
import sd.aqar.about.FeedbackPresenter;
import sd.aqar.about.di.AboutApiFactory;
import sd.aqar.about.di.AboutModule;
import sd.aqar.about.di.AboutPresenterFactory;
import sd.aqar.about.di.AboutServiceFactory;
import sd.aqar.about.di.AboutUseCaseFactory;
import sd.aqar.about.di.FeedbackViewFactory;
import sd.aqar.addproperty.FeedbackView;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.about.AboutRetrofitService;
import sd.aqar.domain.feedback.FeedbackService;
import sd.aqar.domain.feedback.FeedbackUseCase;

public final class DaggerAboutComponent implements FeedbackComponent {
  private Provider<FeedbackView> provideFeedbackViewProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<AboutRetrofitService> aboutServiceProvider;
  private Provider<FeedbackService> aboutApiProvider;
  private Provider<FeedbackUseCase> aboutUseCaseProvider;
  private Provider<UserPreferences> sessionProvider;
  private Provider<FeedbackPresenter> aboutPresenterProvider;
  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected missing parts; the assert is
   * checked only when assertions are enabled.
   */
  private DaggerAboutComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment must come after the providers it passes along, because a field read before its
   * assignment is still null and would be captured as null.
   */
  private void initialize(final Builder builder) {  
    // DoubleCheck makes the first get create the object and later gets return that same one, so
    // each wrapped value is shared within this component.
    this.provideFeedbackViewProvider = DoubleCheck.provider(FeedbackViewFactory.create(builder.aboutModule));
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);
    this.aboutServiceProvider = DoubleCheck.provider(AboutServiceFactory.create(builder.aboutModule, retrofitProvider));
    this.aboutApiProvider = DoubleCheck.provider(AboutApiFactory.create(builder.aboutModule, aboutServiceProvider));
    this.aboutUseCaseProvider = DoubleCheck.provider(AboutUseCaseFactory.create(builder.aboutModule, aboutApiProvider));
    this.sessionProvider = new SessionProvider(builder.appComponent);
    this.aboutPresenterProvider = DoubleCheck.provider(AboutPresenterFactory.create(builder.aboutModule, provideFeedbackViewProvider, aboutUseCaseProvider, sessionProvider));
    this.feedbackActivityMembersInjector = FeedbackActivityInjector.create(aboutPresenterProvider);
  }

  @Override
  public FeedbackActivity inject(FeedbackActivity feedbackActivity) {
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
    return feedbackActivity;
  }

  public static final class Builder {
    private AboutModule aboutModule;
    private AppComponent appComponent;
  
    private Builder() {
    }
  
    /**
     * Both parts need runtime values, so neither gets a default; a missing one fails here with an
     * IllegalStateException naming its class.
     */
    public FeedbackComponent build() {
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }
  
    /**
     * checkNotNull throws a NullPointerException at once on null, so build's checks only catch
     * setters that were never called.
     */
    public Builder aboutModule(AboutModule aboutModule) {
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.session() to a Provider; nothing is cached, and a null answer throws a
   * NullPointerException carrying the given message.
   */
  private static class SessionProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;
  
    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.retrofit(), the plain client, not apiV2Retrofit().
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;
  
    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
