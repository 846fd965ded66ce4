/*
 * Fills a MessagesActivity's session and presenter fields from two Dagger providers. The
 * constructor and create only keep the providers, and each injectMembers call asks both providers
 * for a value at that moment. The activity must therefore be injected before it reads either
 * field.
 */
package sd.aqar.chat.messages;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.aqar.app.UserPreferences;

public final class MessagesActivityMembersInjector implements MembersInjector<MessagesActivity> {
  private final Provider<UserPreferences> appProvider;
  private final Provider<MessagesPresenter> presenterProvider;

  public MessagesActivityMembersInjector(
      Provider<UserPreferences> appProvider, Provider<MessagesPresenter> presenterProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessagesActivity> create(
      Provider<UserPreferences> appProvider, Provider<MessagesPresenter> presenterProvider) {
    return new MessagesActivityMembersInjector(appProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MessagesActivity instance) {
    // A null activity fails here, before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = appProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
