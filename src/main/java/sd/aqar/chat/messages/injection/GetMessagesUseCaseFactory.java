/*
 * Supplies a MessageListUseCase that the module builds around the ChatService from the injected
 * provider. A null from the module throws a NullPointerException with a fixed message instead of
 * being returned.
 */
package sd.aqar.chat.messages.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.domain.chat.ChatService;
import sd.aqar.domain.chat.MessageListUseCase;

public final class GetMessagesUseCaseFactory implements Factory<MessageListUseCase> {
  private final MessagesModule module;

  private final Provider<ChatService> provider;

  public GetMessagesUseCaseFactory(MessagesModule module, Provider<ChatService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MessageListUseCase get() {
    // This factory does not cache. In DaggerMessagesComponent it is wrapped in DoubleCheck, which
    // keeps the first instance it produces.
    return Preconditions.checkNotNull(module.provideGetMessagesUseCase(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageListUseCase> create(MessagesModule module, Provider<ChatService> provider) {
    return new GetMessagesUseCaseFactory(module, provider);
  }
}
