/*
 * Mutable holder for the fields of one outgoing message. create() returns an instance with every
 * field null, and callers fill it through the setters. Nothing here checks that the required
 * fields are set before the object is handed on.
 */
package sd.aqar.domain.chat;

/**
 * One chat message to send. The user password is the session's access token; the file id is the
 * local path of an image to attach.
 */
public class MessageParams {
    private String conversationId;
    private String message;
    private String fileId;
    private String recipientId;
    private String userPassword;
    private String userId;
    private String propertyId;

    /**
     * Does the same as the constructor, with no other setup.
     */
    public static MessageParams create() {
        return new MessageParams();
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

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }
}
