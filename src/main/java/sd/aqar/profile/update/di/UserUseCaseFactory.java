/*
 * Produces a UserMobileUpdater on each get by fetching a UserApi and passing it to
 * UpdateProfileModule.provideUserUseCase. A null module result throws NullPointerException. The
 * component gives it the same cached UserApi provider as the UserUpdater factory, so both updaters
 * share one UserApi.
 */
package sd.aqar.profile.update.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.domain.users.UserApi;
import sd.aqar.domain.users.UserMobileUpdater;

public final class UserUseCaseFactory implements Factory<UserMobileUpdater> {
  private final UpdateProfileModule module;
  private final Provider<UserApi> usersProvider;

  public UserUseCaseFactory(UpdateProfileModule module, Provider<UserApi> usersProvider) {

    assert module != null;
    this.module = module;

    assert usersProvider != null;
    this.usersProvider = usersProvider;
  }

  @Override
  public UserMobileUpdater get() {
    return Preconditions.checkNotNull(module.provideUserUseCase(usersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserMobileUpdater> create(UpdateProfileModule module, Provider<UserApi> usersProvider) {
    return new UserUseCaseFactory(module, usersProvider);
  }
}
