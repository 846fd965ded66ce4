/*
 * Use case that fetches a user's conversations by handing a ConversationListRequest straight to
 * ChatService, with no extra processing.
 */
package sd.aqar.domain.chat;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.chat.models.Conversation;

public class ConversationListUseCase {

    private ChatService service;

    public ConversationListUseCase(ChatService service) {
        this.service = service;
    }

    public Observable<List<Conversation>> getConversations(ConversationListRequest request) {
        return service.getConversations(request);

    }

    /**
     * Carries only the user id; it cannot change after construction, and a null id is passed on
     * unchecked.
     */
    public static class ConversationListRequest {
        private String userId;

        public ConversationListRequest(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
