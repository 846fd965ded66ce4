/*
 * Use case that posts MessageParams through ChatService and emits the Message it returns, with no
 * extra processing.
 */
package sd.aqar.domain.chat;

import rx.Observable;

import sd.aqar.domain.chat.models.Message;

public class SendMessageUseCase {
    private ChatService service;

    public SendMessageUseCase(ChatService service) {
        this.service = service;
    }

    public Observable<Message> sendMessage(MessageParams params) {
        return service.postMessage(params);

    }
}
