/*
 * Loads the conversation list through ConversationListUseCase and sends the outcome to
 * ConversationsView. start and refresh show the progress state first and then fetch, while reload
 * fetches without it. Each fetch builds a request from the password held in UserPreferences and
 * cancels any previous subscription. It then runs the use case on the io scheduler and delivers
 * results on the Android main thread. Only one subscription is held at a time, and stop cancels
 * it.
 */
package sd.aqar.chat.conversations;

import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.chat.ConversationListUseCase;
import sd.aqar.domain.chat.models.Conversation;

public class ConversationsPresenter {

    private ConversationsView view;
    private Subscription subscription;
    private ConversationListUseCase useCase;
    private UserPreferences preferences;

    public ConversationsPresenter(ConversationsView view, ConversationListUseCase useCase,
                                  UserPreferences preferences) {
        this.view = view;
        this.useCase = useCase;
        this.preferences = preferences;
    }

    public void start() {
        refresh();
    }

    public void stop() {
        unsubscribe();
    }

    public void reload() {
        fetchConversations();
    }

    public void refresh() {
        view.showProgress();
        fetchConversations();
    }

    private void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void fetchConversations() {
        String userPassword = this.preferences.getUserPassword();
        ConversationListUseCase.ConversationListRequest request =  new ConversationListUseCase.ConversationListRequest(userPassword);

        // Cancelling first means an older, slower request cannot deliver its results after a newer
        // one.
        unsubscribe();
        // The use case is subscribed on io, while onNext and onError run on the main thread, where
        // the view can be updated.
        subscription = useCase.getConversations(request).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Conversation>>() {
                    // Completion needs no change to the view, because each list is handled as it
                    // arrives in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v("ConversationsPresenter", "Failed to fetch conversations", e);
                        // Errors map to three view states: socket timeouts and refused connections
                        // show the timeout state, an HTTP 400 reply shows the business error, and
                        // anything else, such as a 500 reply, shows the exception message through
                        // showError.
                        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                            view.showTimeout();
                        } else if (e instanceof HttpException && ((HttpException) e).code() == 400) {
                            view.showBusinessError();
                        } else {
                            view.showError(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(List<Conversation> items) {
                        handleConversations(items);
                    }

                    public void handleConversations(List<Conversation> items) {
                        view.showConversations(items);
                    }
                });
    }
}
