/*
 * Robolectric tests for the about screen and the feedback form, each run against the StubServer
 * started in setUp. One test follows the drawer's about item to AboutActivity and its contact
 * button to FeedbackActivity, checking the class of each intent Robolectric recorded. The other
 * tests fill the form's fields through the text helper and press submit. They then check what
 * reached the server's feedbacks endpoint, the toast, the error on the message wrapper, the
 * progress dialog, and whether the activity finishes.
 */
package sd.aqar.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.properties.MainActivity;
import sd.aqar.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AboutFeedbackTest {
    @Before
    public void setUp() throws Exception {
        // Submitting posts to the server, so it is started before any activity is built.
        TestApp.startServer();
    }

    @Test
    public void drawerAboutOpensAboutAndThenFeedback() throws Exception {
        TestApp.seedLookups();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.action_about_us, 0);
        // Robolectric records a started intent instead of launching it, so the test reads it from
        // the shadow and builds the next activity itself.
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        activity.findViewById(R.id.contactUsButton).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInFeedbackIsPrefilledSentThenThanksAndCloses() throws Exception {
        // Signing in before the build lets setup() prefill the name and mobile fields from the
        // session, which the next two assertions check.
        TestApp.signIn(TestApp.USER);
        final FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("Ahmed Ali", text(activity, R.id.nameWrapper).getText().toString());
        assertEquals(TestApp.USER, text(activity, R.id.mobileWrapper).getText().toString());

        text(activity, R.id.emailWrapper).setText("ahmed@example.com");
        text(activity, R.id.messageWrapper).setText("Please add more cities");
        activity.findViewById(R.id.submitButton).performClick();
        // The send runs off the main thread, so the test polls until the activity finishes, which
        // is what a successful send leads to.
        TestApp.waitFor(() -> activity.isFinishing());

        // The whole posted body is compared as one string, so the field names, their order and
        // their values must all match exactly.
        assertEquals("[{\"full_name\":\"Ahmed Ali\",\"email\":\"ahmed@example.com\",\"mobile\":\"" + TestApp.USER
                + "\",\"message\":\"Please add more cities\"}]", StubServer.received("feedbacks"));
        assertEquals(activity.getString(R.string.thanks_for_contacting), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyMessageShowsItsErrorAndSendsNothing() {
        // No one is signed in here, so nothing is prefilled and name and mobile are typed in by
        // hand.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        text(activity, R.id.nameWrapper).setText("Guest");
        text(activity, R.id.mobileWrapper).setText("0912345678");
        activity.findViewById(R.id.submitButton).performClick();

        TextInputLayout message = activity.findViewById(R.id.messageWrapper);
        // String.valueOf turns an unset error into "null" instead of throwing, so a missing error
        // fails the comparison cleanly.
        assertEquals(activity.getString(R.string.required_field), String.valueOf(message.getError()));
        assertNull(((TextInputLayout) activity.findViewById(R.id.nameWrapper)).getError());
        // With no dialog at all, the progress spinner never appeared, which shows validation
        // stopped the submit before any send.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
        // The expected value for an endpoint that received nothing during this test is the text
        // "null".
        assertEquals("null", StubServer.received("feedbacks"));
    }

    @Test
    public void failedSendDismissesTheSpinnerAndKeepsTheForm() throws Exception {
        final FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        text(activity, R.id.nameWrapper).setText("Guest");
        text(activity, R.id.mobileWrapper).setText("0912345678");
        text(activity, R.id.messageWrapper).setText("Hello");
        // Stopping the server makes the send fail while the form stays filled in.
        StubServer.stop();
        activity.findViewById(R.id.submitButton).performClick();
        // Right after the click, the latest dialog is the spinner that submit shows. It must be
        // showing at once and be dismissed after the failed send, with the activity left open.
        final ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        TestApp.waitFor(() -> !spinner.isShowing());
        assertFalse(activity.isFinishing());
    }

    /**
     * Each form field sits inside a TextInputLayout. The helper takes the wrapper's id and returns
     * the EditText inside it.
     */
    private static EditText text(FeedbackActivity activity, int wrapperId) {
        return ((TextInputLayout) activity.findViewById(wrapperId)).getEditText();
    }
}
