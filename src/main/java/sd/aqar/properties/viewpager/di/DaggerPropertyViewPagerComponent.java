/*
 * Wires the pager fragment's presenter from a PropertyViewPagerModule and an AppComponent. The
 * builder needs both before build; initialize then chains the providers so the view comes from the
 * module, user preferences from appComponent.session(), and the presenter from the module using
 * both. The view and presenter providers are wrapped in DoubleCheck, so each component instance
 * creates at most one of each, while UserPreferencesProvider asks appComponent on every get.
 */
package sd.aqar.properties.viewpager.di;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.properties.viewpager.PropertyViewPagerFragment;
import sd.aqar.properties.viewpager.PropertyViewPagerPresenter;
import sd.aqar.properties.viewpager.PropertyViewPagerView;

public final class DaggerPropertyViewPagerComponent implements PropertyViewPagerComponent {
  private static final boolean $assertionsOff;

  static {
    $assertionsOff = true;
  }

  private Provider<PropertyViewPagerView> viewProvider;
  private Provider<UserPreferences> userPreferencesProvider;
  private Provider<PropertyViewPagerPresenter> presenterProvider;
  private MembersInjector<PropertyViewPagerFragment> membersInjector;

  private DaggerPropertyViewPagerComponent(Builder builder) {
    // $assertionsOff is always true, so this check never runs.
    if (!$assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.viewProvider = DoubleCheck.provider(ViewFactory.create(builder.module));
    this.userPreferencesProvider = new UserPreferencesProvider(builder.appComponent);
    // Built after viewProvider and userPreferencesProvider because it reads both fields.
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(builder.module, viewProvider, userPreferencesProvider));
    this.membersInjector = sd.aqar.properties.viewpager.PropertyViewPagerFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public PropertyViewPagerFragment inject(PropertyViewPagerFragment propertyViewPagerFragment) {
    // Each call reuses the cached presenter, so injecting twice through one component gives the
    // same presenter.
    membersInjector.injectMembers(propertyViewPagerFragment);
    return propertyViewPagerFragment;
  }

  private static class UserPreferencesProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;

    UserPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      // A null session from appComponent throws NullPointerException with this message instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private PropertyViewPagerModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    public PropertyViewPagerComponent build() {
      // A missing dependency fails here with IllegalStateException naming its class.
      if (module == null) {
        throw new IllegalStateException(PropertyViewPagerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPropertyViewPagerComponent(this);
    }

    public Builder module(PropertyViewPagerModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
