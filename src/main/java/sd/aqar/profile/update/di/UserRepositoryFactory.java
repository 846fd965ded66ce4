/*
 * Produces a UserUpdater on each get by fetching a UserApi from its provider and passing it to
 * UpdateProfileModule.provideUserRepository. A null result from the module makes get throw
 * NullPointerException. In the component this factory is wrapped in DoubleCheck, so get runs once
 * per component.
 */
package sd.aqar.profile.update.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.domain.users.UserApi;
import sd.aqar.domain.users.UserUpdater;

public final class UserRepositoryFactory implements Factory<UserUpdater> {
  private final UpdateProfileModule module;
  private final Provider<UserApi> usersProvider;

  public UserRepositoryFactory(UpdateProfileModule module, Provider<UserApi> usersProvider) {

    assert module != null;
    this.module = module;

    assert usersProvider != null;
    this.usersProvider = usersProvider;
  }

  @Override
  public UserUpdater get() {
    return Preconditions.checkNotNull(module.provideUserRepository(usersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserUpdater> create(UpdateProfileModule module, Provider<UserApi> usersProvider) {
    return new UserRepositoryFactory(module, usersProvider);
  }
}
