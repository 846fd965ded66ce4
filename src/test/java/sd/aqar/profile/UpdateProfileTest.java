/*
 * Exercises the profile editor against the stub server, starting it the way the own profile's
 * floating button does. One test covers name validation and the saving of name, email, bio and a
 * picked photo. The other changes the mobile number through the SMS verification screen and the
 * editor's handling of its result. Both tests check the saved values by reading the
 * UserPreferences session returned by signIn.
 */
package sd.aqar.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.app.UserPreferences;
import sd.aqar.profile.update.UpdateProfileActivity;
import sd.aqar.properties.MainActivity;
import sd.aqar.smsverification.SmsVerificationActivity;
import sd.aqar.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateProfileTest {
    /**
     * The session from signIn. Tests read values back from it once an activity has finished.
     */
    private UserPreferences session;
    private UpdateProfileActivity update;

    /** Opens the editor the way the own profile's button does. */
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.seedLookups();
        session = TestApp.signIn(TestApp.USER);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The profile loads asynchronously, so the button is polled until it is visible before it
        // is clicked.
        TestApp.waitFor(() -> profile.findViewById(R.id.profileFloatingButton).getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.profileFloatingButton).performClick();
        update = Robolectric.buildActivity(UpdateProfileActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    @Test
    public void nameIsRequiredAndNameEmailBioAndPhotoAreSaved() throws Exception {
        EditText name = update.findViewById(R.id.userNameEditText);
        assertEquals("Ahmed Ali", name.getText().toString());
        // An empty name must be rejected: saving sets an error on the name wrapper and leaves the
        // activity open.
        name.setText("");
        update.findViewById(R.id.saveUpdateUser).performClick();
        assertNotNull(((TextInputLayout) update.findViewById(R.id.userNameWrapper)).getError());
        assertFalse(update.isFinishing());

        name.setText("Ahmed Ali Omer");
        ((EditText) update.findViewById(R.id.emailEditText)).setText("ahmed@example.com");
        ((EditText) update.findViewById(R.id.bioEditText)).setText("Land only");
        // Runs queued main-thread work before the avatar button starts the picker.
        shadowOf(Looper.getMainLooper()).idle();
        update.findViewById(R.id.editAvatarButton).performClick();
        // A real 4x4 PNG is written to the app cache, so the path handed back points to an
        // existing image file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result is delivered by hand: its started intent is answered with RESULT_OK
        // and a one-item path list under EXTRA_IMAGE_PATH.
        shadowOf(update).receiveResult(shadowOf(update).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_IMAGE_PATH", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        shadowOf(Looper.getMainLooper()).idle();
        update.findViewById(R.id.saveUpdateUser).performClick();

        // Saving completes asynchronously. Once the activity is finishing, the session must hold
        // the new values.
        TestApp.waitFor(update::isFinishing);
        assertEquals("Ahmed Ali Omer", session.getUserName());
        assertEquals("ahmed@example.com", session.getUserEmail());
        assertEquals("Land only", session.getUserBio());
        // The stored avatar is a URL on the stub server, not the local file path.
        assertTrue(session.getUserAvatar().startsWith(StubServer.baseUrl()));
    }

    @Test
    public void changedMobileIsVerifiedWithTheSmsCodeAndStored() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the mobile number opens a dialog whose custom view holds the number field and
        // its save button.
        update.findViewById(R.id.mobileTextView).performClick();
        View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        ((EditText) dialog.findViewById(R.id.mobileNumberEditText)).setText("955555555");
        dialog.findViewById(R.id.saveButton).performClick();

        Intent[] verify = new Intent[1];
        // The one-element array lets the lambda keep the first non-null started intent it finds.
        TestApp.waitFor(() -> (verify[0] = shadowOf(update).getNextStartedActivity()) != null);
        // The typed 955555555 must be passed on as +249955555555, with the prefix added.
        assertEquals("+249955555555", verify[0].getStringExtra(SmsVerificationActivity.mobileExtraKey));
        // The verification screen is built from that same intent. The code typed into it is the
        // last one the stub server issued for the new number.
        SmsVerificationActivity sms = Robolectric.buildActivity(SmsVerificationActivity.class, verify[0]).setup().get();
        ((EditText) sms.findViewById(R.id.passCodeEditText)).setText(StubServer.lastSmsCode("+249955555555"));
        shadowOf(Looper.getMainLooper()).idle();
        sms.findViewById(R.id.verifyButton).performClick();

        TestApp.waitFor(sms::isFinishing);
        // The check expects RESULT_OK, the new number saved in the session, and a POST to
        // mobile_codes in the stub server's request log.
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
        assertEquals("+249955555555", session.getUserMobile());
        assertTrue(StubServer.requests().contains("POST /api/v1/mobile_codes"));
        // Returning RESULT_OK to the editor for the verification request must make it start
        // MainActivity.
        shadowOf(update).receiveResult(verify[0], Activity.RESULT_OK, new Intent());
        assertEquals(MainActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
    }
}
