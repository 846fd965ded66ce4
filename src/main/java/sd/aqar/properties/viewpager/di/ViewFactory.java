/*
 * Supplies the pager view by asking the module each time get is called, without caching.
 */
package sd.aqar.properties.viewpager.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.properties.viewpager.PropertyViewPagerView;

public final class ViewFactory implements Factory<PropertyViewPagerView> {
  private static final boolean $assertionsOff;

  static {
    $assertionsOff = true;
  }

  private final PropertyViewPagerModule module;

  public ViewFactory(PropertyViewPagerModule module) {
    // $assertionsOff is always true, so a null module is not caught here.
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public PropertyViewPagerView get() {
    // A null fragment held by the module fails here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PropertyViewPagerView> create(PropertyViewPagerModule module) {
    return new ViewFactory(module);
  }
}
