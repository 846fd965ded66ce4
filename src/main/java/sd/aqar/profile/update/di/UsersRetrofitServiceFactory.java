/*
 * Turns a Retrofit instance into the users service through
 * UpdateProfileModule.provideUsersRetrofitService, asking the Retrofit provider on each get. A
 * null result throws NullPointerException. The Retrofit provider passed in by the component asks
 * the AppComponent each time, and this factory's result is cached with DoubleCheck.
 */
package sd.aqar.profile.update.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.users.UsersRetrofitService;

public final class UsersRetrofitServiceFactory implements Factory<UsersRetrofitService> {
  private final UpdateProfileModule module;
  private final Provider<Retrofit> retrofitProvider;

  public UsersRetrofitServiceFactory(UpdateProfileModule module, Provider<Retrofit> retrofitProvider) {

    assert module != null;
    this.module = module;

    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersRetrofitService get() {
    return Preconditions.checkNotNull(module.provideUsersRetrofitService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsersRetrofitService> create(UpdateProfileModule module, Provider<Retrofit> retrofitProvider) {
    return new UsersRetrofitServiceFactory(module, retrofitProvider);
  }
}
