/*
 * Fills the location fragment's presenter and locale manager fields from two providers, fetching
 * one value from each provider on every injectMembers call; a null fragment is rejected with a
 * NullPointerException. The static create method and the constructor both build an injector that
 * holds the two providers.
 */
package sd.aqar.addproperty.selectlocation;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.aqar.util.LocaleManager;

public final class SelectLocationFragment_MembersInjector implements MembersInjector<SelectLocationFragment> {
  private final Provider<SelectLocationPresenter> presenterProvider;
  private final Provider<LocaleManager> repositoryProvider;
  @Override
  public void injectMembers(SelectLocationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.presenter = presenterProvider.get();
      instance.repository = repositoryProvider.get();
    }
  }

  public static MembersInjector<SelectLocationFragment> create(Provider<SelectLocationPresenter> presenterProvider, Provider<LocaleManager> repositoryProvider) {
    return new SelectLocationFragment_MembersInjector(presenterProvider, repositoryProvider);
  }

  public SelectLocationFragment_MembersInjector(Provider<SelectLocationPresenter> presenterProvider, Provider<LocaleManager> repositoryProvider) {
    // These asserts run only when assertions are enabled, so null providers are otherwise stored
    // as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }
}
