/*
 * Creates the ConversationsPresenter. It fetches the view, the conversation list use case and the
 * UserPreferences session from three providers and passes them to
 * ConversationsModule.providePresenter. It is the last factory in the chain.
 * DaggerConversationsComponent memoizes it with DoubleCheck and hands its provider to the
 * fragment's members injector. In get, the providers are called in the order view, use case,
 * session.
 */
package sd.aqar.chat.conversations.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.app.UserPreferences;
import sd.aqar.chat.conversations.ConversationsPresenter;
import sd.aqar.chat.conversations.ConversationsView;
import sd.aqar.domain.chat.ConversationListUseCase;

public final class ConversationsPresenterFactory implements Factory<ConversationsPresenter> {

	private static final boolean assertionsOff;
	  private final ConversationsModule module;
	  private final Provider<ConversationsView> viewProvider;
	  private final Provider<ConversationListUseCase> useCaseProvider;

	  /**
	   * In DaggerConversationsComponent this is a SessionProvider, which reads
	   * AppComponent.session on every call rather than a value built in this module.
	   */
	  private final Provider<UserPreferences> sessionProvider;

	  static {
	    assertionsOff = true;
	  }

	  public ConversationsPresenterFactory(
	      ConversationsModule module,
	      Provider<ConversationsView> viewProvider,
	      Provider<ConversationListUseCase> useCaseProvider,
	      Provider<UserPreferences> sessionProvider) {
	    // All four checks are inert because assertionsOff is true. A null surfaces only when get
	    // calls the matching provider or the module.
	    if (!assertionsOff && module == null) {
	      throw new AssertionError();
	    }
	    this.module = module;
	    if (!assertionsOff && viewProvider == null) {
	      throw new AssertionError();
	    }
	    this.viewProvider = viewProvider;
	    if (!assertionsOff && useCaseProvider == null) {
	      throw new AssertionError();
	    }
	    this.useCaseProvider = useCaseProvider;
	    if (!assertionsOff && sessionProvider == null) {
	      throw new AssertionError();
	    }
	    this.sessionProvider = sessionProvider;
	  }

	  /**
	   * The first call may set off the whole chain: Retrofit, then ChatRetrofitService, then
	   * ChatService, then ConversationListUseCase. A null presenter throws NullPointerException.
	   */
	  @Override
	  public ConversationsPresenter get() {
	    return Preconditions.checkNotNull(
	        module.providePresenter(viewProvider.get(), useCaseProvider.get(), sessionProvider.get()),
	        "Cannot return null from a non-@Nullable @Provides method");
	  }

	  public static Factory<ConversationsPresenter> create(
	      ConversationsModule module,
	      Provider<ConversationsView> viewProvider,
	      Provider<ConversationListUseCase> useCaseProvider,
	      Provider<UserPreferences> sessionProvider) {
	    return new ConversationsPresenterFactory(module, viewProvider, useCaseProvider, sessionProvider);
	  }

	}
