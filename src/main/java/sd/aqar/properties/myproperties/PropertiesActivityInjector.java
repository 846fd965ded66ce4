/*
 * Fills a MyPropertiesActivity's presenter and session fields from the two providers it was built
 * with.
 */
package sd.aqar.properties.myproperties;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.aqar.app.UserPreferences;

public final class PropertiesActivityInjector implements MembersInjector<MyPropertiesActivity> {
  private final Provider<MyPropertiesPresenter> presenterProvider;

  private final Provider<UserPreferences> sessionProvider;

  public PropertiesActivityInjector(Provider<MyPropertiesPresenter> presenterProvider, Provider<UserPreferences> sessionProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is
    // accepted and fails later, on get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<MyPropertiesActivity> create(Provider<MyPropertiesPresenter> presenterProvider, Provider<UserPreferences> sessionProvider) {  
      return new PropertiesActivityInjector(presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(MyPropertiesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the providers, so whether the activity gets a shared instance depends
    // on the providers passed in.
    instance.presenter = presenterProvider.get();
    instance.session = sessionProvider.get();
  }
}
