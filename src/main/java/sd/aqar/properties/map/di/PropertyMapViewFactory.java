/*
 * Exposes the map screen's view by returning what PropertyMapModule.providePropertyMapView gives,
 * which is the module's fragment, and rejects null with a NullPointerException.
 */
package sd.aqar.properties.map.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.properties.map.PropertyMapView;

public final class PropertyMapViewFactory implements Factory<PropertyMapView> {
  private final PropertyMapModule module;

  @Override
  public PropertyMapView get() {
    return provideMapView();
  }

  public PropertyMapViewFactory(PropertyMapModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The method needs no inputs, so this factory holds only the module.
   */
  public PropertyMapView provideMapView() {
    return Preconditions.checkNotNull(
        module.providePropertyMapView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PropertyMapView> create(
      PropertyMapModule module) {
    return new PropertyMapViewFactory(module);
  }
}
