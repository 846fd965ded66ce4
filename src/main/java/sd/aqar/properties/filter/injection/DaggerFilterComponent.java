/*
 * Wires the filter screen's object graph and injects it into a FilterActivity. The Builder
 * collects a FilterModule and an AppComponent and refuses to build unless both are set. initialize
 * then links the providers in dependency order: a mapper feeds a repository, which feeds a use
 * case, for state, city, neighborhood and block each, and the four use cases feed the presenter.
 * Module-backed bindings are wrapped in DoubleCheck, so each is created once per component. Realm,
 * session and locale objects are read from the AppComponent on demand.
 */
package sd.aqar.properties.filter.injection;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.realm.Realm;

import javax.inject.Provider;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.block.BlockRealmObjectMapper;
import sd.aqar.data.city.CityRealmObjectMapper;
import sd.aqar.data.nbh.NeighborhoodRealmObjectMapper;
import sd.aqar.data.state.StateRealmObjectMapper;
import sd.aqar.domain.blocks.BlockRepository;
import sd.aqar.domain.blocks.BlockUseCase;
import sd.aqar.domain.cities.CityRepository2;
import sd.aqar.domain.cities.CityUseCase;
import sd.aqar.domain.neighborhoods.GetNeighborhoodsByCityUseCase;
import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;
import sd.aqar.domain.states.GetStates;
import sd.aqar.domain.states.StateStore;
import sd.aqar.properties.filter.FilterActivity;
import sd.aqar.properties.filter.FilterMembersInjector;
import sd.aqar.properties.filter.FilterPresenter;
import sd.aqar.properties.filter.FilterView;
import sd.aqar.util.LocaleManager;

public final class DaggerFilterComponent implements FilterComponent {
  /**
   * Set at the end of initialize; inject relies on it being non-null, which holds after
   * construction.
   */
  private MembersInjector<FilterActivity> injector;

  private Provider<FilterView> filterProvider;

  private Provider<UserPreferences> sessionProvider;

  /**
   * Not cached here: each repository's first creation calls appComponent.realm() on its own.
   */
  private Provider<Realm> realmProvider;

  private Provider<StateRealmObjectMapper> stateStore;

  private Provider<StateStore> stateRepository;

  private Provider<GetStates> stateUseCase;

  private Provider<CityRealmObjectMapper> cityMapper;

  private Provider<CityRepository2> cityRepository;

  private Provider<CityUseCase> cityUseCase;

  private Provider<NeighborhoodRealmObjectMapper> nbhStore;

  private Provider<NeighborhoodDataSource> nbhRepository;

  private Provider<GetNeighborhoodsByCityUseCase> nbhUseCase;

  private Provider<BlockRealmObjectMapper> blockStore;

  private Provider<BlockRepository> blockRepository;

  private Provider<BlockUseCase> blockUseCase;

  /**
   * Cached presenter; its first get cascades through every use case, repository and mapper that it
   * has not yet created.
   */
  private Provider<FilterPresenter> filterPresenter;

  private Provider<LocaleManager> localeUtilProvider;

  private DaggerFilterComponent(Builder builder) {  
    assert builder != null;
    // All wiring happens once here; the component holds no other setup state.
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each provider is assigned before any factory that receives it, because create captures the
   * field's current value; passing one that is still null would store null in the factory and
   * break its later get. Example: cityRepository must be assigned before CityUseCaseFactory.create
   * is called at the next step.
   */
  private void initialize(final Builder builder) {  
    this.filterProvider = DoubleCheck.provider(FilterViewFactory.create(builder.filterModule));
    // Session, Realm and locale come from the parent AppComponent through thin adapters that are
    // not wrapped in DoubleCheck.
    this.sessionProvider = new SessionProvider(builder.appComponent);
    this.realmProvider = new RealmProvider(builder.appComponent);
    this.stateStore = DoubleCheck.provider(StateStoreFactory.create(builder.filterModule));
    this.stateRepository = DoubleCheck.provider(StateRepositoryFactory.create(builder.filterModule, realmProvider, stateStore));
    this.stateUseCase = DoubleCheck.provider(StateUseCaseFactory.create(builder.filterModule, stateRepository));
    this.cityMapper = DoubleCheck.provider(CityMapperFactory.create(builder.filterModule));
    this.cityRepository = DoubleCheck.provider(CityRepositoryFactory.create(builder.filterModule, realmProvider, cityMapper));
    this.cityUseCase = DoubleCheck.provider(CityUseCaseFactory.create(builder.filterModule, cityRepository));
    this.nbhStore = DoubleCheck.provider(NbhStoreFactory.create(builder.filterModule));
    this.nbhRepository = DoubleCheck.provider(NbhRepositoryFactory.create(builder.filterModule, realmProvider, nbhStore));
    this.nbhUseCase = DoubleCheck.provider(NbhUseCaseFactory.create(builder.filterModule, nbhRepository));
    this.blockStore = DoubleCheck.provider(BlockStoreFactory.create(builder.filterModule));
    // The block repository shares the same realmProvider as the state, city and neighborhood
    // repositories.
    this.blockRepository = DoubleCheck.provider(BlockRepositoryFactory.create(builder.filterModule, realmProvider, blockStore));
    this.blockUseCase = DoubleCheck.provider(BlockUseCaseFactory.create(builder.filterModule, blockRepository));
    // The presenter gets the activity as its view plus the session and the four cached use cases;
    // DoubleCheck makes it a single instance per component.
    this.filterPresenter = DoubleCheck.provider(FilterPresenterFactory.create(builder.filterModule, filterProvider, sessionProvider, stateUseCase, cityUseCase, nbhUseCase, blockUseCase));
    this.localeUtilProvider = new LocaleUtilProvider(builder.appComponent);
    // The members injector receives providers, not instances, so nothing in the graph is built
    // until inject runs.
    this.injector = FilterMembersInjector.create(filterPresenter, localeUtilProvider);
  }

  @Override
  public FilterActivity inject(FilterActivity activity) {
    // Filling the members is what first forces the presenter graph to be created.
    injector.injectMembers(activity);
    // Returns the same activity that was passed in, so callers can chain the call.
    return activity;
  }

  public static final class Builder {
    private FilterModule filterModule;
    private AppComponent appComponent;
    
    private Builder() {  
    }
    
    /**
     * Example: calling build() after only setFilterModule throws IllegalStateException, and the
     * message names AppComponent's canonical class name.
     */
    public FilterComponent build() {  
      if (filterModule == null) {
        throw new IllegalStateException(FilterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFilterComponent(this);
    }
    
    public Builder setFilterModule(FilterModule filterModule) {
      // A null module is rejected immediately with NullPointerException instead of waiting for
      // build.
      this.filterModule = Preconditions.checkNotNull(filterModule);
      return this;
    }
    
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  
  /**
   * Bridges AppComponent.session() into a Provider, turning a null result into
   * NullPointerException.
   */
  private static class SessionProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;
  
    SessionProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }
  
    @Override
    public UserPreferences get() {  
      return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmProvider implements Provider<Realm> {
    private final AppComponent appComponent;
  
    RealmProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }
  
    @Override
    public Realm get() {  
      // Asks the AppComponent for a Realm on every get; whether the instances are shared is up to
      // AppComponent.
      return Preconditions.checkNotNull(appComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocaleUtilProvider implements Provider<LocaleManager> {
    private final AppComponent appComponent;
  
    LocaleUtilProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }
  
    @Override
    public LocaleManager get() {  
      // Called each time the members injector asks for the locale helper; no result is kept here.
      return Preconditions.checkNotNull(appComponent.localeUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
