/*
 * Fills the two dependency fields of UpdateUserNotificationService from providers, calling get()
 * on each provider every time injectMembers runs. The constructor's null checks are Java asserts,
 * which run only when assertions are enabled. A null service instance is rejected with a
 * NullPointerException when injection is attempted.
 */
package sd.aqar.pushnotification;

import dagger.MembersInjector;
import javax.inject.Provider;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.users.NotificationTokenUpdater;

public final   class UpdateUserNotificationInjector
implements MembersInjector<UpdateUserNotificationService> {
	private final Provider<NotificationTokenUpdater> userRepositoryProvider;
	private final Provider<UserPreferences> sessionProvider;

	public UpdateUserNotificationInjector(Provider<NotificationTokenUpdater> userRepositoryProvider,
																				Provider<UserPreferences> sessionProvider) {
		assert userRepositoryProvider != null;
		this.userRepositoryProvider = userRepositoryProvider;
		assert sessionProvider != null;
		this.sessionProvider = sessionProvider;
	}

	@Override
	public void injectMembers(UpdateUserNotificationService instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.userRepository = userRepositoryProvider.get();
		instance.session = sessionProvider.get();
	}

	/**
	 * DaggerUpdateNotificationComponent uses this static factory to build its injector.
	 */
	public static MembersInjector<UpdateUserNotificationService> create(
			Provider<NotificationTokenUpdater> userRepositoryProvider,
			Provider<UserPreferences> sessionProvider) {
		return new UpdateUserNotificationInjector(userRepositoryProvider, sessionProvider);
	}
}
