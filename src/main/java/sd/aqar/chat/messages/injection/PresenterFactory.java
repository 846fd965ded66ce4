/*
 * Supplies a MessagesPresenter by taking a value from each of five providers and passing them to
 * the module's providePresenter. The five are the view, the message list use case, the send use
 * case, the mark-seen use case and user preferences. The factory stores providers rather than
 * values, so nothing is resolved until get() is called, and each call resolves all five again.
 */
package sd.aqar.chat.messages.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.app.UserPreferences;
import sd.aqar.chat.messages.MessagesPresenter;
import sd.aqar.chat.messages.MessagesView;
import sd.aqar.domain.chat.MarkSeenUseCase;
import sd.aqar.domain.chat.MessageListUseCase;
import sd.aqar.domain.chat.SendMessageUseCase;

public final class PresenterFactory implements Factory<MessagesPresenter> {
  private final MessagesModule module;

  private final Provider<MessagesView> viewProvider;

  private final Provider<MessageListUseCase> getMessagesUseCaseProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<MarkSeenUseCase> markReadUseCaseProvider;

  private final Provider<UserPreferences> sessionProvider;

  /**
   * All six arguments are expected to be non-null. The asserts check this only when the JVM runs
   * with assertions enabled; otherwise a null gets through and fails later in get().
   */
  public PresenterFactory(
      MessagesModule module,
      Provider<MessagesView> viewProvider,
      Provider<MessageListUseCase> getMessagesUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<MarkSeenUseCase> markReadUseCaseProvider,
      Provider<UserPreferences> sessionProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert getMessagesUseCaseProvider != null;
    this.getMessagesUseCaseProvider = getMessagesUseCaseProvider;
    assert sendMessageUseCaseProvider != null;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    assert markReadUseCaseProvider != null;
    this.markReadUseCaseProvider = markReadUseCaseProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MessagesPresenter get() {
    // The providers are read in parameter order. When the component wraps them in DoubleCheck,
    // repeated calls reuse the same view and use cases, while the session is fetched from the
    // AppComponent each time.
    return Preconditions.checkNotNull(module.providePresenter(
        viewProvider.get(),
        getMessagesUseCaseProvider.get(),
        sendMessageUseCaseProvider.get(),
        markReadUseCaseProvider.get(),
        sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagesPresenter> create(
      MessagesModule module,
      Provider<MessagesView> viewProvider,
      Provider<MessageListUseCase> getMessagesUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<MarkSeenUseCase> markReadUseCaseProvider,
      Provider<UserPreferences> sessionProvider) {
    return new PresenterFactory(module, viewProvider, getMessagesUseCaseProvider, sendMessageUseCaseProvider, markReadUseCaseProvider, sessionProvider);
  }
}
