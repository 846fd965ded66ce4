/*
 * Component interface for the map screen: inject fills a PropertyMapFragment's dependencies and
 * returns it.
 */
package sd.aqar.properties.map.di;

import sd.aqar.app.di.PerActivity;
import sd.aqar.properties.map.PropertyMapFragment;

/**
 * @see PropertyMapModule
 */
@PerActivity
public interface PropertyMapInjector {
  PropertyMapFragment inject(PropertyMapFragment propertyMapFragment);
}
