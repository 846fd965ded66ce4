/*
 * Produces the ChatRetrofitService by taking a Retrofit instance from its provider and handing it
 * to ConversationsModule.provideChatRetrofitService. Its output feeds ChatApiFactory, which turns
 * the service into a ChatService.
 */
package sd.aqar.chat.conversations.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

import sd.aqar.data.chat.ChatRetrofitService;

public final class ChatRetrofitServiceFactory implements Factory<ChatRetrofitService> {
	  private static final boolean assertionsOff;
	  private final ConversationsModule module;
	  private final Provider<Retrofit> retrofitProvider;

	  static {
	    assertionsOff = true;
	  }

	  public ChatRetrofitServiceFactory(
	      ConversationsModule module, Provider<Retrofit> retrofitProvider) {
	    // These checks never throw because assertionsOff is always true, so a null passes through
	    // to get.
	    if (!assertionsOff && module == null) {
	      throw new AssertionError();
	    }
	    this.module = module;
	    if (!assertionsOff && retrofitProvider == null) {
	      throw new AssertionError();
	    }
	    this.retrofitProvider = retrofitProvider;
	  }

	  /**
	   * A null service from the module throws NullPointerException here instead of being passed on
	   * to the ChatService factory.
	   */
	  @Override
	  public ChatRetrofitService get() {
	    return Preconditions.checkNotNull(
	        module.provideChatRetrofitService(retrofitProvider.get()),
	        "Cannot return null from a non-@Nullable @Provides method");
	  }

	  public static Factory<ChatRetrofitService> create(
	      ConversationsModule module, Provider<Retrofit> retrofitProvider) {
	    return new ChatRetrofitServiceFactory(module, retrofitProvider);
	  }
}
