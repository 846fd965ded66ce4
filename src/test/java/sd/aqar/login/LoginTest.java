/*
 * Drives the login flow end to end against the stub server: the login screen checks the typed
 * number and starts the SMS screen, where a typed code, a code read from an incoming SMS, or the
 * countdown's support and resend actions lead to MainActivity, while Facebook sign-in skips the
 * SMS step. The tests never let Robolectric start activities on its own: next takes each intent
 * from the activity's started queue, and smsScreen builds the SMS screen from that intent.
 * Computation timers run on the shared TestScheduler, so the countdown moves only when tick
 * advances it.
 */
package sd.aqar.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.app.UserPreferences;
import sd.aqar.properties.MainActivity;
import sd.aqar.smsverification.SmsVerificationActivity;
import sd.aqar.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Replaces the computation scheduler in setUp, so timers scheduled there fire only when a test
     * advances this clock.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Read from the app's component, so assertions see the same stored session that the screens
     * write.
     */
    private UserPreferences session;
    /** The SMS screens opened, stopped at the end so that they leave the event bus. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        session = TestApp.component().session();
        // Must be hooked before any screen is built, or the countdown would capture the real
        // scheduler.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
    }

    @After
    public void tearDown() {
        // Undoes the hook so later test classes get real schedulers again.
        RxJavaHooks.reset();
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    @Test
    public void mobileLoginStoresTheSessionAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText number = login.findViewById(R.id.mobileNumberEditText);
        // "12" is too short to pass, so the click leaves an error on the field and starts nothing.
        pickCountry(login, "SD");
        number.setText("12");
        login.findViewById(R.id.loginButton).performClick();
        assertNotNull(number.getError());
        assertNull(shadowOf(login).getNextStartedActivity());

        // The number is typed with a leading zero here and without one in the other tests;
        // smsScreen asserts that both become TestApp.USER.
        Activity sms = smsScreen(login, "0912345678");
        assertEquals(TestApp.USER, ((TextView) sms.findViewById(R.id.mobileNumberTextView)).getText().toString());
        enterCode(sms, StubServer.lastSmsCode(TestApp.USER));

        assertEquals(MainActivity.class.getName(), next(sms).getComponent().getClassName());
        assertFalse(session.getUserPassword().isEmpty());
        assertEquals("Ahmed Ali", session.getUserName());
        assertEquals(TestApp.USER, session.getUserMobile());
    }

    @Test
    public void wrongCodeIsRefusedAndTheSmsReceiverCodeSignsIn() throws Exception {
        Activity sms = smsScreen(Robolectric.buildActivity(LoginActivity.class).setup().get(), "912345678");
        String code = StubServer.lastSmsCode(TestApp.USER);
        // Picks a code that differs from the real one whatever it is: "0000" unless the server
        // sent "0000", then "1111".
        enterCode(sms, code.equals("0000") ? "1111" : "0000");
        TestApp.waitFor(() -> sms.getString(R.string.not_valid_passcode).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(sms).getNextStartedActivity());
        assertTrue(TextUtils.isEmpty(session.getUserPassword()));

        // Builds the system SMS broadcast: the pdus extra holds one PDU from smsPdu, and the
        // format extra names the 3gpp layout it uses.
        Intent received = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{smsPdu("+249111", "Your verification code is " + code)})
                .putExtra("format", "3gpp");
        // The broadcast is sent with RECEIVE_SMS as a required permission, so the app must hold it
        // for the receiver to get the message.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BROADCAST_SMS, Manifest.permission.RECEIVE_SMS);
        RuntimeEnvironment.getApplication().sendBroadcast(received, Manifest.permission.RECEIVE_SMS);

        assertEquals(MainActivity.class.getName(), next(sms).getComponent().getClassName());
        // The receiver has put the code from the SMS body into the field, and that code is the one
        // that signs in.
        assertEquals(code, ((EditText) sms.findViewById(R.id.passCodeEditText)).getText().toString());
        assertFalse(TextUtils.isEmpty(session.getUserPassword()));
    }

    @Test
    public void countdownReportsTheMissingSmsOffersSupportAndResends() throws Exception {
        Activity sms = smsScreen(Robolectric.buildActivity(LoginActivity.class).setup().get(), "912345678");
        TextView timer = sms.findViewById(R.id.timerTextView);
        // The countdown shows "60" once its first emission, due at time zero, has run;
        // triggerActions releases only actions already due, so the clock does not move.
        TestApp.waitFor(() -> {
            clock.triggerActions();
            return "60".equals(timer.getText().toString());
        });
        // 48 seconds after "60" the timer reads "12", and no missing-SMS report has reached the
        // server yet.
        tick(48);
        assertEquals("12", timer.getText().toString());
        assertEquals("null", StubServer.received("support_mobile_codes"));

        // One more second, 49 in all, sends the report with the user's number, while the support
        // link stays hidden.
        tick(1);
        TestApp.waitFor(() -> StubServer.received("support_mobile_codes").contains(TestApp.USER));
        View support = sms.findViewById(R.id.callSupportTextView);
        assertEquals(View.GONE, support.getVisibility());

        // At 59 seconds in all, both the call-support link and the Facebook button are shown.
        tick(10);
        assertEquals(View.VISIBLE, support.getVisibility());
        assertEquals(View.VISIBLE, sms.findViewById(R.id.facebookLogin).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        support.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(sms).getNextStartedActivity().getAction());
        TestApp.waitFor(() -> StubServer.received("support_requests").contains("CALL_FOR_SMS_ACTIVATION"));
        assertTrue(StubServer.received("support_requests").contains(TestApp.USER));

        shadowOf(Looper.getMainLooper()).idle();
        // Asking for a new code restarts the countdown, showing the timer and hiding the support
        // link again; the newest code then signs in.
        sms.findViewById(R.id.requestPasscodeTextView).performClick();
        TestApp.waitFor(() -> timer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, support.getVisibility());
        enterCode(sms, StubServer.lastSmsCode(TestApp.USER));
        assertEquals(MainActivity.class.getName(), next(sms).getComponent().getClassName());
    }

    @Test
    public void facebookLoginSignsInTheSameAccountEachTime() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View facebook = login.findViewById(R.id.facebookLogin);
        facebook.performClick();
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        String userId = session.getUserId();
        String token = session.getUserPassword();
        assertNotNull(userId);

        // A second Facebook login keeps the same user id but stores a new token.
        facebook.performClick();
        next(login);
        assertEquals(userId, session.getUserId());
        assertNotEquals(token, session.getUserPassword());
    }

    /** Lets the countdown run for some seconds, one at a time as a phone would. */
    private void tick(int seconds) {
        // Advancing and idling once per second lets the UI handle each emission before the next
        // second is released.
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void pickCountry(Activity login, String iso) {
        Spinner spinner = login.findViewById(R.id.countrySpinner);
        // Every item whose ISO code matches is selected, so with duplicates the last one wins;
        // with no match the selection stays as it was.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((Country) spinner.getItemAtPosition(i)).getIsoCode().equals(iso)) spinner.setSelection(i);
        }
    }

    /** Asks for a code from the login screen and opens the SMS screen it starts. */
    private Activity smsScreen(Activity login, String typed) throws Exception {
        // Runs main-thread work still pending before the form is filled.
        shadowOf(Looper.getMainLooper()).idle();
        pickCountry(login, "SD");
        ((EditText) login.findViewById(R.id.mobileNumberEditText)).setText(typed);
        login.findViewById(R.id.loginButton).performClick();
        Intent intent = next(login);
        assertEquals(SmsVerificationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(TestApp.USER, intent.getStringExtra(SmsVerificationActivity.mobileExtraKey));
        // The intent caught from the login screen is used to build the SMS screen, so the extras
        // it carries reach that screen.
        ActivityController<SmsVerificationActivity> screen = Robolectric.buildActivity(SmsVerificationActivity.class, intent).setup();
        // Kept so that tearDown can pause, stop and destroy it.
        screens.add(screen);
        return screen.get();
    }

    private static void enterCode(Activity sms, String code) {
        ((EditText) sms.findViewById(R.id.passCodeEditText)).setText(code);
        // Lets work posted by the text change run before verify is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        sms.findViewById(R.id.verifyButton).performClick();
    }

    private static Intent next(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        // The assignment inside the condition takes the intent off the activity's queue, so each
        // call returns the next started activity; the one-element array carries it out of the
        // lambda.
        TestApp.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** A GSM SMS-DELIVER PDU with a UCS-2 body. */
    private static byte[] smsPdu(String from, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // Drops the leading '+', so "+249111" gives six digits, and that digit count is written as
        // the address length.
        String digits = from.substring(1);
        pdu.write(0);
        pdu.write(0x04);
        pdu.write(digits.length());
        pdu.write(0x91);
        // Packs two digits per byte with the second digit in the high nibble: "249111" gives 0x42,
        // 0x19 and 0x11; an odd last digit is paired with 0xF.
        for (int i = 0; i < digits.length(); i += 2) {
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            pdu.write(high << 4 | (digits.charAt(i) - '0'));
        }
        pdu.write(0);
        pdu.write(0x08);
        byte[] stamp = {0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00};
        pdu.write(stamp, 0, stamp.length);
        // UTF-16BE takes two bytes per character here, so a body of n characters gives a length
        // byte of 2n.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }
}
