/*
 * Builds the ChatService for the conversations screen. It pulls a ChatRetrofitService from its
 * provider and passes it to ConversationsModule.provideChatApi. DaggerConversationsComponent
 * creates this factory through create and wraps it in DoubleCheck, so its get runs once per
 * component.
 */
package sd.aqar.chat.conversations.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.data.chat.ChatRetrofitService;
import sd.aqar.domain.chat.ChatService;

public final class ChatApiFactory implements Factory<ChatService>  {
	  private static final boolean assertionsOff;
	  private final ConversationsModule module;
	  private final Provider<ChatRetrofitService> chatRetrofitServiceProvider;

	  static {
	    assertionsOff = true;
	  }

	  public ChatApiFactory(
	      ConversationsModule module, Provider<ChatRetrofitService> chatRetrofitServiceProvider) {
	    // assertionsOff is fixed at true, so these null checks never throw. A null module or
	    // provider is stored as-is and only fails later, when get dereferences it.
	    if (!assertionsOff && module == null) {
	      throw new AssertionError();
	    }
	    this.module = module;
	    if (!assertionsOff && chatRetrofitServiceProvider == null) {
	      throw new AssertionError();
	    }
	    this.chatRetrofitServiceProvider = chatRetrofitServiceProvider;
	  }

	  /**
	   * Asks the provider for the service, then asks the module for a new ChatService. A null
	   * result throws NullPointerException with the given message.
	   */
	  @Override
	  public ChatService get() {
	    return Preconditions.checkNotNull(
	        module.provideChatApi(chatRetrofitServiceProvider.get()),
	        "Cannot return null from a non-@Nullable @Provides method");
	  }

	  public static Factory<ChatService> create(
	      ConversationsModule module, Provider<ChatRetrofitService> chatRetrofitServiceProvider) {
	    return new ChatApiFactory(module, chatRetrofitServiceProvider);
	  }
	}
