/*
 * Robolectric tests for the conversations list on MainActivity's chat tab. One test has a second
 * user send a message through MessagesTest.send, then expects one row with the sender, the last
 * message, a time and an unseen count of 1. Tapping that row must start MessagesActivity with the
 * conversation's id. Signed out, the same tab must end in the business error state with the login
 * prompt.
 */
package sd.aqar.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.app.UserPreferences;
import sd.aqar.chat.messages.MessagesActivity;
import sd.aqar.commons.widgets.StatefulGroupView;
import sd.aqar.commons.widgets.StatefulRecyclerView;
import sd.aqar.properties.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {
    /**
     * Set by showChatTab and read afterwards to find the activities the list starts.
     */
    private MainActivity host;

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.seedLookups();
    }

    /** Opens MainActivity's chat tab, as a tap on it does. */
    private StatefulRecyclerView showChatTab() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) host.findViewById(R.id.bottomNavigation)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return host.findViewById(R.id.contentView).findViewById(R.id.statefulRecyclerView);
    }

    @Test
    public void listsTheSignedInUsersConversations() throws Exception {
        // The other user signs in first, to get an id and token for sending. USER signs in last,
        // so the session is USER's when the tab loads.
        UserPreferences sara = TestApp.signIn(TestApp.OTHER_USER);
        String saraId = sara.getUserId(), saraToken = sara.getUserPassword();
        String me = TestApp.signIn(TestApp.USER).getUserId();
        String conversationId = MessagesTest.send(saraToken, saraId, me, "Is the house still free?").getConversationId();

        RecyclerView list = showChatTab().getRecyclerView();
        // The conversations load asynchronously, so the test waits for the single row.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = MessagesTest.row(list, 0);
        assertEquals("Sara Osman", ((TextView) row.findViewById(R.id.senderName)).getText().toString());
        assertEquals("Is the house still free?", ((TextView) row.findViewById(R.id.lastMessage)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.updateAtTextView)).getText().toString().isEmpty());
        TextView unseen = row.findViewById(R.id.notificationsCountTextView);
        assertEquals(View.VISIBLE, unseen.getVisibility());
        // The one message has not been read yet, so the unseen badge shows 1.
        assertEquals("1", unseen.getText().toString());

        row.performClick();
        Intent thread = shadowOf(host).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), thread.getComponent().getClassName());
        // The row passes the conversation's id on, so the thread opens on that conversation.
        assertEquals(conversationId, thread.getStringExtra(MessagesActivity.conversationIdExtra));
    }

    @Test
    public void signedOutShowsTheLoginPrompt() throws Exception {
        StatefulRecyclerView view = showChatTab();
        // With no one signed in, loading ends in BUSINESS_ERROR_STATE, and that state's text view
        // shows the login prompt.
        TestApp.waitFor(() -> view.getState() == StatefulGroupView.ViewState.BUSINESS_ERROR_STATE);
        assertEquals(host.getString(R.string.please_login_first_conversations),
                ((TextView) view.findViewById(R.id.stateErrorTextView)).getText().toString());
    }
}
