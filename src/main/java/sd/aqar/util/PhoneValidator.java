/*
 * Checks a mobile number against the region for a numeric country calling code, using
 * libphonenumber. phoneCode must be digits, or Integer.parseInt throws; an unparseable number
 * returns false, and a valid one is logged in E.164 form before the method returns true.
 */
package sd.aqar.util;

import android.util.Log;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneValidator {

    public boolean isValidNumber(String phoneCode, String mobile){
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String isoCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(phoneCode));

        Phonenumber.PhoneNumber numberProto = null;
        try {
            numberProto = phoneUtil.parse(mobile, isoCode);
        } catch (NumberParseException e) {
            return false;
        }

        if(phoneUtil.isValidNumber(numberProto)) {
            Log.v("MobileValidator", "format: " + phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164));
            return true;
        } else {
            return false;
        }
    }
}
