/*
 * Declares the one injection entry point that fills a PropertyListFragment's dependencies, scoped
 * per activity.
 */
package sd.aqar.properties.list.injection;

import sd.aqar.app.di.PerActivity;
import sd.aqar.properties.list.PropertyListFragment;

@PerActivity
public interface PropertyListComponent {
    PropertyListFragment inject(PropertyListFragment fragment);
}
