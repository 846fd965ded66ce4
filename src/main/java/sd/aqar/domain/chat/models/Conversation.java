/*
 * Conversation summary mapped for both Gson and Parceler: its id, last message, the other user,
 * update time and an unseen counter.
 */
package sd.aqar.domain.chat.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import sd.aqar.domain.users.models.User;

@Parcel
public class Conversation {
    @SerializedName("conversation_id")
    String conversationId;

    @SerializedName("last_message")
    Message lastMessage;

    int unseenCount = 0;

    @SerializedName("other_user")
    User otherUser;

    @SerializedName("updated_at")
    String updatedAt;

    public String getConversationId() {
        return conversationId;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public User getOtherUser() {
        return otherUser;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUnseenCount() {
        return unseenCount;
    }

    public void incrementUnseenCount() {
        unseenCount++;
    }
}
