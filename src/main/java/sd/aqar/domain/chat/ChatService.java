package sd.aqar.domain.chat;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.chat.ConversationListUseCase.ConversationListRequest;
import sd.aqar.domain.chat.MarkSeenUseCase.MarkSeenRequest;
import sd.aqar.domain.chat.MessageListUseCase.MessageListRequest;
import sd.aqar.domain.chat.models.Conversation;
import sd.aqar.domain.chat.models.Message;

/**
 * Chat operations behind the use cases. Each returns an e_2, with Void where the reply carries no
 * data.
 */
public interface ChatService {
    e_2<List<Conversation>> getConversations(ConversationListRequest request);

    e_2<List<Message>> getMessages(MessageListRequest request);

    e_2<Message> postMessage(MessageParams params);

    e_2<Void> putMessagesSeen(MarkSeenRequest request);
}
