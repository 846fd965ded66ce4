package sd.aqar.profile.injection;

import sd.aqar.domain.users.UserApi;
import sd.aqar.domain.users.UserFetcher;

/**
 * Each get() fetches a UserApi from its provider and builds a new UserFetcher. Any reuse depends
 * on how the component wraps this factory.
 */
public final class ProvideUsersUseCaseFactory implements b.a.b_2<UserFetcher> {
  private final ProfileModule module;

  private final javax.a.a_2<UserApi> usersApiProvider;

  @Override
  public UserFetcher get() {
    return provideUsersUseCase();
  }

  /**
   * The asserts run only with assertions enabled. With them off, a null argument shows up at the
   * first get().
   */
  public ProvideUsersUseCaseFactory(
      ProfileModule module, javax.a.a_2<UserApi> usersApiProvider) {
    assert module != null;
    this.module = module;
    assert usersApiProvider != null;
    this.usersApiProvider = usersApiProvider;
  }

  public UserFetcher provideUsersUseCase() {
    return b.a.c_2.a(
        module.provideUsersUseCase(usersApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<UserFetcher> create(
      ProfileModule module, javax.a.a_2<UserApi> usersApiProvider) {
    return new ProvideUsersUseCaseFactory(module, usersApiProvider);
  }
}
