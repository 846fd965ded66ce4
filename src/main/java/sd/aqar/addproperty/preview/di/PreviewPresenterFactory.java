/*
 * Generated factory that builds a PreviewPresenter through the module's provide method, after
 * pulling the view and the session from their providers. The constructor checks are asserts, so
 * they only run when assertions are enabled. get rejects a null result with NullPointerException.
 */
package sd.aqar.addproperty.preview.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.addproperty.preview.PreviewPresenter;
import sd.aqar.addproperty.preview.PreviewView;
import sd.aqar.app.UserPreferences;

@SuppressWarnings("unchecked")
public final class PreviewPresenterFactory implements Factory<PreviewPresenter> {
  private final PreviewModule module;
  private final Provider<PreviewView> viewProvider;
  private final Provider<UserPreferences> sessionProvider;

  public PreviewPresenterFactory(PreviewModule module, Provider<PreviewView> viewProvider, Provider<UserPreferences> sessionProvider) {  
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PreviewPresenter get() {  
    // The module method constructs a new presenter on every call, so each get gives a new instance
    // unless the caller wraps this factory in DoubleCheck, as the component does.
    return Preconditions.checkNotNull(module.providePreviewPresenter(viewProvider.get(), sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreviewPresenter> create(PreviewModule module, Provider<PreviewView> viewProvider, Provider<UserPreferences> sessionProvider) {  
    return new PreviewPresenterFactory(module, viewProvider, sessionProvider);
  }
}
