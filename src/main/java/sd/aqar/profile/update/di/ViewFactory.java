/*
 * Returns the module's stored activity as UpdateProfileView on each get. If the module was built
 * with a null activity, get throws NullPointerException.
 */
package sd.aqar.profile.update.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.profile.update.UpdateProfileView;

public final class ViewFactory implements Factory<UpdateProfileView> {
  private final UpdateProfileModule module;

  public ViewFactory(UpdateProfileModule module) {

    assert module != null;
    this.module = module;
  }

  @Override
  public UpdateProfileView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateProfileView> create(UpdateProfileModule module) {
    return new ViewFactory(module);
  }
}
