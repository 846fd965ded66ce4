/*
 * Checks the dialogs and hints that MainActivity shows from Firebase Remote Config values set by
 * the test. start builds a new MainActivity and idles the main looper, so startup work posted
 * there runs before the assertions. Tests call it again after changing a value or answering a
 * dialog, to check what carries over to the next launch: a campaign opt-out or a tutorial already
 * shown.
 */
package sd.aqar.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import sd.aqar.R;
import sd.aqar.TestApp;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigDialogsTest {
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.seedLookups();
    }

    @Test
    public void newerAppVersionOffersTheUpdateAndForcesItWhenAsked() {
        // A remote version one above the installed version code marks an update as available.
        // Without force update, only a snackbar appears and no dialog is shown.
        FirebaseRemoteConfig.setValue("app_version", String.valueOf(MainActivity.getVersionCode(RuntimeEnvironment.getApplication()) + 1));
        MainActivity activity = start();
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.new_version_is_available_in_store), snackbar.getText().toString());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // app_version stays raised from above, so turning on force update replaces the snackbar
        // with a dialog.
        FirebaseRemoteConfig.setValue("app_force_update", "true");
        activity = start();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.update_force_update_msg), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // After the positive click, the store page is started and the dialog is still showing.
        assertTrue(dialog.isShowing());
        assertEquals("market://details?id=sd.aqar", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void newerCampaignShowsTheInviteDialogUntilTheUserOptsOut() {
        // The campaign dialog is checked with a signed-in user.
        TestApp.signIn(TestApp.USER);
        FirebaseRemoteConfig.setValue("campaign_active", "true");
        FirebaseRemoteConfig.setValue("campaign_version", "2");
        FirebaseRemoteConfig.setValue("campaign_message_en", "Invite and win");
        FirebaseRemoteConfig.setValue("campaign_message_ar", "Invite and win");
        start();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Invite and win", ((TextView) dialog.getCustomView().findViewById(R.id.titleTextView)).getText().toString());
        ((CheckBox) dialog.getCustomView().findViewById(R.id.dontShowAgainCheckBox)).setChecked(true);
        // The checkbox is ticked before the negative button, and after the click the dialog must
        // no longer be showing.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());

        start();
        // A second launch still leaves one shown dialog, so campaign version 2 is not offered
        // again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        FirebaseRemoteConfig.setValue("campaign_version", "3");
        start();
        // Raising the version to 3 shows the campaign again despite the earlier opt-out.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void enabledTutorialRunsOnce() {
        FirebaseRemoteConfig.setValue("enable_tutorial", "true");
        MainActivity activity = start();
        // Advances the looper 700 ms so the tutorial's first toast has appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.tutotrial_categories)));

        ShadowToast.reset();
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // On the second launch no toast appears, so the tutorial ran only once.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
