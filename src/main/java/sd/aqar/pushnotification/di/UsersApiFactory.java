/*
 * Produces a UserApi by asking the module to wrap the users Retrofit service taken from its
 * provider. The constructor's asserts check for null only when assertions are enabled.
 */
package sd.aqar.pushnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.data.users.UsersRetrofitService;
import sd.aqar.domain.users.UserApi;

public final  class UsersApiFactory
implements Factory<UserApi> {
	private final UpdateNotificationModule module;
	private final Provider<UsersRetrofitService> usersRetrofitServiceProvider;

	public UsersApiFactory(UpdateNotificationModule module,
												 Provider<UsersRetrofitService> usersRetrofitServiceProvider) {
		assert module != null;
		this.module = module;
		assert usersRetrofitServiceProvider != null;
		this.usersRetrofitServiceProvider = usersRetrofitServiceProvider;
	}

	/**
	 * Calls the module on every get(), and any caching comes from the DoubleCheck wrapper in the
	 * component. A null from the module becomes a NullPointerException.
	 */
	@Override
	public UserApi get() {
		return Preconditions.checkNotNull(
					 module.provideUsersApi(usersRetrofitServiceProvider.get()),
					 "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<UserApi> create(UpdateNotificationModule module,
																				Provider<UsersRetrofitService> usersRetrofitServiceProvider) {
		return new UsersApiFactory(module, usersRetrofitServiceProvider);
	}
}
