/*
 * Contract for filling in a PropertyDetailsFragment's injected members and handing the same
 * fragment back.
 */
package sd.aqar.propertydetails.di;

import sd.aqar.app.di.PerActivity;
import sd.aqar.propertydetails.PropertyDetailsFragment;

@PerActivity
public interface PropertyDetailsFragmentInjector {
    PropertyDetailsFragment injectFragment(PropertyDetailsFragment fragment);
}
