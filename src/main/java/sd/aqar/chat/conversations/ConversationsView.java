/*
 * Callbacks the presenter uses to put the conversation screen into its progress, list, timeout or
 * error states.
 */
package sd.aqar.chat.conversations;

import java.util.List;

import sd.aqar.domain.chat.models.Conversation;

public interface ConversationsView {
    void showTimeout();

    void showError(String errorMessage);

    void showConversations(List<Conversation> items);

    void showBusinessError();

    void showProgress();
}
