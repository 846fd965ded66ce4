/*
 * Robolectric tests for MessagesActivity against the StubServer. setUp signs in the other user and
 * then USER. The static send helper posts messages through the app's own use case, and
 * ConversationsTest reuses it. The tests check four things: opening a thread marks it seen and
 * pages in older messages, text and captioned images are sent, a thread started from property
 * details carries the ad number and links back, and two quick sends both land. The row helper lays
 * the list out by hand so that rows can be read.
 */
package sd.aqar.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.app.UserPreferences;
import sd.aqar.chat.messages.MessagesActivity;
import sd.aqar.chat.messages.imagepreview.ImagePreviewActivity;
import sd.aqar.chat.messages.imagepreview.ImageZoomActivity;
import sd.aqar.commons.widgets.StatefulGroupView;
import sd.aqar.commons.widgets.StatefulRecyclerView;
import sd.aqar.data.chat.ChatApiImpl;
import sd.aqar.data.chat.ChatRetrofitService;
import sd.aqar.domain.chat.MessageParams;
import sd.aqar.domain.chat.SendMessageUseCase;
import sd.aqar.domain.chat.models.Message;
import sd.aqar.propertydetails.PropertyDetailsActivity;
import sd.aqar.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /** Seeded by the server stand-in: property 6 belongs to Sara (OTHER_USER), ad number A1006. */
    private static final String PROPERTY_ID = "6", AD_NUMBER = "A1006";

    /**
     * Set in setUp. USER signs in last, so the app's session belongs to "me".
     */
    private String me, saraId, saraToken;

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        UserPreferences sara = TestApp.signIn(TestApp.OTHER_USER);
        saraId = sara.getUserId();
        saraToken = sara.getUserPassword();
        me = TestApp.signIn(TestApp.USER).getUserId();
    }

    /** Sends a text message through the app's own send path (use case, ChatApiImpl, Retrofit) with a sender's session. */
    static Message send(String token, String senderId, String receiverId, String text) {
        MessageParams params = MessageParams.create();
        params.setMessage(text);
        params.setRecipientId(receiverId);
        params.setUserId(senderId);
        params.setUserPassword(token);
        // toBlocking().first() waits for the server's reply, so the returned Message carries the
        // conversation id the server assigned.
        return new SendMessageUseCase(new ChatApiImpl(TestApp.component().retrofit().create(ChatRetrofitService.class)))
                .sendMessage(params).toBlocking().first();
    }

    /** Opens a thread and waits until its first page is shown, which replaces whatever the list held before. */
    private static ActivityController<MessagesActivity> open(Intent intent) throws Exception {
        // setup() runs the whole create-start-resume cycle. The wait then lasts until the list
        // leaves PROGRESS_STATE.
        ActivityController<MessagesActivity> thread = Robolectric.buildActivity(MessagesActivity.class, intent).setup();
        StatefulRecyclerView view = thread.get().findViewById(R.id.statefulRecyclerView);
        TestApp.waitFor(() -> view.getState() != StatefulGroupView.ViewState.PROGRESS_STATE);
        return thread;
    }

    private static RecyclerView list(Activity activity) {
        return ((StatefulRecyclerView) activity.findViewById(R.id.statefulRecyclerView)).getRecyclerView();
    }

    static View row(RecyclerView list, int position) {
        // Scrolling first brings the row into range. An exact 480 by 800 measure and layout then
        // creates it, because findViewByPosition returns null for rows not laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static Intent thread(String conversationId, String receiverId, String receiverName) {
        // A null conversation id is allowed and stands for a thread with no conversation yet.
        return new Intent().putExtra(MessagesActivity.conversationIdExtra, conversationId)
                .putExtra(MessagesActivity.receiverIdExtra, receiverId)
                .putExtra(MessagesActivity.receiverNameExtra, receiverName);
    }

    @Test
    public void openingAThreadMarksItSeenListsItsMessagesAndPagesOlderOnes() throws Exception {
        // The loop sends messages 1 to 21 and the next line sends message 22, 22 in all; only the
        // last reply's conversation id is kept.
        for (int i = 1; i < 22; i++) send(saraToken, saraId, me, "message " + i);
        String conversationId = send(saraToken, saraId, me, "message 22").getConversationId();

        MessagesActivity activity = open(thread(conversationId, saraId, "Sara Osman")).get();
        RecyclerView list = list(activity);
        // The first page holds 20 messages with the newest last, so message 22 is row 19.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Opening the thread sends a PUT to the conversation, which marks it seen.
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.startsWith("PUT ") && r.endsWith("/conversations/" + conversationId)));
        assertEquals("message 22", ((TextView) row(list, 19).findViewById(R.id.messageTextView)).getText().toString());

        // Laying out row 0, the oldest shown, makes the list load the older page through a request
        // carrying previous=, which brings the total to 22.
        row(list, 0);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 22);
        assertEquals("message 1", ((TextView) row(list, 0).findViewById(R.id.messageTextView)).getText().toString());
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.startsWith("GET ") && r.contains("previous=")));
    }

    @Test
    public void sendsTextFromAProfileThreadAndImageThroughThePreview() throws Exception {
        // As ProfileActivity.openChat starts it: no conversation yet.
        MessagesActivity activity = open(thread(null, saraId, "Sara Osman")).get();
        RecyclerView list = list(activity);
        ((EditText) activity.findViewById(R.id.newMessageEditText)).setText("Hello Sara");
        activity.findViewById(R.id.sendMessageButton).performClick();
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Hello Sara", ((TextView) row(list, 0).findViewById(R.id.messageTextView)).getText().toString());

        activity.findViewById(R.id.addMediaImageView).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The picker's class is read from the recorded intent. Its activity is built and its
        // result handed back, which leads the thread to start ImagePreviewActivity.
        Activity picked = Robolectric.buildActivity(Class.forName(picker.getComponent().getClassName()).asSubclass(Activity.class), picker).setup().get();
        shadowOf(activity).receiveResult(picker, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ImagePreviewActivity previewActivity = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        ((EditText) previewActivity.findViewById(R.id.captionEditText)).setText("The gate");
        previewActivity.findViewById(R.id.sendImageButton).performClick();
        // The preview's send sets a result with the caption. Handing that result back makes the
        // thread send the image as the second message.
        shadowOf(activity).receiveResult(preview, shadowOf(previewActivity).getResultCode(), shadowOf(previewActivity).getResultIntent());

        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        View attachment = row(list, 1).findViewById(R.id.attachmentImageView);
        assertEquals(View.VISIBLE, attachment.getVisibility());
        attachment.performClick();
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals("The gate", zoom.getStringExtra("EXTRA_TITLE"));
        // The image's URL points under the server's files path.
        assertTrue(zoom.getStringExtra("EXTRA_URL").startsWith(StubServer.baseUrl() + "files/"));
        ImageZoomActivity zoomed = Robolectric.buildActivity(ImageZoomActivity.class, zoom).setup().get();
        assertEquals("The gate", ((TextView) zoomed.findViewById(R.id.zoomTitleTextView)).getText().toString());

        // a second send while the first is still out keeps both (a tap's handler, as a later frame
        // calls it once the click debouncing has let go)
        EditText input = activity.findViewById(R.id.newMessageEditText);
        input.setText("one");
        // onSendClicked is called directly, so no debouncing applies. The two earlier messages
        // plus these two make 4.
        activity.onSendClicked();
        input.setText("two");
        activity.onSendClicked();
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aThreadFromPropertyDetailsSendsTheAdNumberAndLinksToTheProperty() throws Exception {
        // As PropertyDetailsFragment.contactOwner starts it.
        Intent intent = thread(null, saraId, "Sara Osman").putExtra(MessagesActivity.propertyIdExtra, PROPERTY_ID)
                .putExtra(MessagesActivity.adNumberExtra, AD_NUMBER);
        MessagesActivity activity = open(intent).get();
        RecyclerView list = list(activity);
        EditText input = activity.findViewById(R.id.newMessageEditText);
        // Opening from a property prefills the input with "#" followed by the ad number.
        assertTrue(input.getText().toString().contains("#" + AD_NUMBER));
        activity.findViewById(R.id.sendMessageButton).performClick();
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);

        TextView text = row(list, 0).findViewById(R.id.messageTextView);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The sent text carries exactly one clickable span. Clicking it starts
        // PropertyDetailsActivity with the property parcelled in EXTRA_PROPERTY.
        assertEquals(1, links.length);
        links[0].onClick(text);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PropertyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertNotNull(details.getParcelableExtra("EXTRA_PROPERTY"));
    }
}
