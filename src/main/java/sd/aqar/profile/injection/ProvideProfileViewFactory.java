/*
 * Returns the ProfileView supplied by ProfileModule and throws NullPointerException with a message
 * if the module returns null. The component wraps this factory so that the view is looked up once
 * per component.
 */
package sd.aqar.profile.injection;

import sd.aqar.profile.ProfileView;

public final class ProvideProfileViewFactory implements dagger.internal.Factory<ProfileView> {
  private final ProfileModule module;

  @Override
  public ProfileView get() {
    return provideProfileView();
  }

  public ProvideProfileViewFactory(ProfileModule module) {
    assert module != null;
    this.module = module;
  }

  public ProfileView provideProfileView() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideProfileView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ProfileView> create(ProfileModule module) {
    return new ProvideProfileViewFactory(module);
  }
}
