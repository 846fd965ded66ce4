/*
 * Builds the dependencies for the onboarding screen: the Builder collects an OnBoardingModule and
 * an AppComponent, initialize wires the providers once, and inject hands an OnBoardingActivity to
 * an injector built from the presenter, preferences and locale providers. Values from the module
 * are cached for the life of the component through DoubleCheck. The three providers backed by
 * AppComponent ask it again on every get. Both builder setters must be called before build, or
 * build throws.
 */
package sd.aqar.onboarding.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.onboarding.OnBoardingActivity;
import sd.aqar.onboarding.OnBoardingActivityInjector;
import sd.aqar.onboarding.OnBoardingPresenter;
import sd.aqar.onboarding.OnBoardingView;
import sd.aqar.util.AnalyticsLogger;
import sd.aqar.util.LocaleManager;

public final class DaggerOnBoardingComponent implements OnBoardingComponent {
  private Provider<OnBoardingView> presenterProvider;

  private Provider<UserPreferences> sessionProvider;

  private Provider<AnalyticsLogger> answersUtilsProvider;

  private Provider<OnBoardingPresenter> useCaseProvider;

  private Provider<LocaleManager> localeUtilProvider;

  private MembersInjector<OnBoardingActivity> membersInjector;

  private DaggerOnBoardingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result, so every consumer in this component gets the same view,
    // which is the activity given to OnBoardingModule.
    this.presenterProvider =
        DoubleCheck.provider(PresenterProvider.create(builder.onBoardingModule));

    this.sessionProvider = new SessionProvider(builder.appComponent);

    this.answersUtilsProvider = new AnswersUtilsProvider(builder.appComponent);

    // Must be created after presenterProvider, sessionProvider and answersUtilsProvider, because
    // it captures those references; created earlier, it would capture nulls. It is cached too, so
    // there is one OnBoardingPresenter per component.
    this.useCaseProvider =
        DoubleCheck.provider(
            UseCaseProvider.create(
                builder.onBoardingModule, presenterProvider, sessionProvider, answersUtilsProvider));

    this.localeUtilProvider = new LocaleUtilProvider(builder.appComponent);

    // The injector receives the cached presenter provider, so repeated inject calls on one
    // component reuse that presenter.
    this.membersInjector =
        OnBoardingActivityInjector.create(useCaseProvider, sessionProvider, localeUtilProvider);
  }

  @Override
  public OnBoardingActivity inject(OnBoardingActivity onBoardingActivity) {
    membersInjector.injectMembers(onBoardingActivity);
    return onBoardingActivity;
  }

  public static final class Builder {
    private OnBoardingModule onBoardingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks that both dependencies were supplied; a missing one raises IllegalStateException
     * naming that type's canonical name.
     */
    public OnBoardingComponent build() {
      if (onBoardingModule == null) {
        throw new IllegalStateException(OnBoardingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOnBoardingComponent(this);
    }

    public Builder setOnBoardingModule(OnBoardingModule onBoardingModule) {
      // checkNotNull rejects null at once with a NullPointerException, so build's null checks only
      // catch setters that were never called.
      this.onBoardingModule = Preconditions.checkNotNull(onBoardingModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.localeUtil on every get without caching; a null result raises
   * NullPointerException with the given message.
   */
  private static class LocaleUtilProvider implements Provider<LocaleManager> {
    private final AppComponent component;

    LocaleUtilProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LocaleManager get() {
      return Preconditions.checkNotNull(
          component.localeUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnswersUtilsProvider implements Provider<AnalyticsLogger> {
    private final AppComponent component;

    AnswersUtilsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AnalyticsLogger get() {
      return Preconditions.checkNotNull(
          component.answersUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionProvider implements Provider<UserPreferences> {
    private final AppComponent component;

    SessionProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          component.session(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
