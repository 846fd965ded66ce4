/*
 * Contract for injecting a FillDetailsFragment; the generated implementation fills the fragment
 * and returns that same instance.
 */
package sd.aqar.addproperty.filldetails.di;

import sd.aqar.addproperty.filldetails.FillDetailsFragment;
import sd.aqar.app.di.PerActivity;

@PerActivity
public interface FillDetailsComponent {
    FillDetailsFragment inject(FillDetailsFragment item);
}
