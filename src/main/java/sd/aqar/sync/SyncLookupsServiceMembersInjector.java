/*
 * Fills the eleven @Inject fields of SyncLookupsService from eleven Provider instances. The
 * providers are received through the constructor or through the static create factory, which takes
 * them in the same order. The object keeps them in final fields. Each call to injectMembers asks
 * every provider for a value and writes it straight into the matching package-private field of the
 * service. That means the service must expose those fields at package level and keep their names,
 * or these assignments stop compiling.
 */
package sd.aqar.sync;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import sd.aqar.domain.blocks.BlockQueries;
import sd.aqar.domain.blocks.BlockRepository2;
import sd.aqar.domain.cities.CitiesQuery;
import sd.aqar.domain.cities.CityRepository3;
import sd.aqar.domain.neighborhoods.GetNeighborhoodsUseCase;
import sd.aqar.domain.neighborhoods.SaveNeighborhoodsUseCase;
import sd.aqar.domain.states.SaveStates;
import sd.aqar.domain.states.StateSearch;
import sd.aqar.domain.syncdate.LastSyncDateQuery;
import sd.aqar.domain.syncdate.LastSyncDateUpdater;

public final class SyncLookupsServiceMembersInjector implements MembersInjector<SyncLookupsService> {
    /**
     * The static block always sets this to true, so the !assertionsDisabled guard in the
     * constructor is always false, and none of its AssertionError branches ever throws.
     */
    private static final boolean assertionsDisabled;
    /**
     * One provider for each injected field of SyncLookupsService; a field's value is fetched only
     * when injectMembers runs, not when the injector is built.
     */
    private final Provider<EventBus> eventBusProvider;
    private final Provider<LastSyncDateQuery> lastSyncDateGetterProvider;
    private final Provider<LastSyncDateUpdater> lastSyncDateSetterProvider;
    private final Provider<SaveNeighborhoodsUseCase> neighborhoodSyncProvider;
    private final Provider<GetNeighborhoodsUseCase> neighborhoodFetchProvider;
    private final Provider<CityRepository3> citySyncProvider;
    private final Provider<CitiesQuery> cityFetchProvider;
    private final Provider<SaveStates> stateSyncProvider;
    private final Provider<StateSearch> stateFetchProvider;
    private final Provider<BlockRepository2> blockSyncProvider;
    private final Provider<BlockQueries> blockFetchProvider;

    static {
        assertionsDisabled = true;
    }

    /**
     * The parameter order follows the service's fields (block, state, city, then neighborhood
     * queries and saves, then the two sync date use cases and the event bus). Because all eleven
     * parameters share the Provider type, swapping two arguments still compiles and would put the
     * wrong object into a field.
     */
    public SyncLookupsServiceMembersInjector(final Provider<BlockQueries> blockFetchProvider, final Provider<BlockRepository2> blockSyncProvider, final Provider<StateSearch> stateFetchProvider, final Provider<SaveStates> stateSyncProvider, final Provider<CitiesQuery> cityFetchProvider, final Provider<CityRepository3> citySyncProvider, final Provider<GetNeighborhoodsUseCase> neighborhoodFetchProvider, final Provider<SaveNeighborhoodsUseCase> neighborhoodSyncProvider, final Provider<LastSyncDateUpdater> lastSyncDateSetterProvider, final Provider<LastSyncDateQuery> lastSyncDateGetterProvider, final Provider<EventBus> eventBusProvider) {
        super();
        // The null check on each provider is skipped in practice, because assertionsDisabled is
        // true. A null provider is therefore accepted here and only shows up as a
        // NullPointerException when injectMembers calls get() on it.
        if (!SyncLookupsServiceMembersInjector.assertionsDisabled && blockFetchProvider == null) {
            throw new AssertionError();
        }
        this.blockFetchProvider = blockFetchProvider;
        if (!SyncLookupsServiceMembersInjector.assertionsDisabled && blockSyncProvider == null) {
            throw new AssertionError();
        }
        this.blockSyncProvider = blockSyncProvider;
        if (!SyncLookupsServiceMembersInjector.assertionsDisabled && stateFetchProvider == null) {
            throw new AssertionError();
        }
        this.stateFetchProvider = stateFetchProvider;
        if (!SyncLookupsServiceMembersInjector.assertionsDisabled && stateSyncProvider == null) {
            throw new AssertionError();
        }
        this.stateSyncProvider = stateSyncProvider;
        if (!SyncLookupsServiceMembersInjector.assertionsDisabled && cityFetchProvider == null) {
            throw new AssertionError();
        }
        this.cityFetchProvider = cityFetchProvider;
        if (!SyncLookupsServiceMembersInjector.assertionsDisabled && citySyncProvider == null) {
            throw new AssertionError();
        }
        this.citySyncProvider = citySyncProvider;
        if (!SyncLookupsServiceMembersInjector.assertionsDisabled && neighborhoodFetchProvider == null) {
            throw new AssertionError();
        }
        this.neighborhoodFetchProvider = neighborhoodFetchProvider;
        if (!SyncLookupsServiceMembersInjector.assertionsDisabled && neighborhoodSyncProvider == null) {
            throw new AssertionError();
        }
        this.neighborhoodSyncProvider = neighborhoodSyncProvider;
        if (!SyncLookupsServiceMembersInjector.assertionsDisabled && lastSyncDateSetterProvider == null) {
            throw new AssertionError();
        }
        this.lastSyncDateSetterProvider = lastSyncDateSetterProvider;
        if (!SyncLookupsServiceMembersInjector.assertionsDisabled && lastSyncDateGetterProvider == null) {
            throw new AssertionError();
        }
        this.lastSyncDateGetterProvider = lastSyncDateGetterProvider;
        if (!SyncLookupsServiceMembersInjector.assertionsDisabled && eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * A static factory that only forwards to the constructor with the arguments unchanged and in
     * the same order.
     */
    public static MembersInjector<SyncLookupsService> create(final Provider<BlockQueries> blockFetchProvider, final Provider<BlockRepository2> blockSyncProvider, final Provider<StateSearch> stateFetchProvider, final Provider<SaveStates> stateSyncProvider, final Provider<CitiesQuery> cityFetchProvider, final Provider<CityRepository3> citySyncProvider, final Provider<GetNeighborhoodsUseCase> neighborhoodFetchProvider, final Provider<SaveNeighborhoodsUseCase> neighborhoodSyncProvider, final Provider<LastSyncDateUpdater> lastSyncDateSetterProvider, final Provider<LastSyncDateQuery> lastSyncDateGetterProvider, final Provider<EventBus> eventBusProvider) {
        return new SyncLookupsServiceMembersInjector(blockFetchProvider, blockSyncProvider, stateFetchProvider, stateSyncProvider, cityFetchProvider, citySyncProvider, neighborhoodFetchProvider, neighborhoodSyncProvider, lastSyncDateSetterProvider, lastSyncDateGetterProvider, eventBusProvider);
    }

    /**
     * Must run before SyncLookupsService uses any of its use cases; onHandleWork relies on this
     * through its inject() step.
     */
    @Override
    public void injectMembers(final SyncLookupsService instance) {
        // A null service fails fast with a message, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get() is called once per injection. Whether repeated injections share
        // instances depends on how each provider is scoped, which this class does not decide.
        instance.blockFetchUseCase = this.blockFetchProvider.get();
        instance.blockSyncUseCase = this.blockSyncProvider.get();
        instance.stateFetchUseCase = this.stateFetchProvider.get();
        instance.stateSyncUseCase = this.stateSyncProvider.get();
        instance.cityFetchUseCase = this.cityFetchProvider.get();
        instance.citySyncUseCase = this.citySyncProvider.get();
        instance.neighborhoodFetchUseCase = this.neighborhoodFetchProvider.get();
        instance.neighborhoodSyncUseCase = this.neighborhoodSyncProvider.get();
        instance.lastSyncDateSetter = this.lastSyncDateSetterProvider.get();
        instance.lastSyncDateGetter = this.lastSyncDateGetterProvider.get();
        instance.eventBus = this.eventBusProvider.get();
    }
}
