/*
 * Builds a select-category presenter on demand. It reads the current view and user preferences
 * from their providers and passes them to the module. Nothing is cached here, so each get yields
 * whatever the module returns for that pair.
 */
package sd.aqar.addproperty.selectcategory.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sd.aqar.addproperty.selectcategory.SelectCategoryPresenter;
import sd.aqar.addproperty.selectcategory.SelectCategoryView;
import sd.aqar.app.UserPreferences;

public final class SelectCategoryPresenterFactory implements Factory<SelectCategoryPresenter> {
  private final SelectCategoryModule module;

  private final Provider<SelectCategoryView> viewProvider;

  private final Provider<UserPreferences> sessionProvider;

  public SelectCategoryPresenterFactory(
      SelectCategoryModule module,
      Provider<SelectCategoryView> viewProvider,
      Provider<UserPreferences> sessionProvider) {
    // These asserts check the inputs only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SelectCategoryPresenter get() {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCategoryPresenter> create(
      SelectCategoryModule module,
      Provider<SelectCategoryView> viewProvider,
      Provider<UserPreferences> sessionProvider) {
    return new SelectCategoryPresenterFactory(module, viewProvider, sessionProvider);
  }
}
