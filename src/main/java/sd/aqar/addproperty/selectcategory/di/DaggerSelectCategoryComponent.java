/*
 * Wires the select-category screen together. The builder takes a module and an app component,
 * initialize chains providers so the presenter gets the module's view plus the app's session
 * preferences, and inject writes that presenter into a fragment. The view and presenter providers
 * are wrapped in DoubleCheck, so each component instance hands out one view and one presenter
 * however often inject runs.
 */
package sd.aqar.addproperty.selectcategory.di;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sd.aqar.addproperty.selectcategory.SelectCategoryFragment;
import sd.aqar.addproperty.selectcategory.SelectCategoryFragmentInjector;
import sd.aqar.addproperty.selectcategory.SelectCategoryPresenter;
import sd.aqar.addproperty.selectcategory.SelectCategoryView;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;

public final class DaggerSelectCategoryComponent implements SelectCategoryComponent {
  private Provider<SelectCategoryView> viewProvider;

  private Provider<UserPreferences> sessionProvider;

  private Provider<SelectCategoryPresenter> presenterProvider;

  private MembersInjector<SelectCategoryFragment> injector;

  /**
   * Only reachable through Builder.build, which has already checked that both inputs are set.
   */
  private DaggerSelectCategoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the view and session providers must exist before the presenter provider that
   * reads them, and the presenter provider must exist before the injector that takes it.
   */
  private void initialize(final Builder builder) {

    this.viewProvider = dagger.internal.DoubleCheck.provider(SelectCategoryViewFactory.create(builder.module));

    // Asks the app component for UserPreferences on each get, with no caching at this level.
    this.sessionProvider = new SessionProvider(builder.appComponent);

    this.presenterProvider = dagger.internal.DoubleCheck.provider(
        SelectCategoryPresenterFactory.create(
            builder.module, viewProvider, sessionProvider));

    this.injector = SelectCategoryFragmentInjector.create(presenterProvider);
  }

  @Override
  public SelectCategoryFragment inject(SelectCategoryFragment fragment) {
    injector.injectMembers(fragment);
    // Returns the same fragment it was given, so callers can chain the call.
    return fragment;
  }

  public static final class Builder {
    private SelectCategoryModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first; a missing one fails here with an IllegalStateException
     * naming the absent type, instead of later during injection.
     */
    public SelectCategoryComponent build() {
      if (module == null) {
        throw new IllegalStateException(SelectCategoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCategoryComponent(this);
    }

    public Builder setModule(SelectCategoryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class SessionProvider implements Provider<UserPreferences> {
    private final AppComponent component;

    SessionProvider(AppComponent component) {
      this.component = component;
    }

    /**
     * Turns a null from the app component's session() into a NullPointerException with this
     * message.
     */
    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          component.session(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
