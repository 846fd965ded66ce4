/*
 * Dagger factory that builds a new NotificationTokenUpdater on each get() call, taking a UserApi
 * from the injected provider at that moment. It produces NotificationTokenUpdater, not
 * UserUpdater.
 */
package sd.aqar.domain.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdaterProvider implements Factory<NotificationTokenUpdater> {
  private static final boolean $assertionsOff;
  private final Provider<UserApi> apiProvider;

  static {
    $assertionsOff = true;
  }

  public UserUpdaterProvider(Provider<UserApi> apiProvider) {
    assert $assertionsOff || apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationTokenUpdater get() {
    return createUpdater();
  }

  public NotificationTokenUpdater createUpdater() {
    return new NotificationTokenUpdater(apiProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as Factory, hiding the concrete class.
   */
  public static Factory<NotificationTokenUpdater> create(Provider<UserApi> apiProvider) {
    return new UserUpdaterProvider(apiProvider);
  }
}
