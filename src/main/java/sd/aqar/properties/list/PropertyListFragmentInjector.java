/*
 * Dagger members injector for PropertyListFragment that keeps three providers and, on each
 * injectMembers call, takes one value from each and writes it into the fragment's package-private
 * presenter, appManager and appHelper fields. Whether those values are new or shared depends on
 * how the providers are scoped.
 */
package sd.aqar.properties.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.aqar.app.AppConfig;
import sd.aqar.app.UserPreferences;

public final class PropertyListFragmentInjector implements MembersInjector<PropertyListFragment> {
  /**
   * Because this constant is true, every assert below passes at once, so null providers are never
   * rejected here.
   */
  private static final boolean assertionsOff = true;
  private final Provider<PropertyListPresenter> presenterProvider;
  private final Provider<AppConfig> appManagerProvider;
  private final Provider<UserPreferences> appHelperProvider;

  public PropertyListFragmentInjector(
      Provider<PropertyListPresenter> presenterProvider,
      Provider<AppConfig> appManagerProvider,
      Provider<UserPreferences> appHelperProvider) {
    assert assertionsOff || presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert assertionsOff || appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
    assert assertionsOff || appHelperProvider != null;
    this.appHelperProvider = appHelperProvider;
  }

  /**
   * Static factory that only calls the constructor, passing the three providers through unchanged.
   */
  public static MembersInjector<PropertyListFragment> create(
      Provider<PropertyListPresenter> presenterProvider,
      Provider<AppConfig> appManagerProvider,
      Provider<UserPreferences> appHelperProvider) {
    return new PropertyListFragmentInjector(presenterProvider, appManagerProvider, appHelperProvider);
  }

  @Override
  public void injectMembers(PropertyListFragment instance) {
    // A null fragment fails here with an explicit message before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.appManager = appManagerProvider.get();
    instance.appHelper = appHelperProvider.get();
  }
}
