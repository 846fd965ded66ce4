/*
 * Creates the Retrofit-backed users service by calling ProfileModule.provideUsersRetrofitService
 * with the Retrofit from its provider, and rejects a null result. The Retrofit provider reads from
 * the app component on every call, but the component caches this factory's result, so
 * retrofit.create runs once per component.
 */
package sd.aqar.profile.injection;

import retrofit2.Retrofit;

import sd.aqar.data.users.UsersRetrofitService;

public final class ProvideUsersRetrofitServiceFactory
    implements dagger.internal.Factory<UsersRetrofitService> {
  private final ProfileModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  @Override
  public UsersRetrofitService get() {
    return provideUsersRetrofitService();
  }

  public ProvideUsersRetrofitServiceFactory(
      ProfileModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public UsersRetrofitService provideUsersRetrofitService() {
    // If the app component returns a null Retrofit, RetrofitProvider throws before the module
    // method is reached.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideUsersRetrofitService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UsersRetrofitService> create(
      ProfileModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ProvideUsersRetrofitServiceFactory(module, retrofitProvider);
  }
}
