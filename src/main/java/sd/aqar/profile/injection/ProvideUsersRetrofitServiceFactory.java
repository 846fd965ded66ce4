package sd.aqar.profile.injection;

import retrofit2.Retrofit;

import sd.aqar.data.users.UsersRetrofitService;

/**
 * Turns the Retrofit from the provider into a UsersRetrofitService implementation. retrofit.create
 * runs on every get(), so reuse depends on the wrapping done in the component.
 */
public final class ProvideUsersRetrofitServiceFactory
    implements b.a.b_2<UsersRetrofitService> {
  private final ProfileModule module;

  private final javax.a.a_2<Retrofit> retrofitProvider;

  @Override
  public UsersRetrofitService get() {
    return provideUsersRetrofitService();
  }

  /**
   * Both arguments are required. The asserts check this only when assertions are enabled.
   */
  public ProvideUsersRetrofitServiceFactory(
      ProfileModule module, javax.a.a_2<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  public UsersRetrofitService provideUsersRetrofitService() {
    return b.a.c_2.a(
        module.provideUsersRetrofitService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<UsersRetrofitService> create(
      ProfileModule module, javax.a.a_2<Retrofit> retrofitProvider) {
    return new ProvideUsersRetrofitServiceFactory(module, retrofitProvider);
  }
}
