/*
 * Turns a UsersRetrofitService into a UserApi through ProfileModule.provideUsersApi, throwing
 * NullPointerException with a message when the module returns null. Each get() resolves the
 * service provider again; DaggerProfileComponent wraps both providers, so in practice one service
 * and one API exist per component.
 */
package sd.aqar.profile.injection;

import sd.aqar.data.users.UsersRetrofitService;
import sd.aqar.domain.users.UserApi;

public final class ProvideUsersApiFactory implements dagger.internal.Factory<UserApi> {
  private final ProfileModule module;

  private final javax.inject.Provider<UsersRetrofitService> retrofitServiceProvider;

  @Override
  public UserApi get() {
    return provideUsersApi();
  }

  public ProvideUsersApiFactory(
      ProfileModule module, javax.inject.Provider<UsersRetrofitService> retrofitServiceProvider) {
    assert module != null;
    this.module = module;
    assert retrofitServiceProvider != null;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  public UserApi provideUsersApi() {
    // Resolving the service provider here can trigger the Retrofit lookup on the app component the
    // first time it is needed.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideUsersApi(retrofitServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UserApi> create(
      ProfileModule module, javax.inject.Provider<UsersRetrofitService> retrofitServiceProvider) {
    return new ProvideUsersApiFactory(module, retrofitServiceProvider);
  }
}
