/*
 * Produces the users Retrofit service by passing the Retrofit instance from its provider to the
 * module, which calls Retrofit.create on the service interface.
 */
package sd.aqar.pushnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

import sd.aqar.data.users.UsersRetrofitService;

public final   class UsersRetrofitServiceFactory
implements Factory<UsersRetrofitService> {
	private final UpdateNotificationModule module;
	private final Provider<Retrofit> retrofitProvider;

	public UsersRetrofitServiceFactory(UpdateNotificationModule module,
																		 Provider<Retrofit> retrofitProvider) {
		assert module != null;
		this.module = module;
		assert retrofitProvider != null;
		this.retrofitProvider = retrofitProvider;
	}

	/**
	 * Each get() fetches Retrofit again and creates a new service proxy; the component's
	 * DoubleCheck limits this to one call per component. A null result throws a
	 * NullPointerException.
	 */
	@Override
	public UsersRetrofitService get() {
		return Preconditions.checkNotNull(
					 module.provideUsersRetrofitService(retrofitProvider.get()),
					 "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<UsersRetrofitService> create(UpdateNotificationModule module,
																										 Provider<Retrofit> retrofitProvider) {
		return new UsersRetrofitServiceFactory(module, retrofitProvider);
	}
}
