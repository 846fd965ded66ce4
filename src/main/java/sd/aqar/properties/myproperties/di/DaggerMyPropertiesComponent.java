/*
 * Builds the dependency graph for the my-properties screen and injects its activity. The builder
 * takes the screen's module and the app component. initialize wires providers for the view, the
 * session and the presenter, then an injector that writes presenter and session into the activity.
 * The view and presenter providers are wrapped in DoubleCheck, so one component hands out a single
 * view and a single presenter.
 */
package sd.aqar.properties.myproperties.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.properties.myproperties.MyPropertiesActivity;
import sd.aqar.properties.myproperties.MyPropertiesPresenter;
import sd.aqar.properties.myproperties.MyPropertiesView;

public final class DaggerMyPropertiesComponent implements MyPropertiesComponent {
  private Provider<MyPropertiesView> viewProvider;

  private Provider<UserPreferences> sessionProvider;

  private Provider<MyPropertiesPresenter> presenterProvider;

  private MembersInjector<MyPropertiesActivity> membersInjector;

  private DaggerMyPropertiesComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // viewProvider and sessionProvider are created first because the presenter factory below takes
    // them.
    this.viewProvider = DoubleCheck.provider(ViewFactory.create(builder.view));
    // Not cached: each get asks the app component for the session again.
    this.sessionProvider = new SessionProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(builder.view, viewProvider, sessionProvider));
    // The injector shares presenterProvider, so the activity receives the same presenter instance
    // every time within this component.
    this.membersInjector = sd.aqar.properties.myproperties.PropertiesActivityInjector.create(presenterProvider, sessionProvider);
  }

  @Override
  public MyPropertiesActivity inject(MyPropertiesActivity activity) {
    membersInjector.injectMembers(activity);
    return activity;
  }

  public static final class Builder {
    private MyPropertiesModule view;
    private AppComponent appComponent;
    
    private Builder() {  
    }
    
    public MyPropertiesComponent build() {  
      // Both builder setters must be called before build; the setters themselves reject null.
      if (view == null) {
        throw new IllegalStateException(MyPropertiesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyPropertiesComponent(this);
    }
    
    public Builder view(MyPropertiesModule view) {  
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class SessionProvider implements Provider<UserPreferences> {
    private final AppComponent component;
  
    @Override
    public UserPreferences get() {
      return getSession();
    }

    SessionProvider(AppComponent component) {
      this.component = component;
    }
    
    public UserPreferences getSession() {  
      // A null session from the app component raises NullPointerException with this message.
      return Preconditions.checkNotNull(component.session(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
