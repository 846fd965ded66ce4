/*
 * Supplies a SendMessageUseCase that the module builds around the ChatService from the injected
 * provider. A null from the module throws a NullPointerException with a fixed message.
 */
package sd.aqar.chat.messages.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.domain.chat.ChatService;
import sd.aqar.domain.chat.SendMessageUseCase;

public final class SendMessageUseCaseFactory implements Factory<SendMessageUseCase> {
  private final MessagesModule module;

  private final Provider<ChatService> provider;

  public SendMessageUseCaseFactory(MessagesModule module, Provider<ChatService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SendMessageUseCase get() {
    // Each call builds a new use case unless the caller caches. The component wraps this factory
    // in DoubleCheck so that only one instance is kept.
    return Preconditions.checkNotNull(module.provideSendMessageUseCase(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendMessageUseCase> create(MessagesModule module, Provider<ChatService> provider) {
    return new SendMessageUseCaseFactory(module, provider);
  }
}
