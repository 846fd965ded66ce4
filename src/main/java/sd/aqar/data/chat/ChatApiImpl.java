/*
 * Adapts the domain ChatService calls to ChatRetrofitService HTTP calls and hands each Retrofit
 * Observable straight back to the caller, with no extra operators. Every method builds the
 * Authorization header by prefixing "Bearer " to one field of its request. Other request fields
 * are passed on as query, path or body values. postMessage first turns its parameters into
 * multipart parts through ChatMessageBodies.
 */
package sd.aqar.data.chat;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

import sd.aqar.domain.chat.ChatService;
import sd.aqar.domain.chat.ConversationListUseCase;
import sd.aqar.domain.chat.MarkSeenUseCase;
import sd.aqar.domain.chat.MessageListUseCase;
import sd.aqar.domain.chat.MessageParams;
import sd.aqar.domain.chat.models.Conversation;
import sd.aqar.domain.chat.models.Message;

public class ChatApiImpl implements ChatService {

    public ChatApiImpl(ChatRetrofitService service){
        mService = service;
    }

    private final ChatRetrofitService mService;

    @Override
    public Observable<List<Conversation>> getConversations(
            final ConversationListUseCase.ConversationListRequest req
    ) {

        return mService.getConversations("Bearer " + req.getUserId());
    }

    @Override
    public Observable<List<Message>> getMessages(MessageListUseCase.MessageListRequest req) {
        return mService.getMessages(
                "Bearer " + req.getConversationId(),
                req.getBefore(),
                req.getLimit(),
                req.getUserId());
    }

    @Override
    public Observable<Message> postMessage(MessageParams params) {
        // The parts are built before the call, so empty fields are already dropped; Retrofit sends
        // the map it gets here as the multipart body.
        final Map<String, RequestBody> parts = ChatMessageBodies.toPartMap(params);
        return mService.postMessage("Bearer " + params.getUserPassword(), parts);
    }

    @Override
    public Observable<Void> putMessagesSeen(MarkSeenUseCase.MarkSeenRequest req) {
        return mService.putMessagesSeen(
                "Bearer " + req.getConversationId(), req.getUserId());
    }
}
