/*
 * Declares one injection entry point: inject fills a SmsVerificationFragment's members and returns
 * that fragment.
 */
package sd.aqar.smsverification.di;

import sd.aqar.app.di.PerActivity;
import sd.aqar.smsverification.SmsVerificationFragment;

@PerActivity
public interface SmsVerificationComponent {
    SmsVerificationFragment inject(SmsVerificationFragment fragment);
}
