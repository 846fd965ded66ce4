/*
 * Holds the recipes for the messages screen's dependencies. The activity given at construction
 * serves as the view, and Retrofit is turned into a ChatRetrofitService that is wrapped as a
 * ChatService. That ChatService backs the three use cases, which together with the view and
 * UserPreferences build the presenter. The methods do no caching themselves: each call creates a
 * new object, except provideView, which returns the stored activity.
 */
package sd.aqar.chat.messages.injection;

import retrofit2.Retrofit;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;
import sd.aqar.chat.messages.MessagesActivity;
import sd.aqar.chat.messages.MessagesPresenter;
import sd.aqar.chat.messages.MessagesView;
import sd.aqar.data.chat.ChatApiImpl;
import sd.aqar.data.chat.ChatRetrofitService;
import sd.aqar.domain.chat.ChatService;
import sd.aqar.domain.chat.MarkSeenUseCase;
import sd.aqar.domain.chat.MessageListUseCase;
import sd.aqar.domain.chat.SendMessageUseCase;

public class MessagesModule {

    /**
     * This must be non-null for the view to be supplied, because MessagesViewFactory rejects a
     * null view with a NullPointerException.
     */
    private MessagesActivity activity;

    public MessagesModule(MessagesActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    public MessagesView provideView() {
        return activity;
    }

    @PerActivity
    public MessageListUseCase provideGetMessagesUseCase(ChatService chatService) {
        return new MessageListUseCase(chatService);
    }

    @PerActivity
    public ChatRetrofitService provideChatRetrofitService(Retrofit retrofit) {
        // Retrofit.create builds an implementation of the ChatRetrofitService interface from the
        // Retrofit instance's configuration.
        return retrofit.create(ChatRetrofitService.class);
    }

    @PerActivity
    public ChatService provideChatApi(ChatRetrofitService crs) {
        return new ChatApiImpl(crs);
    }

    @PerActivity
    public SendMessageUseCase provideSendMessageUseCase(ChatService chatService) {
        return new SendMessageUseCase(chatService);
    }

    @PerActivity
    public MarkSeenUseCase provideMarkReadUseCase(ChatService chatService) {
        return new MarkSeenUseCase(chatService);
    }

    @PerActivity
    public MessagesPresenter providePresenter(MessagesView view, MessageListUseCase getMessagesUseCase,
                                              SendMessageUseCase sendMessageUseCase, MarkSeenUseCase markReadUseCase, UserPreferences session) {
        return new MessagesPresenter(view, getMessagesUseCase, sendMessageUseCase, markReadUseCase, session);
    }

}
