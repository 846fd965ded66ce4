/*
 * Dagger members injector for the map fragment. injectMembers sets the @Inject presenter field
 * from the provider, calling get on every injection, and rejects a null fragment. create wraps a
 * provider in a new injector.
 */
package sd.aqar.properties.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyMapFragmentMembersInjector
    implements MembersInjector<PropertyMapFragment> {
  private final Provider<PropertyMapPresenter> presenterProvider;

  public PropertyMapFragmentMembersInjector(Provider<PropertyMapPresenter> presenterProvider) {
    // This check only runs when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PropertyMapFragment> create(
      Provider<PropertyMapPresenter> presenterProvider) {
    return new PropertyMapFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PropertyMapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
