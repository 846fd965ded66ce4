/*
 * Generated factory that returns the module's PreviewView, which is the fragment the module was
 * built with; a null result from the module makes get throw NullPointerException.
 */
package sd.aqar.addproperty.preview.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.addproperty.preview.PreviewView;

@SuppressWarnings("unchecked")
public final class PreviewViewFactory implements Factory<PreviewView> {
  private final PreviewModule module;

  public PreviewViewFactory(PreviewModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PreviewView get() {  
    return Preconditions.checkNotNull(module.providePreviewView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreviewView> create(PreviewModule module) {  
    return new PreviewViewFactory(module);
  }
}
