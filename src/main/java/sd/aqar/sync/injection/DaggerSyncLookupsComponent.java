/*
 * Assembles the objects a SyncLookupsService needs to fetch and store blocks, states, cities and
 * neighbourhoods and to read and update the last sync date. The builder takes an AppComponent,
 * which supplies Realm, EventBus and the API v2 Retrofit, and a PersistenceModule for the
 * Realm-backed stores. initialize wires one provider per dependency, and each lookup type follows
 * the same path: Retrofit, service, remote repository and query use case, then Realm mapper, local
 * store and saving use case. inject passes the finished providers to
 * SyncLookupsServiceMembersInjector, which fills the target's fields.
 */
package sd.aqar.sync.injection;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import sd.aqar.app.di.AppComponent;
import sd.aqar.data.block.BlockRealmObjectMapper;
import sd.aqar.data.block.BlockRetrofitService;
import sd.aqar.data.city.CityRealmObjectMapper;
import sd.aqar.data.city.CityRetrofitService;
import sd.aqar.data.nbh.NeighborhoodRealmObjectMapper;
import sd.aqar.data.nbh.NeighborhoodRetrofitService;
import sd.aqar.data.state.StateRealmObjectMapper;
import sd.aqar.data.state.StateRetrofitService;
import sd.aqar.domain.blocks.BlockQueries;
import sd.aqar.domain.blocks.BlockRemoteRepository;
import sd.aqar.domain.blocks.BlockRepository;
import sd.aqar.domain.blocks.BlockRepository2;
import sd.aqar.domain.blocks.BlockSyncerFactory;
import sd.aqar.domain.cities.CitiesQuery;
import sd.aqar.domain.cities.CityRepository;
import sd.aqar.domain.cities.CityRepository2;
import sd.aqar.domain.cities.CityRepository3;
import sd.aqar.domain.cities.CitySyncerFactory;
import sd.aqar.domain.neighborhoods.GetNeighborhoodsUseCase;
import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;
import sd.aqar.domain.neighborhoods.NeighborhoodRepository;
import sd.aqar.domain.neighborhoods.SaveNeighborhoodsUseCase;
import sd.aqar.domain.neighborhoods.SaveNeighborhoodsUseCaseFactory;
import sd.aqar.domain.syncdate.LastSyncDateQuery;
import sd.aqar.domain.syncdate.LastSyncDateUpdater;
import sd.aqar.domain.syncdate.SyncApi;
import sd.aqar.domain.states.SaveStates;
import sd.aqar.domain.states.SaveStatesFactory;
import sd.aqar.domain.states.StateDataSource;
import sd.aqar.domain.states.StateSearch;
import sd.aqar.domain.states.StateStore;
import sd.aqar.lookups.injection.SyncDateHelperFactory;
import sd.aqar.lookups.injection.SyncDateRepositoryFactory;
import sd.aqar.lookups.injection.SyncDateSourceFactory;
import sd.aqar.properties.injection.BlockDaoFactory;
import sd.aqar.properties.injection.BlockStoreFactory;
import sd.aqar.properties.injection.CityDaoFactory;
import sd.aqar.properties.injection.CityMapperFactory;
import sd.aqar.properties.injection.NeighbourhoodDaoFactory;
import sd.aqar.properties.injection.NeighbourhoodStoreFactory;
import sd.aqar.properties.injection.PersistenceModule;
import sd.aqar.properties.injection.ProvideStateFactory;
import sd.aqar.properties.injection.ProvideStateUseCaseFactory;
import sd.aqar.sync.SyncLookupsService;
import sd.aqar.sync.SyncLookupsServiceMembersInjector;

public final class DaggerSyncLookupsComponent implements SyncLookupsComponent {
  /**
   * Every field below is assigned once in initialize. The fields wrapped in DoubleCheck hold one
   * shared instance for the lifetime of this component.
   */
  private Provider<Retrofit> apiRetrofit;

  private Provider<BlockRetrofitService> blockService;

  private Provider<BlockRemoteRepository> blockRepository;

  private Provider<BlockQueries> blockUseCase;

  private Provider<Realm> realm;

  private Provider<BlockRealmObjectMapper> propertiesSource;

  private Provider<BlockRepository> blockSyncer;

  private Provider<BlockRepository2> blockSyncerProvider;

  private Provider<StateRetrofitService> stateService;

  private Provider<StateDataSource> stateRepository;

  private Provider<StateSearch> stateUseCase;

  private Provider<StateRealmObjectMapper> stateLocalSource;

  private Provider<StateStore> stateSyncer;

  private Provider<SaveStates> stateFetcher;

  private Provider<CityRetrofitService> cityService;

  private Provider<CityRepository> cityRepository;

  private Provider<CitiesQuery> cityUseCase;

  private Provider<CityRealmObjectMapper> cityRealmMapper;

  private Provider<CityRepository2> citySyncer;

  private Provider<CityRepository3> cityFetcher;

  private Provider<NeighborhoodRetrofitService> neighborhoodService;

  private Provider<NeighborhoodRepository> neighborhoodRepository;

  private Provider<GetNeighborhoodsUseCase> neighborhoodUseCase;

  private Provider<NeighborhoodRealmObjectMapper> neighborhoodLocalSource;

  private Provider<NeighborhoodDataSource> neighborhoodFetcher;

  private Provider<SaveNeighborhoodsUseCase> neighborhoodSyncer;

  private Provider<SyncApi> lookupsRepository;

  private Provider<LastSyncDateUpdater> lookupsUseCase;

  private Provider<LastSyncDateQuery> lookupsStore;

  private Provider<EventBus> eventBus;

  /**
   * Built last in initialize because it captures eleven of the providers above; inject delegates
   * to it.
   */
  private MembersInjector<SyncLookupsService> syncLookupsInjector;

  /**
   * Private, so the only way in is builder().build(), which makes sure appComponent is set before
   * initialize runs.
   */
  private DaggerSyncLookupsComponent(ComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Order matters here. Each create call captures the provider objects passed to it at that
   * moment, so a provider must be assigned before any line that uses it; otherwise null is
   * captured and fails on the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ComponentBuilder builder) {

    // Not cached: every get asks the app component for its API v2 Retrofit again. The DoubleCheck
    // wrappers below still make each service get created once.
    this.apiRetrofit = new ApiRetrofitProvider(builder.appComponent);

    // DoubleCheck memoizes the first result, so the block service is built once per component
    // however many dependents ask for it.
    this.blockService = DoubleCheck.provider(BlockServiceFactory.create(apiRetrofit));

    this.blockRepository = DoubleCheck.provider(BlockRepositoryFactory.create(blockService));

    this.blockUseCase = DoubleCheck.provider(BlockUseCaseFactory.create(blockRepository));

    // Uncached. Its consumers below are DoubleCheck-wrapped, so each of them reads a Realm only
    // once, when it is first built.
    this.realm = new RealmProvider(builder.appComponent);

    // builder.propertiesModule is never null here, because build substitutes a new
    // PersistenceModule when none was set.
    this.propertiesSource = DoubleCheck.provider(BlockStoreFactory.create(builder.propertiesModule));

    this.blockSyncer =
        DoubleCheck.provider(BlockDaoFactory.create(builder.propertiesModule, realm, propertiesSource));

    // Not wrapped in DoubleCheck, so whether instances are reused depends on BlockSyncerFactory
    // itself. The same holds for stateFetcher, cityFetcher and neighborhoodSyncer.
    this.blockSyncerProvider = BlockSyncerFactory.create(blockSyncer);

    this.stateService = DoubleCheck.provider(StateServiceFactory.create(apiRetrofit));

    this.stateRepository = DoubleCheck.provider(StateRepositoryFactory.create(stateService));

    this.stateUseCase = DoubleCheck.provider(StateUseCaseFactory.create(stateRepository));

    this.stateLocalSource = DoubleCheck.provider(ProvideStateFactory.create(builder.propertiesModule));

    this.stateSyncer =
        DoubleCheck.provider(ProvideStateUseCaseFactory.create(builder.propertiesModule, realm, stateLocalSource));

    this.stateFetcher = SaveStatesFactory.create(stateSyncer);

    this.cityService = DoubleCheck.provider(CityServiceFactory.create(apiRetrofit));

    this.cityRepository = DoubleCheck.provider(CityRepositoryFactory.create(cityService));

    this.cityUseCase = DoubleCheck.provider(CityUseCaseFactory.create(cityRepository));

    this.cityRealmMapper = DoubleCheck.provider(CityMapperFactory.create(builder.propertiesModule));

    this.citySyncer =
        DoubleCheck.provider(CityDaoFactory.create(builder.propertiesModule, realm, cityRealmMapper));

    this.cityFetcher = CitySyncerFactory.create(citySyncer);

    this.neighborhoodService = DoubleCheck.provider(NeighborhoodServiceFactory.create(apiRetrofit));

    this.neighborhoodRepository = DoubleCheck.provider(NeighborhoodRepositoryFactory.create(neighborhoodService));

    this.neighborhoodUseCase = DoubleCheck.provider(NeighborhoodUseCaseFactory.create(neighborhoodRepository));

    this.neighborhoodLocalSource =
        DoubleCheck.provider(NeighbourhoodStoreFactory.create(builder.propertiesModule));

    this.neighborhoodFetcher =
        DoubleCheck.provider(NeighbourhoodDaoFactory.create(builder.propertiesModule, realm, neighborhoodLocalSource));

    this.neighborhoodSyncer = SaveNeighborhoodsUseCaseFactory.create(neighborhoodFetcher);

    // The sync-date source uses the same Realm provider as the stores. lookupsUseCase and
    // lookupsStore both wrap this one DoubleCheck-cached source.
    this.lookupsRepository = DoubleCheck.provider(SyncDateSourceFactory.create(realm));

    this.lookupsUseCase = DoubleCheck.provider(SyncDateRepositoryFactory.create(lookupsRepository));

    this.lookupsStore = DoubleCheck.provider(SyncDateHelperFactory.create(lookupsRepository));

    // Fetched from the app component on each get. It is the only provider the service receives
    // straight from the app component.
    this.eventBus = new EventBusProvider(builder.appComponent);

    // Passes only the use-case-level providers, not the services or stores, so the service depends
    // on queries, savers, sync-date objects and the event bus.
    this.syncLookupsInjector =
        SyncLookupsServiceMembersInjector.create(
            blockUseCase,
            blockSyncerProvider,
            stateUseCase,
            stateFetcher,
            cityUseCase,
            cityFetcher,
            neighborhoodUseCase,
            neighborhoodSyncer,
            lookupsUseCase,
            lookupsStore,
            eventBus);
  }

  /**
   * Fills the target's injected members and returns the same instance, so a caller can inject and
   * use it in one expression.
   */
  @Override
  public SyncLookupsService inject(SyncLookupsService target) {
    syncLookupsInjector.injectMembers(target);
    return target;
  }

  /**
   * Bridges AppComponent.realm() into a Provider. It holds no instance, so every get asks the app
   * component again and rejects null with a NullPointerException.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final AppComponent component;

    RealmProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Realm get() {
      return provideRealm();
    }

    public Realm provideRealm() {
      return Preconditions.checkNotNull(component.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as RealmProvider, for the app component's EventBus.
   */
  private static class EventBusProvider implements Provider<EventBus> {
    private final AppComponent component;

    EventBusProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public EventBus get() {
      return provideEventBus();
    }

    public EventBus provideEventBus() {
      return Preconditions.checkNotNull(component.eventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes the app component's API v2 Retrofit, which feeds all four Retrofit service factories.
   */
  private static class ApiRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent component;

    ApiRetrofitProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      return provideApiRetrofit();
    }

    public Retrofit provideApiRetrofit() {
      return Preconditions.checkNotNull(
          component.apiV2Retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class ComponentBuilder {
    private PersistenceModule propertiesModule;

    private AppComponent appComponent;

    private ComponentBuilder() {}

    /**
     * A missing PersistenceModule is replaced by a default one, but a missing AppComponent is an
     * error, because Realm, EventBus and Retrofit all come from it.
     */
    public SyncLookupsComponent build() {
      // This builder has no setter for propertiesModule, so this branch is always taken.
      if (propertiesModule == null) {
        this.propertiesModule = new PersistenceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSyncLookupsComponent(this);
    }

    /**
     * Rejects null at once, so the failure points at the caller rather than at build time.
     */
    public ComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
