/*
 * Supplies a ChatRetrofitService by passing the Retrofit instance from the injected provider to
 * the module, which builds the service from it. A null result triggers a NullPointerException with
 * a fixed message.
 */
package sd.aqar.chat.messages.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.chat.ChatRetrofitService;

public final class ChatRetrofitServiceFactory implements Factory<ChatRetrofitService> {
  private final MessagesModule module;

  private final Provider<Retrofit> provider;

  public ChatRetrofitServiceFactory(MessagesModule module, Provider<Retrofit> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChatRetrofitService get() {
    // Each call fetches Retrofit from the provider again and asks the module for a new service.
    // Only the DoubleCheck wrapper in the component keeps a single instance.
    return Preconditions.checkNotNull(module.provideChatRetrofitService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatRetrofitService> create(MessagesModule module, Provider<Retrofit> provider) {
    return new ChatRetrofitServiceFactory(module, provider);
  }
}
