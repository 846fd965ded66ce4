/*
 * Hosts the SMS verification screen by inflating its layout; the fragment reads the launching
 * intent using the static key and flag value defined here.
 */
package sd.aqar.smsverification;

import android.os.Bundle;

import sd.aqar.R;
import sd.aqar.commons.BaseActivity;

public class SmsVerificationActivity extends BaseActivity {

    public static int newTaskFlag = 1;
    public static int defaultFlag = 1;
    public static String mobileExtraKey = "MOBILE_EXTRA_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verification);
    }
}
