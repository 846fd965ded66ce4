/*
 * Fills the three injected fields of a PropertyDetailsFragment from their providers. create or the
 * constructor captures the providers once, and each injectMembers call asks every provider anew,
 * so whether the fragment shares instances depends on how those providers were built.
 */
package sd.aqar.propertydetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.aqar.app.UserPreferences;
import sd.aqar.util.LocaleManager;

public final class PropertyDetailsFragmentMembersInjector implements MembersInjector<PropertyDetailsFragment> {
  private final Provider<PropertyDetailsPresenter2> presenterProvider;
  private final Provider<UserPreferences> userSessionProvider;
  private final Provider<LocaleManager> analyticsProvider;

  public PropertyDetailsFragmentMembersInjector(
      Provider<PropertyDetailsPresenter2> presenterProvider, 
      Provider<UserPreferences> userSessionProvider, 
      Provider<LocaleManager> analyticsProvider) {  
    // Java asserts, active only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PropertyDetailsFragment> create(
      Provider<PropertyDetailsPresenter2> presenterProvider, 
      Provider<UserPreferences> userSessionProvider, 
      Provider<LocaleManager> analyticsProvider) {  
      return new PropertyDetailsFragmentMembersInjector(presenterProvider, userSessionProvider, analyticsProvider);
    }

  @Override
  public void injectMembers(PropertyDetailsFragment instance) {  
    // Rejects a null fragment before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
    instance.mUserSession = userSessionProvider.get();
    // The LocaleManager from analyticsProvider goes into mAnalytics, following the field as it
    // stands.
    instance.mAnalytics = analyticsProvider.get();
  }

}
