package sd.aqar.smsverification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sd.aqar.util.StringHolder;

/**
 * Reads the 4-digit activation code from an incoming SMS and posts it on EventBus as a
 * StringHolder, where SmsVerificationFragment fills it in and submits it.
 */
public class SmsReceiver extends BroadcastReceiver {

    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4}(?!\\d)");

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            if (message != null) {
                body.append(message.getMessageBody());
            }
        }
        Matcher matcher = CODE.matcher(body);
        if (matcher.find()) {
            EventBus.getDefault().post(new StringHolder(matcher.group()));
        }
    }
}
