/*
 * Dagger member injector that fills MobileCodesActivity.presenter from a provider. injectMembers
 * asks the provider for a presenter on every call and rejects a null activity with
 * NullPointerException. The constructor's assert runs only when Java assertions are enabled.
 */
package sd.aqar.mobilecodes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileCodesActivityMembersInjector implements MembersInjector<MobileCodesActivity> {
  private final Provider<MobileCodesPresenter> presenterProvider;

  public MobileCodesActivityMembersInjector(Provider<MobileCodesPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MobileCodesActivity> create(Provider<MobileCodesPresenter> presenterProvider) {
    return new MobileCodesActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MobileCodesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
