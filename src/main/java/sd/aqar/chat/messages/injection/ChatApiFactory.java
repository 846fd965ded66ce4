/*
 * Supplies a ChatService by asking the module to wrap the ChatRetrofitService obtained from the
 * injected provider. If the module returns null, a NullPointerException is thrown instead of null
 * being handed on.
 */
package sd.aqar.chat.messages.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.data.chat.ChatRetrofitService;
import sd.aqar.domain.chat.ChatService;

public final class ChatApiFactory implements Factory<ChatService> {
  private final MessagesModule module;

  private final Provider<ChatRetrofitService> provider;

  public ChatApiFactory(MessagesModule module, Provider<ChatRetrofitService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChatService get() {
    // Each invocation calls provider.get() again. Any caching comes from the caller, which wraps
    // this factory in DoubleCheck inside DaggerMessagesComponent.
    return Preconditions.checkNotNull(module.provideChatApi(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatService> create(MessagesModule module, Provider<ChatRetrofitService> provider) {
    return new ChatApiFactory(module, provider);
  }
}
