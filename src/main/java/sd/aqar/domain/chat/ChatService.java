package sd.aqar.domain.chat;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.chat.ConversationListUseCase.ConversationListRequest;
import sd.aqar.domain.chat.MarkSeenUseCase.MarkSeenRequest;
import sd.aqar.domain.chat.MessageListUseCase.MessageListRequest;
import sd.aqar.domain.chat.models.Conversation;
import sd.aqar.domain.chat.models.Message;

/**
 * Chat operations behind the use cases. Each returns an Observable, with Void where the reply carries no
 * data.
 */
public interface ChatService {
    Observable<List<Conversation>> getConversations(ConversationListRequest request);

    Observable<List<Message>> getMessages(MessageListRequest request);

    Observable<Message> postMessage(MessageParams params);

    Observable<Void> putMessagesSeen(MarkSeenRequest request);
}
