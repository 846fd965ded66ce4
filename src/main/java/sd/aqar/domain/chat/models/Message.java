/*
 * Data holder that Gson fills from snake_case JSON keys through the SerializedName annotations;
 * the @Parcel annotation pairs it with Message$$Parcelable for passing between components.
 * createdAt keeps the server's string as it is and is not parsed here. Fields whose keys are
 * missing from the JSON stay null.
 */
package sd.aqar.domain.chat.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import sd.aqar.domain.properties.models.Property;

/**
 * One chat message, as the server sends it and as a push carries it. Fields are package-private
 * so Message$$Parcelable can set them.
 */
@Parcel
public class Message {
    @SerializedName("message_id")
    String messageId;
    @SerializedName("conversation_id")
    String conversationId;
    @SerializedName("message")
    String message;
    @SerializedName("sender_id")
    String senderId;
    @SerializedName("receiver_id")
    String receiverId;
    @SerializedName("property_id")
    String propertyId;
    /**
     * Carries the whole property next to propertyId; the two are filled independently, and nothing
     * keeps them in agreement.
     */
    @SerializedName("property")
    Property property;
    /**
     * An array, not a list; null when the JSON has no files key.
     */
    @SerializedName("files")
    MessageFile[] files;
    @SerializedName("created_at")
    String createdAt;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public Property getProperty() {
        return property;
    }

    public MessageFile[] getFiles() {
        return files;
    }

    public void setFiles(MessageFile[] files) {
        this.files = files;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
