/*
 * Assembles the conversations screen's object graph and injects the presenter into a
 * ConversationsFragment. A caller sets a ConversationsModule and an AppComponent on the builder,
 * then calls build, which fails fast if either is missing, then calls inject. initialize wires the
 * providers so that each one takes the providers created before it. The module-backed providers
 * are wrapped in DoubleCheck, so each object is created at most once per component. Retrofit and
 * UserPreferences are read from AppComponent when requested, and no object is built until a
 * provider's get is first called.
 */
package sd.aqar.chat.conversations.injection;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.chat.conversations.ConversationsFragment;
import sd.aqar.chat.conversations.ConversationsFragmentMembersInjector;
import sd.aqar.chat.conversations.ConversationsPresenter;
import sd.aqar.chat.conversations.ConversationsView;
import sd.aqar.data.chat.ChatRetrofitService;
import sd.aqar.domain.chat.ChatService;
import sd.aqar.domain.chat.ConversationListUseCase;

public final class DaggerConversationsComponent implements ConversationsComponent  {
	  private static final boolean assertionsOff;
	  private Provider<ConversationsView> conversationsViewProvider;
	  private Provider<Retrofit> retrofitProvider;
	  private Provider<ChatRetrofitService> chatRetrofitServiceProvider;
	  private Provider<ChatService> chatApiProvider;
	  private Provider<ConversationListUseCase> chatUseCaseProvider;
	  private Provider<UserPreferences> sessionProvider;
	  private Provider<ConversationsPresenter> presenterProvider;
	  private MembersInjector<ConversationsFragment> conversationsFragmentMembersInjector;

	  static {
	    assertionsOff = true;
	  }

	  /**
	   * Private, so instances come only from the builder, which has already checked both inputs.
	   */
	  private DaggerConversationsComponent(DaggerConversationsComponentBuilder builder) {
	    if (!assertionsOff && builder == null) {
	      throw new AssertionError();
	    }
	    initialize(builder);
	  }

	  public static DaggerConversationsComponentBuilder builder() {
	    return new DaggerConversationsComponentBuilder();
	  }

	  /**
	   * Order matters here: each provider must exist before the one that takes it as an argument.
	   * For example, chatRetrofitServiceProvider must come before chatApiProvider, and
	   * presenterProvider before the members injector. Swapping these assignments would pass null
	   * fields into the factories.
	   */
	  private void initialize(final DaggerConversationsComponentBuilder builder) {
	    this.conversationsViewProvider =
	        DoubleCheck.provider(
	            ConversationsViewFactory.create(builder.conversationsModule));
	    // Not wrapped in DoubleCheck. It is still read only once, because the ChatRetrofitService
	    // built from it is memoized.
	    this.retrofitProvider =
	        new RetrofitProvider(builder.appComponent);

	    this.chatRetrofitServiceProvider =
	        DoubleCheck.provider(
	            ChatRetrofitServiceFactory.create(
	                builder.conversationsModule, retrofitProvider));
	    this.chatApiProvider =
	        DoubleCheck.provider(
	            ChatApiFactory.create(builder.conversationsModule, chatRetrofitServiceProvider));
	    this.chatUseCaseProvider =
	        DoubleCheck.provider(
	            ChatUseCaseFactory.create(builder.conversationsModule, chatApiProvider));
	    // Also unwrapped. Each presenter creation reads AppComponent.session anew, but the
	    // memoized presenter means this happens once per component.
	    this.sessionProvider =
	        new SessionProvider(builder.appComponent);

		    this.presenterProvider =
	        DoubleCheck.provider(
	            ConversationsPresenterFactory.create(
	                builder.conversationsModule,
	                conversationsViewProvider,
	                chatUseCaseProvider,
	                sessionProvider));
	    this.conversationsFragmentMembersInjector =
	        ConversationsFragmentMembersInjector.create(
	            presenterProvider);
	  }

	  /**
	   * Sets the fragment's injected fields from presenterProvider and returns the same fragment.
	   */
	  @Override
	  public ConversationsFragment inject(ConversationsFragment conversationsFragment) {
	    conversationsFragmentMembersInjector.injectMembers(conversationsFragment);
	    return conversationsFragment;
	  }

	  /**
	   * Adapts AppComponent.retrofit to a Provider, rejecting a null value with
	   * NullPointerException.
	   */
	  private static class RetrofitProvider implements Provider<Retrofit> {
	    private final AppComponent appComponent;

	    RetrofitProvider(AppComponent appComponent) {
	      this.appComponent = appComponent;
	    }

	    @Override
	    public Retrofit get() {
	      return Preconditions.checkNotNull(
	          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
	    }
	  }

	  /**
	   * Adapts AppComponent.session to a Provider in the same way, also rejecting null.
	   */
	  private static class SessionProvider implements Provider<UserPreferences> {
	    private final AppComponent appComponent;

	    SessionProvider(AppComponent appComponent) {
	      this.appComponent = appComponent;
	    }

	    @Override
	    public UserPreferences get() {
	      return Preconditions.checkNotNull(
	          appComponent.session(), "Cannot return null from a non-@Nullable component method");
	    }
	  }

	  /**
	   * Collects the two required inputs. Each setter rejects null at once, and build rejects any
	   * input that was never set.
	   */
	  public static final class DaggerConversationsComponentBuilder {
	    private ConversationsModule conversationsModule;
	    private AppComponent appComponent;

	    private DaggerConversationsComponentBuilder() {}

	    /**
	     * The module is checked first, so if both inputs are missing the error names
	     * ConversationsModule.
	     */
	    public ConversationsComponent build() {
	      if (conversationsModule == null) {
	        throw new IllegalStateException(
	            ConversationsModule.class.getCanonicalName() + " must be set");
	      }
	      if (appComponent == null) {
	        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
	      }
	      return new DaggerConversationsComponent(this);
	    }

	    public DaggerConversationsComponentBuilder conversationsModule(
	        ConversationsModule conversationsModule) {
	      this.conversationsModule = Preconditions.checkNotNull(conversationsModule);
	      return this;
	    }

	    public DaggerConversationsComponentBuilder appComponent(AppComponent appComponent) {
	      this.appComponent = Preconditions.checkNotNull(appComponent);
	      return this;
	    }
	  }
}
