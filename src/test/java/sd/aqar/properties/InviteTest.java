/*
 * Checks the invite item in the main drawer. The item copies a link to the clipboard. When a user
 * is signed in, it also shows that link in a dialog with a share icon. Signed in, the link must
 * contain /users/ followed by the user's id and a query string. Signed out, the copied text must
 * equal the app_invite_default_link string.
 */
package sd.aqar.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sd.aqar.R;
import sd.aqar.TestApp;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.seedLookups();
    }

    @Test
    public void signedInMakesCopiesAndSharesALinkForTheUser() {
        String userId = TestApp.signIn(TestApp.USER).getUserId();
        // The sign-in happens before the activity is built, so the invite link can carry this
        // user's id.
        MainActivity activity = invite();

        String link = copied(activity);
        // The link itself is the failure message, so a mismatch shows what was actually copied.
        assertTrue(link, link.contains("/users/" + userId + "?"));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(link, ((TextView) dialog.getCustomView().findViewById(R.id.linkTextView)).getText().toString());

        // The share icon must start an ACTION_SEND intent that is limited to one messaging app
        // package and carries the same link as its text.
        dialog.getCustomView().findViewById(R.id.whatsappIconImageView).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void signedOutCopiesTheDefaultLink() {
        MainActivity activity = invite();
        assertEquals(activity.getString(R.string.app_invite_default_link), copied(activity));
    }

    private static MainActivity invite() {
        // Builds a fresh MainActivity and fires the invite item straight through the drawer menu,
        // without opening the drawer.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.action_invite, 0);
        return activity;
    }

    private static String copied(Context context) {
        // Reads the first clip item's text. If the invite action copied nothing, the primary clip
        // would be null and this line would throw.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
