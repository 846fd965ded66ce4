/*
 * Supplies the screen's SelectAttributesView by calling SelectAttributesModule.provideView on each
 * get, and rejects a null result with a NullPointerException.
 */
package sd.aqar.addproperty.selectattributes.di;

import sd.aqar.addproperty.selectattributes.SelectAttributesView;

public final class AttributesViewFactory implements dagger.internal.Factory<SelectAttributesView> {
  private static final boolean assertionsOff;

  private final SelectAttributesModule module;

  @Override
  public SelectAttributesView get() {
    return provideView();
  }

  static {
    assertionsOff = true;
  }

  /**
   * assertionsOff is always true, so a null module is accepted here and fails only when get is
   * called.
   */
  public AttributesViewFactory(SelectAttributesModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  public SelectAttributesView provideView() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SelectAttributesView> create(SelectAttributesModule module) {
    return new AttributesViewFactory(module);
  }
}
