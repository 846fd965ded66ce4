/*
 * Supplies the SelectImageView by calling SelectImageModule.providePresenter on every get(), which
 * returns the module's fragment. create() is a static shortcut for the constructor.
 */
package sd.aqar.addproperty.selectimage.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.addproperty.selectimage.SelectImageView;

@SuppressWarnings("all")
public final class PresenterFactory implements Factory<SelectImageView> {
  private final SelectImageModule module;

  public PresenterFactory(SelectImageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectImageView get() {
    // The view is null only when the module was built with a null fragment, and checkNotNull then
    // throws.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectImageView> create(SelectImageModule module) {
    return new PresenterFactory(module);
  }
}
