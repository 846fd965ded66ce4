/*
 * Builds the dependency graph for the image-selection screen and injects a SelectImageFragment
 * from it. Builder collects a SelectImageModule and the AppComponent, the constructor wires every
 * provider once in initialize, and inject then hands the fragment its presenter. The view and
 * SelectImagePresenter providers are wrapped in DoubleCheck, so one component yields a single
 * instance of each, while UserPreferences is asked of AppComponent on every request. Obtain it
 * through builder(), set both inputs, call build, then inject.
 */
package sd.aqar.addproperty.selectimage.injection;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import sd.aqar.addproperty.selectimage.SelectImageFragment;
import sd.aqar.addproperty.selectimage.SelectImageFragmentMembersInjector;
import sd.aqar.addproperty.selectimage.SelectImagePresenter;
import sd.aqar.addproperty.selectimage.SelectImageView;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;

@SuppressWarnings("all")
public final class DaggerSelectImageComponent implements SelectImageComponent {
  private Provider<SelectImageView> presenterProvider;

  private Provider<UserPreferences> sessionProvider;

  private Provider<SelectImagePresenter> interactorProvider;

  private MembersInjector<SelectImageFragment> membersInjector;

  private DaggerSelectImageComponent(Builder builder) {
    // A plain Java assert, so this check runs only when the JVM has assertions enabled; build has
    // already ruled out missing inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(builder.module));

    this.sessionProvider = new SessionProvider(builder.appComponent);

    // Must come after the two assignments above, since the factory receives those provider fields
    // as they are at this point and a null one would be passed on.
    this.interactorProvider =
        DoubleCheck.provider(
            InteractorFactory.create(
                builder.module, presenterProvider, sessionProvider));

    // Built last because it captures interactorProvider; the fragment gets the presenter through
    // this injector.
    this.membersInjector =
        SelectImageFragmentMembersInjector.create(interactorProvider);
  }

  @Override
  public SelectImageFragment inject(SelectImageFragment selectImageFragment) {
    // Returns the same fragment it was given, now with its injected fields set.
    membersInjector.injectMembers(selectImageFragment);
    return selectImageFragment;
  }

  private static class SessionProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      // A null session from AppComponent is turned into a NullPointerException carrying this
      // message, so the failure appears at injection time.
      return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SelectImageModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required: a missing module or appComponent fails here with
     * IllegalStateException naming the missing type.
     */
    public SelectImageComponent build() {
      if (module == null) {
        throw new IllegalStateException(SelectImageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectImageComponent(this);
    }

    public Builder module(SelectImageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
