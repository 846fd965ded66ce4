/*
 * Use case that asks ChatService to mark a conversation's messages as seen for a user and emits no
 * data on success.
 */
package sd.aqar.domain.chat;

import rx.Observable;

public class MarkSeenUseCase {

    private ChatService service;

    public MarkSeenUseCase(ChatService service) {
        this.service = service;
    }

    public Observable<Void> markMessagesSeen(MarkSeenRequest request) {
        return service.putMessagesSeen(request);
    }

    /**
     * The constructor takes the conversation id first and the user id second; it stores both
     * without any checks.
     */
    public static class MarkSeenRequest {
        private String conversationId;
        private String userId;

        public MarkSeenRequest(String conversationId, String userId) {
            this.conversationId = conversationId;
            this.userId = userId;
        }

        public String getConversationId() {
            return conversationId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
