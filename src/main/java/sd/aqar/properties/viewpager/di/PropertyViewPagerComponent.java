/*
 * Declares the injector for the pager fragment; inject fills its presenter and returns that
 * fragment.
 */
package sd.aqar.properties.viewpager.di;

import sd.aqar.app.di.PerActivity;
import sd.aqar.properties.viewpager.PropertyViewPagerFragment;

@PerActivity
public interface PropertyViewPagerComponent {
    PropertyViewPagerFragment inject(PropertyViewPagerFragment propertyViewPagerFragment);
}
