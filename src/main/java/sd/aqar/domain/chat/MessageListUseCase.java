/*
 * Use case that loads a page of a conversation's messages through ChatService and passes the
 * request through unchanged.
 */
package sd.aqar.domain.chat;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.chat.models.Message;

public class MessageListUseCase {

    private ChatService service;

    public MessageListUseCase(ChatService service) {
        this.service = service;
    }

    public Observable<List<Message>> getMessages(MessageListRequest request) {
        return service.getMessages(request);
    }

    /**
     * before and limit are held as strings and passed on without parsing, so an empty or
     * non-numeric limit reaches ChatService as it is.
     */
    public static class MessageListRequest {
        private String before;
        private String limit;
        private String userId;
        private String conversationId;

        /**
         * The parameter order is conversationId, before, limit, userId, which differs from the
         * field order; callers must follow the parameters, not the fields.
         */
        public MessageListRequest(String conversationId, String before, String limit, String userId) {
            this.before = before;
            this.limit = limit;
            this.userId = userId;
            this.conversationId = conversationId;
        }

        public String getUserId() {
            return userId;
        }

        public String getConversationId() {
            return conversationId;
        }

        public String getBefore() {
            return before;
        }

        public String getLimit() {
            return limit;
        }
    }
}
