/*
 * Loads, pages, sends and marks as read the messages of one chat on behalf of a MessagesView.
 * initialize must run first: it stores the conversation, recipient and property details, marks the
 * conversation seen and starts the first load. Requests run on the io scheduler and report on the
 * main thread. refresh and loadOlderMessages share fetchMessages and a flag that decides whether
 * results replace the list or extend it. A successful send clears the pending property and adopts
 * the conversation id it returns.
 */
package sd.aqar.chat.messages;

import android.text.TextUtils;
import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.chat.MarkSeenUseCase;
import sd.aqar.domain.chat.MessageListUseCase;
import sd.aqar.domain.chat.MessageParams;
import sd.aqar.domain.chat.SendMessageUseCase;
import sd.aqar.domain.chat.models.Message;

/**
 * Drives the chat screen. Each request kind but sending has one subscription, which is cancelled
 * before a new one starts; sends all run to the end.
 */
public class MessagesPresenter {

    private MessageListUseCase getMessagesUseCase;
    private SendMessageUseCase sendMessageUseCase;
    private MarkSeenUseCase markReadUseCase;

    private UserPreferences session;
    private MessagesView view;
    /**
     * Only the latest list request is live, because fetchMessages cancels any earlier one.
     */
    private Subscription messagesSubscription;
    /**
     * After detach unsubscribes this CompositeSubscription, RxJava cancels anything added to it
     * later as soon as it is added, so sends made after detach do not complete.
     */
    private final CompositeSubscription sendSubscription = new CompositeSubscription();
    private Subscription conversationSubscription;
    /**
     * Read when results arrive, so it reflects the most recent refresh or loadOlderMessages call.
     * Cancelling the earlier fetch keeps it matched to those results.
     */
    private boolean olderMessagesRequested = false;
    /**
     * propertyId and adNumber describe a property waiting to be attached to a message; sendMessage
     * clears them once it is sent or left out.
     */
    private String conversationId, recipientId, propertyName, propertyId, adNumber;

    public MessagesPresenter(MessagesView view, MessageListUseCase getMessagesUseCase, SendMessageUseCase sendMessageUseCase, MarkSeenUseCase markConversationReadUseCase, UserPreferences session) {
        this.view = view;
        this.getMessagesUseCase = getMessagesUseCase;
        this.sendMessageUseCase = sendMessageUseCase;
        this.markReadUseCase = markConversationReadUseCase;
        this.session = session;
    }

    public void initialize(String conversationId, String recipientId, String propertyName, String propertyId, String adNumber) {
        this.conversationId = conversationId;
        this.recipientId = recipientId;
        this.propertyName = propertyName;
        this.propertyId = propertyId;
        this.adNumber = adNumber;
        // The alert is shown only when both the ad number and the property id are set.
        if(!TextUtils.isEmpty(propertyId) && !TextUtils.isEmpty(adNumber)) {
            view.showAlert(adNumber);
        }
        // Marking as read is skipped when conversationId is empty.
        markConversationRead();
        refresh();
    }

    public void detach() {
        unsubscribeConversation();
        unsubscribeMessages();
        unsubscribeSend();
    }

    private void unsubscribeConversation() {
        if (conversationSubscription != null && !conversationSubscription.isUnsubscribed()) {
            conversationSubscription.unsubscribe();
        }
    }

    private void unsubscribeMessages() {
        if (messagesSubscription != null && !messagesSubscription.isUnsubscribed()) {
            messagesSubscription.unsubscribe();
        }
    }

    private void unsubscribeSend() {
        if (sendSubscription != null && !sendSubscription.isUnsubscribed()) {
            sendSubscription.unsubscribe();
        }
    }

    public void refresh() {
        olderMessagesRequested = false;
        // showLoading still runs when fetchMessages returns early for an empty recipient id, and
        // in that case the view gets no later result or error.
        view.showLoading();
        fetchMessages(recipientId, null);
    }

    /**
     * time goes to the request's before argument, where refresh passes null.
     */
    public void loadOlderMessages(String time) {
        olderMessagesRequested = true;
        fetchMessages(recipientId, time);
    }

    public void fetchMessages(String recipientId, String before) {
        String password = session.getUserPassword();
        String userId = session.getUserId();
        if (TextUtils.isEmpty(recipientId)) {
            return;
        }

        // Cancelling first stops a slow earlier response from arriving later and being shown in
        // place of this one.
        unsubscribeMessages();

        MessageListUseCase.MessageListRequest request = new MessageListUseCase.MessageListRequest(password, recipientId, userId, before);

        messagesSubscription = getMessagesUseCase.getMessages(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v("ConversationsPresenter", String.valueOf(e.getMessage()));
                        // Timeouts and refused connections get the connection message, and any
                        // other error shows its own message text.
                        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                            view.showConnectionError();
                        } else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleMessages((List<Message>) o);
                    }

                    public void handleMessages(List<Message> messages) {
                        if (olderMessagesRequested) {
                            view.showOlderMessages(messages);
                        } else {
                            view.showMessages(messages);
                        }
                    }
                });
    }

    public void sendMessage(String message, String imagePath) {

        MessageParams params = MessageParams.create();
        params.setConversationId(conversationId);
        params.setMessage(message);
        params.setFileId(imagePath);
        params.setRecipientId(recipientId);
        params.setUserPassword(session.getUserPassword());
        params.setUserId(session.getUserId());
        // The property goes with the message only when its text contains "#" plus the ad number.
        // Example: ad number 42 with text "about #42" attaches the property, while "hello" clears
        // both fields so no later message carries it.
        if(!TextUtils.isEmpty(propertyId) && !TextUtils.isEmpty(adNumber) && message.contains("#" + adNumber)) {
            params.setPropertyId(propertyId);
        } else {
            propertyId = null;
            adNumber = null;
        }

        // The sending indicator is shown only for image sends, yet hideSending is called after
        // every send.
        if(!TextUtils.isEmpty(imagePath)) {
            view.showSending();
        }

        sendSubscription.add(sendMessageUseCase.sendMessage(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideSending();
                        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                            view.showConnectionError();
                        } else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleSentMessage((Message) o);
                    }

                    public void handleSentMessage(Message message) {
                        view.hideSending();
                        // Both fields are cleared so the property is attached to one message only.
                        propertyId = null;
                        adNumber = null;
                        // Adopting the returned conversation id lets onMessageReceived match
                        // incoming messages even when the chat started without an id.
                        conversationId = message.getConversationId();
                        view.showNewMessage(message);
                    }
                }));
    }

    private void markConversationRead() {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }

        String password = session.getUserPassword();
        MarkSeenUseCase.MarkSeenRequest request = new MarkSeenUseCase.MarkSeenRequest(password, conversationId);

        unsubscribeConversation();

        // The result and any error are ignored; the subscription is kept only so that it can be
        // cancelled.
        conversationSubscription = markReadUseCase.markMessagesSeen(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((Void) o);
                    }

                    public void handleResult(Void result) {

                    }
                });
    }

    public void onMessageReceived(Message message) {
        // Messages from other conversations are dropped, and while conversationId is still null
        // nothing matches.
        if (message.getConversationId().equals(conversationId)) {
            view.showNewMessage(message);
        }
    }
}
