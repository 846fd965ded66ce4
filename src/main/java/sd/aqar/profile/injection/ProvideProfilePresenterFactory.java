package sd.aqar.profile.injection;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.users.UserFetcher;
import sd.aqar.profile.ProfilePresenter;
import sd.aqar.profile.ProfileView;

/**
 * On every get(), pulls the view, fetcher and session from their providers. It passes them in that
 * order to provideProfilePresenter, which creates a new ProfilePresenter each time.
 */
public final class ProvideProfilePresenterFactory implements b.a.b_2<ProfilePresenter> {
  private final ProfileModule module;

  private final javax.a.a_2<ProfileView> profileViewProvider;

  private final javax.a.a_2<UserFetcher> usersUseCaseProvider;

  private final javax.a.a_2<UserPreferences> sessionProvider;

  @Override
  public ProfilePresenter get() {
    return providePresenter();
  }

  /**
   * All four arguments are required. With assertions off, a null one only shows up when get()
   * dereferences it.
   */
  public ProvideProfilePresenterFactory(
      ProfileModule module,
      javax.a.a_2<ProfileView> profileViewProvider,
      javax.a.a_2<UserFetcher> usersUseCaseProvider,
      javax.a.a_2<UserPreferences> sessionProvider) {
    assert module != null;
    this.module = module;
    assert profileViewProvider != null;
    this.profileViewProvider = profileViewProvider;
    assert usersUseCaseProvider != null;
    this.usersUseCaseProvider = usersUseCaseProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The three get() calls run left to right. A failing session lookup therefore happens after the
   * view and fetcher have already been obtained.
   */
  public ProfilePresenter providePresenter() {
    return b.a.c_2.a(
        module.provideProfilePresenter(
            profileViewProvider.get(), usersUseCaseProvider.get(), sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ProfilePresenter> create(
      ProfileModule module,
      javax.a.a_2<ProfileView> profileViewProvider,
      javax.a.a_2<UserFetcher> usersUseCaseProvider,
      javax.a.a_2<UserPreferences> sessionProvider) {
    return new ProvideProfilePresenterFactory(
        module, profileViewProvider, usersUseCaseProvider, sessionProvider);
  }
}
