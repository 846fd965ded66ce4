/*
 * Receives Firebase Cloud Messaging callbacks. A new token is handed to
 * UpdateUserNotificationService as queued background work, and each incoming message becomes one
 * system notification. onMessageReceived picks the tap target and the text from the data payload
 * by its "type" value, and uses the notification payload only when the data map is empty. Chat
 * messages go through parseChatMessage, which also posts the parsed Message on the default
 * EventBus and uses parseFiles for the attachment array. showNotification is static and needs only
 * a Context, so it can be called without a service instance.
 */
package sd.aqar.pushnotification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sd.aqar.R;
import sd.aqar.chat.messages.MessagesActivity;
import sd.aqar.domain.chat.models.Message;
import sd.aqar.domain.chat.models.MessageFile;
import sd.aqar.onboarding.OnBoardingActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFMService";

    /**
     * The token travels as an intent extra, and the work runs later on the JobIntentService
     * thread. That code compares it with the stored token before making any network call.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.v(TAG, "FCM Token: " + s);

        Intent intent = new Intent(this, UpdateUserNotificationService.class);
        intent.putExtra(UpdateUserNotificationService.EXTRA_REFRESH_TOKEN, s);
        UpdateUserNotificationService.enqueue(getApplicationContext(), intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.v(TAG, "FCM Message Id: " + remoteMessage.getMessageId());
        // The default tap target is the onboarding screen, started as a fresh task. The chat
        // branch replaces this intent, while the link branch only adds extras to it.
        Intent intent = new Intent(this, OnBoardingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Every data-payload message keeps the app name as its title; only the
        // notification-payload branch replaces it.
        String title = getString(R.string.app_name);
        String message = "";
        // Check if message contains a data payload.
        Map<String, String> data = remoteMessage.getData();
        // A non-empty data map wins, so a notification payload sent alongside it has its title and
        // body ignored.
        if (data != null && data.size() > 0) {
            Log.v(TAG, "Message data payload: " + data);
            String type = data.get("type");
            if (type != null && type.equals("chat-notification")) {
                ChatPayload payload = parseChatMessage(remoteMessage);
                message = payload.message;
                // An empty message means the chat JSON was absent or failed to parse. The tap then
                // keeps the onboarding intent, but the notification is still shown with an empty
                // body.
                if (!TextUtils.isEmpty(message)) {
                    // CLEAR_TOP with SINGLE_TOP hands the intent to an existing MessagesActivity
                    // instead of stacking a second copy. The sender becomes the receiver from this
                    // user's side, and the name is left blank.
                    intent = new Intent(this, MessagesActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra(MessagesActivity.conversationIdExtra, payload.conversationId);
                    intent.putExtra(MessagesActivity.receiverIdExtra, payload.senderId);
                    intent.putExtra(MessagesActivity.receiverNameExtra, "");
                }
            }else if (type != null && type.equals("link")) {
                // Link extras are copied as they are, and each is null when its key is absent. The
                // Arabic dialog content is also used as the notification body.
                String url = data.get("url");
                intent.putExtra("url", url);
                intent.putExtra("dialog_title_ar", data.get("dialog_title_ar"));
                intent.putExtra("dialog_title_en", data.get("dialog_title_en"));
                intent.putExtra("dialog_content_ar", data.get("dialog_content_ar"));
                intent.putExtra("dialog_content_en", data.get("dialog_content_en"));
                intent.putExtra("play_package", data.get("play_package"));
                message = data.get("dialog_content_ar");
            }
            else {
                message = data.get("message");
            }
        } else {
            // Check if message contains a notification payload.
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            // With neither payload, the title stays the app name and the body stays empty.
            if (notification != null) {
                Log.v(TAG, "Message Notification Body: " + notification.getBody());
                title = notification.getTitle();
                message = notification.getBody();
            }
        }

        showNotification(this, title, message, intent);
    }

    public static void showNotification(Context context, String title, String body, Intent intent) {

        // Request code 0 is shared by every call; FLAG_ONE_SHOT lets the PendingIntent fire only
        // once, and FLAG_UPDATE_CURRENT carries the latest extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        int colorId = ContextCompat.getColor(context, R.color.colorPrimary);
        // Distinct colour for dev builds
        if ("prod".equals("dev")) {
            colorId = ContextCompat.getColor(context, R.color.red_700);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "app_notification")
                .setSmallIcon(R.drawable.ic_white_notification)
                .setContentTitle(title)
                .setColor(colorId)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Every notification uses id 0 on channel "app_notification", so each call replaces the
        // previous one instead of adding another. Auto-cancel removes it once it is tapped.
        notificationManager.notify(0, notificationBuilder.build());
    }


    /**
     * Reads the JSON string under "chat_message", or under "message" when that key is absent. It
     * fills both a ChatPayload for the notification and a Message for the EventBus. The Message is
     * posted even when there is no JSON or parsing fails, and then it carries only the fields set
     * before that point.
     */
    public ChatPayload parseChatMessage(RemoteMessage remoteMessage) {
        Message chatMessage = new Message();
        Map<String, String> remoteMessageData = remoteMessage.getData();

        ChatPayload payload = new ChatPayload();
        payload.message = "";
        try {
            String data;
            if (remoteMessageData.get("chat_message") != null) {
                data = remoteMessageData.get("chat_message");
            } else {
                data = remoteMessageData.get("message");
            }
            if (data != null) {
                JSONObject json = new JSONObject(data);
                // The keys conversation_id, created_at, sender_id, message_id, receiver_id and
                // message are all required, because getString throws on a missing key. The message
                // is read last, so any failure leaves payload.message empty. For example, JSON
                // without receiver_id still sets conversationId and senderId but returns an empty
                // message.
                payload.conversationId = json.getString("conversation_id");
                chatMessage.setConversationId(payload.conversationId);
                chatMessage.setCreatedAt(json.getString("created_at"));
                payload.senderId = json.getString("sender_id");
                chatMessage.setSenderId(payload.senderId);
                chatMessage.setMessageId(json.getString("message_id"));
                payload.receiverId = json.getString("receiver_id");
                chatMessage.setReceiverId(payload.receiverId);
                // files is optional; without it, payload.files and the Message's files stay unset.
                if (json.has("files")) {
                    payload.files = json.getJSONArray("files");
                    chatMessage.setFiles(parseFiles(payload.files));
                }
                payload.message = json.getString("message");
                chatMessage.setMessage(payload.message);
            } else {
                payload.message = "";
            }
        } catch (JSONException e) {
            Log.d(TAG, String.valueOf(e.getMessage()));
        }
        EventBus.getDefault().post(chatMessage);
        return payload;
    }

    class ChatPayload {
        String conversationId;
        String senderId;
        String receiverId;
        String message;
        JSONArray files;
    }

    /**
     * Returns null for a null array and an empty array for an empty one. Each entry needs all six
     * string keys. At the first entry that lacks one, parsing stops and the files read so far are
     * returned: three entries with the second missing url give a one-element array.
     */
    public MessageFile[] parseFiles(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<MessageFile> messageList = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                MessageFile file = new MessageFile();
                file.setFileId(object.getString("file_id"));
                file.setFileName(object.getString("file_name"));
                file.setMimeType(object.getString("mime_type"));
                file.setOwnerId(object.getString("owner_id"));
                file.setThumbnailUrl(object.getString("thumbnail_url"));
                file.setUrl(object.getString("url"));
                messageList.add(file);
            }
        } catch (JSONException e) {
            Log.v("MyFMService", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        return messageList.toArray(new MessageFile[messageList.size()]);
    }
}
