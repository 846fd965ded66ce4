/*
 * Builds the object graph for the select-attributes screen and injects it into
 * SelectAttributesFragment. The builder must receive both a SelectAttributesModule and the
 * app-wide AppComponent. build then wires providers in dependency order, from Retrofit through the
 * service, repository and use case up to the presenter. The view, service, repository, use case
 * and presenter providers are wrapped in DoubleCheck, so each component instance creates those
 * objects at most once and reuses them. Retrofit and the session come from AppComponent on each
 * request, through the two nested provider classes.
 */
package sd.aqar.addproperty.selectattributes.di;

import retrofit2.Retrofit;

import sd.aqar.addproperty.selectattributes.AttributesPresenter;
import sd.aqar.addproperty.selectattributes.SelectAttributesFragment;
import sd.aqar.addproperty.selectattributes.SelectAttributesFragment_MembersInjector;
import sd.aqar.addproperty.selectattributes.SelectAttributesView;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.properties.PropertiesV1RetrofitService;
import sd.aqar.domain.properties.CategoryAttributes;
import sd.aqar.domain.properties.PropertiesV1Api;

public final class DaggerSelectAttributesComponent implements SelectAttributesComponent {
  private static final boolean assertionsOff;

  private javax.inject.Provider<SelectAttributesView> viewProvider;
  private javax.inject.Provider<Retrofit> retrofitProvider;
  private javax.inject.Provider<PropertiesV1RetrofitService> serviceProvider;
  private javax.inject.Provider<PropertiesV1Api> repositoryProvider;
  private javax.inject.Provider<CategoryAttributes> useCaseProvider;
  private javax.inject.Provider<UserPreferences> sessionProvider;
  private javax.inject.Provider<AttributesPresenter> presenterProvider;
  private dagger.MembersInjector<SelectAttributesFragment> fragmentInjector;

  static {
    assertionsOff = true;
  }

  private DaggerSelectAttributesComponent(SelectAttributesComponentBuilder builder) {

    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static SelectAttributesComponentBuilder builder() {
    return new SelectAttributesComponentBuilder();
  }

  /**
   * Order matters: each create call captures the provider fields assigned above it, so moving a
   * line earlier would pass a null provider. DoubleCheck memoizes the first result using
   * thread-safe double-checked locking.
   */
  private void initialize(final SelectAttributesComponentBuilder builder) {

    this.viewProvider = dagger.internal.DoubleCheck.provider(AttributesViewFactory.create(builder.module));
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);
    this.serviceProvider =
        dagger.internal.DoubleCheck.provider(
            RetrofitServiceFactory.create(builder.module, retrofitProvider));
    this.repositoryProvider =
        dagger.internal.DoubleCheck.provider(
            PropertiesRepositoryFactory.create(builder.module, serviceProvider));
    this.useCaseProvider =
        dagger.internal.DoubleCheck.provider(
            PropertyUseCaseFactory.create(builder.module, repositoryProvider));
    this.sessionProvider = new SessionProvider(builder.appComponent);
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            AttributesPresenterFactory.create(
                builder.module, viewProvider, useCaseProvider, sessionProvider));
    // The members injector uses the cached presenterProvider, so every fragment injected by this
    // component receives the same presenter instance.
    this.fragmentInjector = SelectAttributesFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public SelectAttributesFragment inject(SelectAttributesFragment fragment) {
    fragmentInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class SelectAttributesComponentBuilder {
    private SelectAttributesModule module;

    private AppComponent appComponent;

    private SelectAttributesComponentBuilder() {}

    /**
     * Both dependencies are mandatory; a missing one throws IllegalStateException naming the class
     * that must be set.
     */
    public SelectAttributesComponent build() {
      if (module == null) {
        throw new IllegalStateException(SelectAttributesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectAttributesComponent(this);
    }

    public SelectAttributesComponentBuilder setModule(SelectAttributesModule module) {
      // Null is rejected here with a NullPointerException rather than at build time.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public SelectAttributesComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

  }

  /**
   * Bridges AppComponent's retrofit() into a Provider. It calls that method on every get and
   * rejects a null result.
   */
  private static class RetrofitProvider implements javax.inject.Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge for appComponent.session(), with no caching of its own.
   */
  private static class SessionProvider implements javax.inject.Provider<UserPreferences> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
