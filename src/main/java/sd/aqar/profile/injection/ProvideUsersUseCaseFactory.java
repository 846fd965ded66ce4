/*
 * Wraps the UserApi from its provider in a UserFetcher through ProfileModule.provideUsersUseCase,
 * throwing NullPointerException with a message on a null result. Each get() makes a new fetcher,
 * and the component's DoubleCheck wrapper keeps that to one fetcher per component.
 */
package sd.aqar.profile.injection;

import sd.aqar.domain.users.UserApi;
import sd.aqar.domain.users.UserFetcher;

public final class ProvideUsersUseCaseFactory implements dagger.internal.Factory<UserFetcher> {
  private final ProfileModule module;

  private final javax.inject.Provider<UserApi> usersApiProvider;

  @Override
  public UserFetcher get() {
    return provideUsersUseCase();
  }

  public ProvideUsersUseCaseFactory(
      ProfileModule module, javax.inject.Provider<UserApi> usersApiProvider) {
    assert module != null;
    this.module = module;
    assert usersApiProvider != null;
    this.usersApiProvider = usersApiProvider;
  }

  public UserFetcher provideUsersUseCase() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideUsersUseCase(usersApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UserFetcher> create(
      ProfileModule module, javax.inject.Provider<UserApi> usersApiProvider) {
    return new ProvideUsersUseCaseFactory(module, usersApiProvider);
  }
}
