/*
 * Wraps the users Retrofit service into a UserApi through UpdateProfileModule.provideUsersApi,
 * asking the service provider on every get. A null module result makes get throw
 * NullPointerException. The component caches it with DoubleCheck and feeds it to both updater
 * factories.
 */
package sd.aqar.profile.update.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.data.users.UsersRetrofitService;
import sd.aqar.domain.users.UserApi;

public final class UsersApiFactory implements Factory<UserApi> {
  private final UpdateProfileModule module;
  private final Provider<UsersRetrofitService> retrofitServiceProvider;

  public UsersApiFactory(UpdateProfileModule module, Provider<UsersRetrofitService> retrofitServiceProvider) {

    assert module != null;
    this.module = module;

    assert retrofitServiceProvider != null;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public UserApi get() {
    return Preconditions.checkNotNull(module.provideUsersApi(retrofitServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserApi> create(UpdateProfileModule module, Provider<UsersRetrofitService> retrofitServiceProvider) {
    return new UsersApiFactory(module, retrofitServiceProvider);
  }
}
