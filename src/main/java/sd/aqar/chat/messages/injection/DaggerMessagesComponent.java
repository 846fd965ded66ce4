/*
 * Builds the object graph for the messages screen and uses it to fill an activity's injected
 * members. The Builder collects a MessagesModule and an AppComponent. initialize then wires
 * providers in dependency order: Retrofit, the Retrofit service, ChatService, three use cases and
 * finally the presenter. Retrofit and UserPreferences are fetched from the AppComponent on every
 * request. Everything the module supplies is wrapped in DoubleCheck, so each object is created
 * once per component and then reused. inject hands the session and presenter providers to the
 * activity's members injector.
 */
package sd.aqar.chat.messages.injection;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.chat.messages.MessagesActivity;
import sd.aqar.chat.messages.MessagesActivityMembersInjector;
import sd.aqar.chat.messages.MessagesPresenter;
import sd.aqar.chat.messages.MessagesView;
import sd.aqar.data.chat.ChatRetrofitService;
import sd.aqar.domain.chat.ChatService;
import sd.aqar.domain.chat.MarkSeenUseCase;
import sd.aqar.domain.chat.MessageListUseCase;
import sd.aqar.domain.chat.SendMessageUseCase;

public final class DaggerMessagesComponent implements MessagesComponent {
  private Provider<UserPreferences> sessionProvider;

  private Provider<MessagesView> viewProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ChatRetrofitService> chatRetrofitServiceProvider;

  private Provider<ChatService> chatApiProvider;

  private Provider<MessageListUseCase> getMessagesUseCaseProvider;

  private Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private Provider<MarkSeenUseCase> markReadUseCaseProvider;

  private Provider<MessagesPresenter> presenterProvider;

  private MembersInjector<MessagesActivity> membersInjector;

  private DaggerMessagesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures the provider fields passed to it when
   * it is created. A field used before it is assigned would be captured as null, and the factory
   * constructors' asserts catch that only when assertions are enabled.
   */
  private void initialize(final Builder builder) {

    this.sessionProvider = new SessionProvider(builder.appComponent);

    // DoubleCheck keeps the first value it produces, so every consumer in this component shares
    // one view, one ChatService and one of each use case.
    this.viewProvider =
        DoubleCheck.provider(MessagesViewFactory.create(builder.module));

    this.retrofitProvider = new RetrofitProvider(builder.appComponent);

    this.chatRetrofitServiceProvider =
        DoubleCheck.provider(
            ChatRetrofitServiceFactory.create(builder.module, retrofitProvider));

    // chatApiProvider is passed to all three use-case factories below, so they all receive the
    // same ChatService instance.
    this.chatApiProvider =
        DoubleCheck.provider(
            ChatApiFactory.create(builder.module, chatRetrofitServiceProvider));

    this.getMessagesUseCaseProvider =
        DoubleCheck.provider(
            GetMessagesUseCaseFactory.create(builder.module, chatApiProvider));

    this.sendMessageUseCaseProvider =
        DoubleCheck.provider(
            SendMessageUseCaseFactory.create(builder.module, chatApiProvider));

    this.markReadUseCaseProvider =
        DoubleCheck.provider(
            MarkReadUseCaseFactory.create(builder.module, chatApiProvider));

    this.presenterProvider =
        DoubleCheck.provider(
            PresenterFactory.create(
                builder.module,
                viewProvider,
                getMessagesUseCaseProvider,
                sendMessageUseCaseProvider,
                markReadUseCaseProvider,
                sessionProvider));

    // The session provider goes both here and into the presenter factory. Because SessionProvider
    // is not cached, each use asks the AppComponent again.
    this.membersInjector =
        MessagesActivityMembersInjector.create(sessionProvider, presenterProvider);
  }

  @Override
  public MessagesActivity inject(MessagesActivity activity) {
    membersInjector.injectMembers(activity);
    return activity;
  }

  public static final class Builder {
    private MessagesModule module;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. If either is missing, build throws an IllegalStateException
     * naming it; for example, calling only setModule fails on the AppComponent check.
     */
    public MessagesComponent build() {
      if (module == null) {
        throw new IllegalStateException(MessagesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessagesComponent(this);
    }

    public Builder setModule(MessagesModule module) {
      // A null argument is rejected here with a NullPointerException. As a result, build only sees
      // null when a setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class SessionProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
