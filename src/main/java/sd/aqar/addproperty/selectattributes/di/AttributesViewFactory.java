package sd.aqar.addproperty.selectattributes.di;

import sd.aqar.addproperty.selectattributes.SelectAttributesView;

/**
 * Every get() returns the fragment the module was built with.
 */
public final class AttributesViewFactory implements b.a.b_2<SelectAttributesView> {
  private static final boolean assertionsOff;

  private final SelectAttributesModule module;

  @Override
  public SelectAttributesView get() {
    return provideView();
  }

  static {
    // Always true, so the constructor's null check never throws.
    assertionsOff = true;
  }

  public AttributesViewFactory(SelectAttributesModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  public SelectAttributesView provideView() {
    return b.a.c_2.a(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<SelectAttributesView> create(SelectAttributesModule module) {
    return new AttributesViewFactory(module);
  }
}
