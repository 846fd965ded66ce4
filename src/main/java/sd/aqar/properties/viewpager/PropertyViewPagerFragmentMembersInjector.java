/*
 * Sets the presenter field of a PropertyViewPagerFragment from a presenter provider. A null
 * fragment is rejected with NullPointerException.
 */
package sd.aqar.properties.viewpager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PropertyViewPagerFragmentMembersInjector implements MembersInjector<PropertyViewPagerFragment> {
  private static final boolean $assertionsOff;

  static {
    $assertionsOff = true;
  }

  private final Provider<PropertyViewPagerPresenter> presenterProvider;

  public PropertyViewPagerFragmentMembersInjector(Provider<PropertyViewPagerPresenter> presenterProvider) {
    // $assertionsOff is always true, so this null check never runs.
    if (!$assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PropertyViewPagerFragment> create(Provider<PropertyViewPagerPresenter> presenterProvider) {    return new PropertyViewPagerFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PropertyViewPagerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a new presenter depends on the provider passed in.
    instance.presenter = presenterProvider.get();
  }
}
