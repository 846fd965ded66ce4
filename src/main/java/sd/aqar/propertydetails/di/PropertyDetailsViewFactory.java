/*
 * Exposes the activity held by PropertyDetailsModule as a PropertyDetailsView through Dagger's
 * Factory interface, with get() forwarding to provideView.
 */
package sd.aqar.propertydetails.di;

import sd.aqar.propertydetails.PropertyDetailsView;

public final class PropertyDetailsViewFactory implements dagger.internal.Factory<PropertyDetailsView> {
  private final PropertyDetailsModule module;

  public PropertyDetailsViewFactory(PropertyDetailsModule module) {    assert module != null;
    this.module = module;
  }

  @Override
  public PropertyDetailsView get() {    return provideView();
  }

  /**
   * The module returns the same stored activity on every call, so this creates nothing. A null
   * activity throws here.
   */
  public PropertyDetailsView provideView() {    return dagger.internal.Preconditions.checkNotNull(module.providePropertyDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PropertyDetailsView> create(PropertyDetailsModule module) {    return new PropertyDetailsViewFactory(module);
  }
}
