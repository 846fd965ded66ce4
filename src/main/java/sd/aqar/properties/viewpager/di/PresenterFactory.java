/*
 * Creates a presenter by calling the module's providePresenter with the view and user preferences
 * taken from the two providers. It does no caching itself; each get calls both providers and the
 * module again.
 */
package sd.aqar.properties.viewpager.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.app.UserPreferences;
import sd.aqar.properties.viewpager.PropertyViewPagerPresenter;
import sd.aqar.properties.viewpager.PropertyViewPagerView;

public final class PresenterFactory implements Factory<PropertyViewPagerPresenter> {
  private static final boolean $assertionsOff;

  static {
    $assertionsOff = true;
  }

  private final PropertyViewPagerModule module;
  private final Provider<PropertyViewPagerView> viewProvider;
  private final Provider<UserPreferences> userPreferencesProvider;

  public PresenterFactory(PropertyViewPagerModule module, Provider<PropertyViewPagerView> viewProvider, Provider<UserPreferences> userPreferencesProvider) {
    // With $assertionsOff always true these three checks are skipped, so null arguments are not
    // caught here.
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && viewProvider == null) {
      throw new AssertionError();
    }
    this.viewProvider = viewProvider;
    if (!$assertionsOff && userPreferencesProvider == null) {
      throw new AssertionError();
    }
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public PropertyViewPagerPresenter get() {
    // A null from providePresenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), userPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry used by DaggerPropertyViewPagerComponent, which wraps the result in DoubleCheck.
   */
  public static Factory<PropertyViewPagerPresenter> create(PropertyViewPagerModule module, Provider<PropertyViewPagerView> viewProvider, Provider<UserPreferences> userPreferencesProvider) {    return new PresenterFactory(module, viewProvider, userPreferencesProvider);
  }
}
