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

/**
 * Builds the select-attributes object graph from a SelectAttributesModule and an AppComponent.
 * Retrofit and UserPreferences come from the AppComponent.
 */
public final class DaggerSelectAttributesComponent implements SelectAttributesComponent {
  private static final boolean assertionsOff;

  private javax.a.a_2<SelectAttributesView> viewProvider;
  private javax.a.a_2<Retrofit> retrofitProvider;
  private javax.a.a_2<PropertiesV1RetrofitService> serviceProvider;
  private javax.a.a_2<PropertiesV1Api> repositoryProvider;
  private javax.a.a_2<CategoryAttributes> useCaseProvider;
  private javax.a.a_2<UserPreferences> sessionProvider;
  private javax.a.a_2<AttributesPresenter> presenterProvider;
  private b.a.a_2<SelectAttributesFragment> fragmentInjector;

  static {
    // Always true, so the null checks guarded by it never throw.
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
   * Assignment follows the dependencies. The view, Retrofit, service, repository, use case and
   * session providers must exist before the presenter provider, and the presenter provider before
   * the fragment injector.
   */
  private void initialize(final SelectAttributesComponentBuilder builder) {

    this.viewProvider = b.a.a_2.a(AttributesViewFactory.create(builder.module));
    // Each get() asks the AppComponent again instead of keeping the first result.
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);
    this.serviceProvider =
        b.a.a_2.a(
            RetrofitServiceFactory.create(builder.module, retrofitProvider));
    this.repositoryProvider =
        b.a.a_2.a(
            PropertiesRepositoryFactory.create(builder.module, serviceProvider));
    this.useCaseProvider =
        b.a.a_2.a(
            PropertyUseCaseFactory.create(builder.module, repositoryProvider));
    this.sessionProvider = new SessionProvider(builder.appComponent);
    this.presenterProvider =
        b.a.a_2.a(
            AttributesPresenterFactory.create(
                builder.module, viewProvider, useCaseProvider, sessionProvider));
    this.fragmentInjector = SelectAttributesFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Returns the same fragment it was given.
   */
  @Override
  public SelectAttributesFragment inject(SelectAttributesFragment fragment) {
    fragmentInjector.a(fragment);
    return fragment;
  }

  public static final class SelectAttributesComponentBuilder {
    private SelectAttributesModule module;

    private AppComponent appComponent;

    private SelectAttributesComponentBuilder() {}

    /**
     * setModule and setAppComponent must both be called first. If either is missing, an
     * IllegalStateException naming that type is thrown.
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
      this.module = b.a.c_2.a(module);
      return this;
    }

    public SelectAttributesComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = b.a.c_2.a(appComponent);
      return this;
    }

  }

  private static class RetrofitProvider implements javax.a.a_2<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return b.a.c_2.a(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionProvider implements javax.a.a_2<UserPreferences> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return b.a.c_2.a(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
