/*
 * Holds the provider methods for the conversations screen. The fragment serves as the view. A
 * Retrofit instance becomes a ChatRetrofitService, then a ChatApiImpl, then a
 * ConversationListUseCase. The presenter combines that use case with the view and UserPreferences.
 * The factories in this package call these methods.
 */
package sd.aqar.chat.conversations.injection;

import retrofit2.Retrofit;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;
import sd.aqar.chat.conversations.ConversationsFragment;
import sd.aqar.chat.conversations.ConversationsPresenter;
import sd.aqar.chat.conversations.ConversationsView;
import sd.aqar.data.chat.ChatApiImpl;
import sd.aqar.data.chat.ChatRetrofitService;
import sd.aqar.domain.chat.ChatService;
import sd.aqar.domain.chat.ConversationListUseCase;

public class ConversationsModule {
	/**
	 * Set once by the constructor and returned as the ConversationsView, so the module must be
	 * built with the fragment that is being injected.
	 */
	private ConversationsFragment fragment;

	public ConversationsModule(ConversationsFragment fragment) {
		this.fragment = fragment;
	}

	@PerActivity
	public ConversationsView provideConversationsView() {
		return fragment;
	}

	@PerActivity
	public ConversationListUseCase provideChatUseCase(ChatService api) {
		return new ConversationListUseCase(api);
	}

	@PerActivity
	public ChatRetrofitService provideChatRetrofitService(Retrofit retrofit) {
		// Retrofit builds the implementation of the ChatRetrofitService interface from that
		// interface's declarations.
		return retrofit.create(ChatRetrofitService.class);
	}

	@PerActivity
	public ChatService provideChatApi(ChatRetrofitService service) {
		return new ChatApiImpl(service);
	}

	@PerActivity
	public ConversationsPresenter providePresenter(ConversationsView view, ConversationListUseCase useCase, UserPreferences session) {
		return new ConversationsPresenter(view, useCase, session);
	}
}
