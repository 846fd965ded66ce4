/*
 * Contract for the per-activity injector that fills an AddPropertyActivity's dependencies and
 * returns it.
 */
package sd.aqar.addproperty.di;

import sd.aqar.addproperty.AddPropertyActivity;
import sd.aqar.app.di.PerActivity;

@PerActivity
public interface AddPropertyComponent {
    AddPropertyActivity inject(AddPropertyActivity activity);
}
