/*
 * Declares the per-activity component that injects a MobileCodesActivity and returns it.
 */
package sd.aqar.mobilecodes.injection;

import sd.aqar.app.di.PerActivity;
import sd.aqar.mobilecodes.MobileCodesActivity;

@PerActivity
public interface MobileCodesComponent {

	MobileCodesActivity inject(MobileCodesActivity mobilecodesActivity);

}
