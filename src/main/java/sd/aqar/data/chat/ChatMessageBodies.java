/*
 * Turns a MessageParams into the named multipart parts that ChatRetrofitService.postMessage sends.
 * Each text field becomes a part only when it is neither null nor empty. A file path, when
 * present, adds one image part read from that file. The two private helpers keep null bodies out
 * of the map.
 */
package sd.aqar.data.chat;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import sd.aqar.domain.chat.MessageParams;

public class ChatMessageBodies {

    public static Map<String, RequestBody> toPartMap(MessageParams params) {

        // HashMap keeps no insertion order, so the parts may appear in the request in a different
        // order from the steps below.
        final Map<String, RequestBody> map = new HashMap<>();

        String conversationId = params.getConversationId() ;
        // TextUtils.isEmpty is true for both null and "", so a blank conversation id sends no
        // conversation_id part at all rather than an empty one.
        if (!TextUtils.isEmpty(conversationId)){
            final RequestBody conversationIdBody = toTextBody(conversationId);
            putPart(map , "conversation_id" , conversationIdBody );
        }

        String messageText = params.getMessage() ;
        if (!TextUtils.isEmpty(messageText)){
            final RequestBody messageTextBody = toTextBody(messageText);
            putPart(map , "message" , messageTextBody );
        }
        String senderId = params.getUserId() ;
        if (!TextUtils.isEmpty(senderId)){
            final RequestBody senderIdBody = toTextBody(senderId);
            putPart(map , "sender_id" , senderIdBody );
        }
        String receiverId = params.getRecipientId() ;
        if (!TextUtils.isEmpty(receiverId)){
            final RequestBody receiverIdBody = toTextBody(receiverId);
            putPart(map , "receiver_id" , receiverIdBody );
        }
        String propertyId = params.getPropertyId() ;
        if (!TextUtils.isEmpty(propertyId)){
            final RequestBody receiverIdBody = toTextBody(propertyId);
            putPart(map , "property_id" , receiverIdBody );
        }

        String path = params.getFileId();
        // With a clock reading of 1234 ms the key becomes file"; filename="_1234.png", and
        // Retrofit places it inside the part's name attribute. The File body is read from the path
        // when the request is written, so the file must still exist at that point.
        if (!TextUtils.isEmpty(path)){
            // The part name carries a filename so the image is sent as a file part
            map.put("file\"; filename=\"_" + System.currentTimeMillis() + ".png" ,
                    RequestBody.create(MediaType.parse("image/*"), new File(path)));
        }

        return map;
    }

    /**
     * Skips a null body, so the map never holds null values.
     */
    private static void putPart(final Map<String, RequestBody> map , final String key , final RequestBody body) {
        if (body != null){
            map.put(key, body);
        }
    }

    /**
     * Wraps text as a body whose Content-Type is multipart/form-data; null input gives null, which
     * putPart then drops.
     */
    private static RequestBody toTextBody(String text) {
        if (text == null)
            return null;

        return RequestBody.create(MediaType.parse("multipart/form-data"), text);
    }

}
