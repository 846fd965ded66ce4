/*
 * Fills SelectAttributesFragment's presenter field from a provider, calling get once per
 * injection. A null fragment throws NullPointerException before the provider is touched.
 */
package sd.aqar.addproperty.selectattributes;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectAttributesFragment_MembersInjector
    implements MembersInjector<SelectAttributesFragment> {

  private final Provider<AttributesPresenter> presenterProvider;

  public SelectAttributesFragment_MembersInjector(
      Provider<AttributesPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectAttributesFragment> create(
      Provider<AttributesPresenter> presenterProvider) {
    return new SelectAttributesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectAttributesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Replaces any presenter the fragment already holds.
    instance.presenter = presenterProvider.get();
  }

}
