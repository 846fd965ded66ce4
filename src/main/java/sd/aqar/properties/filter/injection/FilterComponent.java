/*
 * Declares the single injection entry point for the filter screen, scoped per activity.
 */
package sd.aqar.properties.filter.injection;

import sd.aqar.app.di.PerActivity;
import sd.aqar.properties.filter.FilterActivity;

@PerActivity
public interface FilterComponent {

    FilterActivity inject(FilterActivity findActivity);
}
