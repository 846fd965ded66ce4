/*
 * Fills the presenter field of a PropertyDetailsActivity from a Provider, asking the provider for
 * a presenter on each injectMembers call. A null activity is rejected with a NullPointerException.
 */
package sd.aqar.propertydetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyDetailsInjector implements MembersInjector<PropertyDetailsActivity> {
  private final Provider<PropertyDetailsPresenter> presenterProvider;

  public PropertyDetailsInjector(Provider<PropertyDetailsPresenter> presenterProvider) {  
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PropertyDetailsActivity> create(Provider<PropertyDetailsPresenter> presenterProvider) {  
      return new PropertyDetailsInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PropertyDetailsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
