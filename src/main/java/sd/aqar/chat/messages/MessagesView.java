/*
 * Screen callbacks that MessagesPresenter uses: loading and sending indicators, full or older
 * message lists, single new messages, errors and the ad-number alert.
 */
package sd.aqar.chat.messages;

import java.util.List;

import sd.aqar.domain.chat.models.Message;

public interface MessagesView {

    void showLoading();

    void showError(String error);

    void showMessages(List<Message> messages);

    void showNewMessage(Message message);

    void showConnectionError();

    void showOlderMessages(List<Message> messages);

    void showAlert(String s);

    void showSending();

    void hideSending();
}
