/*
 * Assembles the mobile codes screen's object graph and injects it into a MobileCodesActivity. A
 * Builder collects a MobileCodesModule and an AppComponent, and build() checks that both are
 * present. initialize() then chains the providers: the Retrofit instance from AppComponent feeds
 * the service, the service feeds the repository, and the repository feeds both use cases. Those
 * use cases, plus the view and the session, feed the presenter. Each module-backed provider is
 * wrapped in DoubleCheck, so within one component it builds its object on the first get() and
 * returns that same object afterwards.
 */
package sd.aqar.mobilecodes.injection;

import retrofit2.Retrofit;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.mobilecodes.MobileCodesRetrofitService;
import sd.aqar.domain.mobilecodes.GetMobileCodeUseCase;
import sd.aqar.domain.mobilecodes.GetMobileCodesUseCase;
import sd.aqar.domain.mobilecodes.MobileCodeRepository;
import sd.aqar.mobilecodes.MobileCodesActivity;
import sd.aqar.mobilecodes.MobileCodesActivityMembersInjector;
import sd.aqar.mobilecodes.MobileCodesPresenter;
import sd.aqar.mobilecodes.MobileCodesView;

public final class DaggerMobileCodesComponent implements MobileCodesComponent {
  private Provider<MobileCodesView> viewProvider;
  
  private Provider<Retrofit> retrofitProvider;
  
  private Provider<MobileCodesRetrofitService> serviceProvider;
  
  private Provider<MobileCodeRepository> repositoryProvider;
  
  private Provider<GetMobileCodesUseCase> interactorProvider;
  
  private Provider<GetMobileCodeUseCase> useCaseProvider;
  
  private Provider<UserPreferences> sessionProvider;
  
  private Provider<MobileCodesPresenter> presenterProvider;
  
  private MembersInjector<MobileCodesActivity> membersInjector;
  
  private DaggerMobileCodesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Order matters here: each provider is assigned before it is handed to a later factory, because
   * every factory keeps the reference it receives. Moving a line below its consumer would pass
   * null. Only provider objects are created here; no view, service, repository or presenter is
   * built until something calls get().
   */
  private void initialize(final Builder builder) {
    
    this.viewProvider = DoubleCheck.provider(MobileCodesViewFactory.create(builder.mobileCodesModule));
    
    // Not wrapped in DoubleCheck, so each get() asks the AppComponent again, although the service
    // built from it is cached.
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);
    
    this.serviceProvider = DoubleCheck.provider(MobileCodesServiceFactory.create(builder.mobileCodesModule, retrofitProvider));
    
    // A single cached repository is shared by both use cases below, so they work against the same
    // MobileCodeRepository instance.
    this.repositoryProvider = DoubleCheck.provider(MobileCodesRepositoryFactory.create(builder.mobileCodesModule, serviceProvider));
    
    this.interactorProvider = DoubleCheck.provider(MobileCodesInteractorFactory.create(builder.mobileCodesModule, repositoryProvider));
    
    this.useCaseProvider = DoubleCheck.provider(MobileCodesUseCaseFactory.create(builder.mobileCodesModule, repositoryProvider));
    
    // Like the Retrofit provider, this is not cached, so every get() calls AppComponent.session()
    // afresh.
    this.sessionProvider = new SessionProvider(builder.appComponent);
    
    this.presenterProvider = DoubleCheck.provider(MobileCodesPresenterFactory.create(builder.mobileCodesModule, viewProvider, interactorProvider, useCaseProvider, sessionProvider));
    
    this.membersInjector = MobileCodesActivityMembersInjector.create(presenterProvider);
  }
  
  @Override
  public MobileCodesActivity inject(MobileCodesActivity activity) {
    // Delegates field injection to the members injector built from presenterProvider, and returns
    // the same activity for chaining.
    membersInjector.injectMembers(activity);
    return activity;
  }
  
  public static final class Builder {
    private MobileCodesModule mobileCodesModule;
    
    private AppComponent appComponent;
    
    private Builder() {}
    
    /**
     * Fails with IllegalStateException naming the missing type if a dependency was never set. The
     * setters already reject null with NullPointerException, so this only catches a skipped call.
     */
    public MobileCodesComponent build() {
      if (mobileCodesModule == null) {
        throw new IllegalStateException(MobileCodesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMobileCodesComponent(this);
    }
    
    public Builder mobileCodesModule(MobileCodesModule mobileCodesModule) {
      this.mobileCodesModule = Preconditions.checkNotNull(mobileCodesModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;
    
    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public Retrofit get() {
      // Throws NullPointerException with this message if the AppComponent hands back a null
      // Retrofit.
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class SessionProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;
    
    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
