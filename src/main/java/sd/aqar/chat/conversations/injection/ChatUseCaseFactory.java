/*
 * Supplies the ConversationListUseCase by getting a ChatService from its provider and wrapping it
 * through ConversationsModule.provideChatUseCase. It sits between ChatApiFactory and
 * ConversationsPresenterFactory in the chain that ends at the presenter.
 */
package sd.aqar.chat.conversations.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.domain.chat.ChatService;
import sd.aqar.domain.chat.ConversationListUseCase;

public final class ChatUseCaseFactory implements Factory<ConversationListUseCase> {
	  private static final boolean assertionsOff;
	  private final ConversationsModule module;
	  private final Provider<ChatService> chatApiProvider;

	  static {
	    assertionsOff = true;
	  }

	  /**
	   * Stores the module and provider without effective null checks, since assertionsOff is true.
	   */
	  public ChatUseCaseFactory(ConversationsModule module, Provider<ChatService> chatApiProvider) {
	    if (!assertionsOff && module == null) {
	      throw new AssertionError();
	    }
	    this.module = module;
	    if (!assertionsOff && chatApiProvider == null) {
	      throw new AssertionError();
	    }
	    this.chatApiProvider = chatApiProvider;
	  }

	  /**
	   * Obtains the ChatService first, then builds the use case from it. A null result throws
	   * NullPointerException.
	   */
	  @Override
	  public ConversationListUseCase get() {
	    return Preconditions.checkNotNull(
	        module.provideChatUseCase(chatApiProvider.get()),
	        "Cannot return null from a non-@Nullable @Provides method");
	  }

	  public static Factory<ConversationListUseCase> create(
	      ConversationsModule module, Provider<ChatService> chatApiProvider) {
	    return new ChatUseCaseFactory(module, chatApiProvider);
	  }
}
