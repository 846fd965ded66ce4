/*
 * Generated Dagger component that wires PreviewFragment's presenter from a PreviewModule and the
 * app-wide AppComponent. The builder collects both and build rejects a missing one. The
 * constructor creates the provider graph once: the view and the presenter are memoized with
 * DoubleCheck, and the session is pulled from AppComponent on each request. inject hands the
 * fragment to the members injector and returns the same fragment.
 */
package sd.aqar.addproperty.preview.di;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import sd.aqar.addproperty.preview.PreviewFragment;
import sd.aqar.addproperty.preview.PreviewFragment_MembersInjector;
import sd.aqar.addproperty.preview.PreviewPresenter;
import sd.aqar.addproperty.preview.PreviewView;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;

@SuppressWarnings("unchecked")
public final class DaggerPreviewComponent implements PreviewComponent {
  private Provider<PreviewView> viewProvider;
  private Provider<UserPreferences> sessionProvider;
  private Provider<PreviewPresenter> presenterProvider;
  private MembersInjector<PreviewFragment> membersInjector;

  private DaggerPreviewComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck makes each wrapped factory yield a single instance for the lifetime of this
    // component.
    this.viewProvider = dagger.internal.DoubleCheck.provider(PreviewViewFactory.create(builder.module));
    // Not cached here; each get asks appComponent.session() again.
    this.sessionProvider = new SessionProvider(builder.component);
    // Order matters: the presenter factory captures viewProvider and sessionProvider, so both must
    // already be assigned.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(PreviewPresenterFactory.create(builder.module, viewProvider, sessionProvider));
    this.membersInjector = PreviewFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public PreviewFragment inject(PreviewFragment fragment) {  
    membersInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private PreviewModule module;
    private AppComponent component;

    private Builder() {  
    }

    /**
     * Both setters must be called before build; if either was skipped, build throws
     * IllegalStateException naming the unset type.
     */
    public PreviewComponent build() {  
      if (module == null) {
        throw new IllegalStateException(PreviewModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPreviewComponent(this);
    }

    public Builder module(PreviewModule module) {  
      // Null is rejected here, so build's checks only catch a setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {  
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
  
  private static class SessionProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;
  
    SessionProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }
  
    @Override
    public UserPreferences get() {  
      // A null session from the app component throws NullPointerException instead of reaching the
      // presenter.
      return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
