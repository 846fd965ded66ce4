/*
 * Injects a FillDetailsFragment by taking one presenter from the provider and storing it in the
 * fragment's presenter field. A null fragment is rejected with NullPointerException.
 */
package sd.aqar.addproperty.filldetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillDetailsFragmentMembersInjector implements MembersInjector<FillDetailsFragment> {
  private final Provider<FillDetailsPresenter> presenterProvider;

  public FillDetailsFragmentMembersInjector(Provider<FillDetailsPresenter> presenterProvider) {
    // This check is an assert, so it runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FillDetailsFragment> create(
      Provider<FillDetailsPresenter> presenterProvider) {
    return new FillDetailsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FillDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
