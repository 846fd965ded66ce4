/*
 * Robolectric tests of push handling and notification-token upload, run against the stub server.
 * push hands a data map to a newly built messaging service as if it had arrived from Firebase.
 * tapNotification returns the intent that notification 0 would start when tapped. The chat test
 * checks the notification's target thread and that the message also appears in a thread already
 * open. The link test checks that onboarding opens with a dialog. The token tests check that a new
 * token becomes pending job 3 for UpdateUserNotificationService, and that running that work sends
 * and stores the token only when signed in, and only once.
 */
package sd.aqar.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.app.UserPreferences;
import sd.aqar.chat.messages.MessagesActivity;
import sd.aqar.commons.widgets.StatefulGroupView;
import sd.aqar.commons.widgets.StatefulRecyclerView;
import sd.aqar.onboarding.OnBoardingActivity;
import sd.aqar.properties.MainActivity;
import sd.aqar.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        // The application context gives access to the job scheduler and notification manager that
        // the tests inspect.
        app = RuntimeEnvironment.getApplication();
    }

    /** The token work queued for UpdateUserNotificationService (job id 3), or null. */
    private JobInfo tokenJob() {
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(3);
        // This dereferences job, so the test fails here when no job with id 3 is pending.
        assertEquals(UpdateUserNotificationService.class.getName(), job.getService().getClassName());
        return job;
    }

    private static void push(Map<String, String> data) {
        // Each push goes through a new service instance. The message id is always "m1".
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("m1", data, null));
    }

    /** The intent the last notification opens when tapped. */
    private Intent tapNotification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 is read after each push, so the second chat push is expected to
        // replace the first under the same id.
        Notification notification = shadowOf(nm).getNotification(0);
        assertNotNull(notification);
        // The saved intent of the content PendingIntent is what a tap on the notification would
        // start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aChatPushNotifiesOpensTheThreadAndShowsInAnOpenThread() throws Exception {
        TestApp.signIn(TestApp.USER);
        // The open thread is conversation 40 with receiver 3, the same ids the pushed message
        // carries.
        MessagesActivity thread = Robolectric.buildActivity(MessagesActivity.class, new Intent()
                .putExtra(MessagesActivity.conversationIdExtra, "40")
                .putExtra(MessagesActivity.receiverIdExtra, "3")).setup().get();
        StatefulRecyclerView view = thread.findViewById(R.id.statefulRecyclerView);
        RecyclerView list = view.getRecyclerView();
        // The thread's first page replaces the list, so the push comes once it is shown.
        TestApp.waitFor(() -> view.getState() != StatefulGroupView.ViewState.PROGRESS_STATE);

        Map<String, String> data = new HashMap<>();
        data.put("type", "chat-notification");
        // The chat message arrives as a JSON string inside the data map. Its conversation 40
        // matches the open thread.
        data.put("chat_message", "{\"conversation_id\":\"40\",\"created_at\":\"2024-05-10 14:03:00\",\"sender_id\":\"3\","
                + "\"message_id\":\"41\",\"receiver_id\":\"2\",\"message\":\"Still free?\",\"files\":[{\"file_id\":\"7\","
                + "\"file_name\":\"a.png\",\"mime_type\":\"image/png\",\"owner_id\":\"3\",\"thumbnail_url\":\"u\",\"url\":\"u\"}]}");
        push(data);
        // The first page has already been shown, so a count of 1 means the pushed message was
        // added to the open list.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);

        Intent open = tapNotification();
        assertEquals(MessagesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("40", open.getStringExtra(MessagesActivity.conversationIdExtra));
        assertEquals("3", open.getStringExtra(MessagesActivity.receiverIdExtra));

        // a later push for another thread opens that thread
        data.put("chat_message", data.get("chat_message").replace("\"conversation_id\":\"40\"", "\"conversation_id\":\"50\""));
        // Only the conversation id changes. The notification must now open thread 50, even though
        // thread 40 is still open.
        push(data);
        assertEquals("50", tapNotification().getStringExtra(MessagesActivity.conversationIdExtra));
    }

    @Test
    public void aLinkPushOpensTheOnboardingDownloadDialog() {
        Map<String, String> data = new HashMap<>();
        data.put("type", "link");
        data.put("url", "https://example.com/app");
        data.put("dialog_title_en", "New version");
        data.put("dialog_content_en", "Download it now");
        data.put("dialog_title_ar", "إصدار جديد");
        data.put("dialog_content_ar", "حمله الآن");
        // The dialog title and content are supplied in both English and Arabic.
        push(data);

        Intent open = tapNotification();
        assertEquals(OnBoardingActivity.class.getName(), open.getComponent().getClassName());
        // Starting onboarding with the notification's intent must show a dialog immediately.
        Robolectric.buildActivity(OnBoardingActivity.class, open).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aNewTokenIsSentOnceAndStored() throws Exception {
        // onNewToken only queues work. The test runs that work itself below.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-1");
        tokenJob();

        // The system runs the queued work: signed out it keeps the token unsent and unstored;
        // signed in it sends it, and a second run with the same token sends nothing.
        Intent work = new Intent().putExtra(UpdateUserNotificationService.EXTRA_REFRESH_TOKEN, "token-1");
        UpdateUserNotificationService service = Robolectric.buildService(UpdateUserNotificationService.class).create().get();
        // Clearing the session makes the first run take place signed out.
        TestApp.component().session().clear();
        service.onHandleWork(work);
        assertTrue(TextUtils.isEmpty(TestApp.component().session().getGcmToken()));
        // signIn returns the session's preferences, which are read below for the stored token.
        UserPreferences session = TestApp.signIn(TestApp.USER);
        service.onHandleWork(work);
        // A second run with the same token, already stored, must send no further request.
        service.onHandleWork(work);
        // Counts POST requests whose path ends in /notification_tokens, across both signed-in
        // runs.
        assertEquals(1, StubServer.requests().stream().filter(r -> r.startsWith("POST ") && r.endsWith("/notification_tokens")).count());
        assertEquals("token-1", session.getGcmToken());
    }

    @Test
    public void theMainScreenSignedInQueuesTheToken() throws Exception {
        TestApp.signIn(TestApp.USER);
        // Lookups are seeded here because this class's setUp does not seed them, and the main
        // screen is built next.
        TestApp.seedLookups();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Queuing happens asynchronously after the main screen starts, so this polls for job 3
        // before checking its service.
        TestApp.waitFor(() -> ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(3) != null);
        tokenJob();
    }
}
