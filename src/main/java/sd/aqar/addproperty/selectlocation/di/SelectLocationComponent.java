/*
 * Declares the one injection entry point, for SelectLocationFragment, under the PerActivity scope.
 */
package sd.aqar.addproperty.selectlocation.di;

import sd.aqar.addproperty.selectlocation.SelectLocationFragment;
import sd.aqar.app.di.PerActivity;

@PerActivity
public interface SelectLocationComponent {

    SelectLocationFragment inject(SelectLocationFragment fragment);

}
