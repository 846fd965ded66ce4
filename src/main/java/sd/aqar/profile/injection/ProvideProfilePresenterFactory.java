/*
 * Builds a ProfilePresenter by passing the view, the fetcher and the session, each pulled from its
 * own provider, to ProfileModule.provideProfilePresenter, and rejects a null result. Every get()
 * pulls from the providers again and builds a new presenter, so any caching comes from the wrapper
 * the component puts around this factory.
 */
package sd.aqar.profile.injection;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.users.UserFetcher;
import sd.aqar.profile.ProfilePresenter;
import sd.aqar.profile.ProfileView;

public final class ProvideProfilePresenterFactory implements dagger.internal.Factory<ProfilePresenter> {
  private final ProfileModule module;

  private final javax.inject.Provider<ProfileView> profileViewProvider;

  private final javax.inject.Provider<UserFetcher> usersUseCaseProvider;

  private final javax.inject.Provider<UserPreferences> sessionProvider;

  @Override
  public ProfilePresenter get() {
    return providePresenter();
  }

  public ProvideProfilePresenterFactory(
      ProfileModule module,
      javax.inject.Provider<ProfileView> profileViewProvider,
      javax.inject.Provider<UserFetcher> usersUseCaseProvider,
      javax.inject.Provider<UserPreferences> sessionProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert profileViewProvider != null;
    this.profileViewProvider = profileViewProvider;
    assert usersUseCaseProvider != null;
    this.usersUseCaseProvider = usersUseCaseProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public ProfilePresenter providePresenter() {
    // The three providers are read in argument order, so the view is resolved before the fetcher
    // chain and the session. A null from the module becomes a NullPointerException with this
    // message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideProfilePresenter(
            profileViewProvider.get(), usersUseCaseProvider.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor but returns the Factory type the component stores.
   */
  public static dagger.internal.Factory<ProfilePresenter> create(
      ProfileModule module,
      javax.inject.Provider<ProfileView> profileViewProvider,
      javax.inject.Provider<UserFetcher> usersUseCaseProvider,
      javax.inject.Provider<UserPreferences> sessionProvider) {
    return new ProvideProfilePresenterFactory(
        module, profileViewProvider, usersUseCaseProvider, sessionProvider);
  }
}
