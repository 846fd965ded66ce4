/*
 * Hands out the view by asking PropertyDetailsModule2.providePropertyDetailsView, which returns
 * the fragment the module was built with. Unlike the other factories here, repeated get() calls
 * return that same instance.
 */
package sd.aqar.propertydetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.propertydetails.PropertyDetailsView2;

public final class ProvidePropertyDetailsViewFactory implements Factory<PropertyDetailsView2> {
  private static final boolean $assertionsOff;

  private final PropertyDetailsModule2 module;

  static {
    $assertionsOff = true;
  }

  public ProvidePropertyDetailsViewFactory(PropertyDetailsModule2 module) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public PropertyDetailsView2 get() {
    // A null fragment stored in the module would surface here as a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.providePropertyDetailsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PropertyDetailsView2> create(PropertyDetailsModule2 module) {
    return new ProvidePropertyDetailsViewFactory(module);
  }
}
