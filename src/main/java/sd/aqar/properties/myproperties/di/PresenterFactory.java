/*
 * Creates a new presenter on each get, taking the view and the session from their providers and
 * building it through the module's providePresenter.
 */
package sd.aqar.properties.myproperties.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.app.UserPreferences;
import sd.aqar.properties.myproperties.MyPropertiesPresenter;
import sd.aqar.properties.myproperties.MyPropertiesView;

public final class PresenterFactory implements Factory<MyPropertiesPresenter> {
  private final MyPropertiesModule module;

  private final Provider<MyPropertiesView> viewProvider;

  private final Provider<UserPreferences> sessionProvider;

  public PresenterFactory(MyPropertiesModule module, Provider<MyPropertiesView> viewProvider, Provider<UserPreferences> sessionProvider) {  
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MyPropertiesPresenter get() {
    return createPresenter();
  }

  /**
   * Caching is left to the caller; DaggerMyPropertiesComponent wraps this factory in DoubleCheck
   * to keep a single presenter.
   */
  public MyPropertiesPresenter createPresenter() {
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyPropertiesPresenter> create(MyPropertiesModule module, Provider<MyPropertiesView> viewProvider, Provider<UserPreferences> sessionProvider) {  
      return new PresenterFactory(module, viewProvider, sessionProvider);
  }
}
