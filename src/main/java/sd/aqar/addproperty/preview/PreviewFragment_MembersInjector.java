/*
 * Generated Dagger injector that fills PreviewFragment's package-visible presenter field from a
 * provider; create is the factory the component uses to obtain it.
 */
package sd.aqar.addproperty.preview;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PreviewFragment_MembersInjector implements MembersInjector<PreviewFragment> {
  private final Provider<PreviewPresenter> presenterProvider;

  public PreviewFragment_MembersInjector(Provider<PreviewPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<PreviewFragment> create(Provider<PreviewPresenter> presenterProvider) {  
      return new PreviewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PreviewFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection; because the component wraps this provider in DoubleCheck,
    // repeated calls yield the same presenter.
    instance.presenter = presenterProvider.get();
  }
}
