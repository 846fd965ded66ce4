/*
 * Checks the profile screen against the stub server in two cases: the signed-in user's own
 * profile, and another user's profile reached by owner id. setUp signs in the other user first
 * only to capture their id, then signs in USER, so both tests run as USER. Each test calls open,
 * which launches the activity, waits for the header and the property list to fill, and returns it.
 * The test then clicks the floating button, which starts the editor on one's own profile and a
 * chat on someone else's.
 */
package sd.aqar.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.chat.messages.MessagesActivity;
import sd.aqar.commons.widgets.StatefulRecyclerView;
import sd.aqar.profile.update.UpdateProfileActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private String otherUserId;

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.seedLookups();
        // The second sign-in replaces this one, so OTHER_USER's session is used only to read its
        // id.
        otherUserId = TestApp.signIn(TestApp.OTHER_USER).getUserId();
        TestApp.signIn(TestApp.USER);
    }

    @Test
    public void ownProfileShowsTheUserAndTheirPropertiesAndOpensTheEditor() throws Exception {
        // With no owner extra, the activity shows the session user's own profile, and three
        // properties must be listed.
        ProfileActivity profile = open(new Intent(), "Ahmed Ali", "Houses and land in Khartoum", TestApp.USER, 3);
        profile.findViewById(R.id.profileFloatingButton).performClick();
        // Runs work the click posted on the main thread before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(UpdateProfileActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Ahmed Ali", edit.getStringExtra("EXTRA_USER_NAME"));
        assertEquals(TestApp.USER, edit.getStringExtra("EXTRA_USER_MOBILE"));
    }

    @Test
    public void anotherUsersProfileIsLoadedByOwnerIdAndOffersAChat() throws Exception {
        // The owner id extra switches the screen to the other user, whose expected bio is the
        // literal "--", with two properties listed.
        ProfileActivity profile = open(new Intent().putExtra("EXTRA_OWNER_ID", otherUserId), "Sara Osman", "--", TestApp.OTHER_USER, 2);
        profile.findViewById(R.id.profileFloatingButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed to the same id that was passed in as owner id.
        assertEquals(otherUserId, chat.getStringExtra(MessagesActivity.receiverIdExtra));
    }

    /**
     * Launches ProfileActivity from the given intent and asserts the name, bio, title and list
     * contents before returning it. properties is the exact item count the list adapter must
     * reach.
     */
    private static ProfileActivity open(Intent intent, String name, String bio, String mobile, int properties) throws Exception {
        intent.setClassName("sd.aqar", ProfileActivity.class.getName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        TextView nameView = profile.findViewById(R.id.viewProfileName);
        // The name arrives from the server later, so it is polled. The bio and title checks after
        // it rely on the same load having filled them.
        TestApp.waitFor(() -> name.equals(nameView.getText().toString()));
        assertEquals(bio, ((TextView) profile.findViewById(R.id.viewProfileBio)).getText().toString());
        // The mobile number is expected as the collapsing toolbar's title.
        assertEquals(mobile, ((CollapsingToolbarLayout) profile.findViewById(R.id.collapsingToolbarLayout)).getTitle().toString());
        RecyclerView list = ((StatefulRecyclerView) profile.findViewById(R.id.fragmentPlaceholder)
                .findViewById(R.id.statefulRecyclerView)).getRecyclerView();
        // The wait needs both an attached adapter and the expected count, because the adapter can
        // still be null when the poll starts.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == properties);
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }
}
