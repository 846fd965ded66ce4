/*
 * Sets the presenter and session fields of an UpdateProfileActivity from two providers given at
 * construction. The component builds one injector with create and calls injectMembers for each
 * activity. Each call asks both providers again, so whether instances are shared depends on the
 * providers passed in.
 */
package sd.aqar.profile.update;

import dagger.MembersInjector;
import javax.inject.Provider;

import sd.aqar.app.UserPreferences;

public final class UpdateProfileActivity_MembersInjector implements MembersInjector<UpdateProfileActivity> {
  private final Provider<UpdateProfilePresenter> presenterProvider;
  private final Provider<UserPreferences> sessionProvider;

  public UpdateProfileActivity_MembersInjector(Provider<UpdateProfilePresenter> presenterProvider, Provider<UserPreferences> sessionProvider) {

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<UpdateProfileActivity> create(Provider<UpdateProfilePresenter> presenterProvider, Provider<UserPreferences> sessionProvider) {
    return new UpdateProfileActivity_MembersInjector(presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(UpdateProfileActivity instance) {
    // A null activity is rejected with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.session = sessionProvider.get();
  }
}
