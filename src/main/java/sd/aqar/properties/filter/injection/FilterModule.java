/*
 * Provides the objects for the filter screen's graph, scoped per activity. It turns the activity
 * passed to its constructor into the FilterView. It creates a mapper, a Realm-backed data access
 * object and a use case for each of states, cities, neighborhoods and blocks. It then assembles
 * them into the FilterPresenter. The factory classes call these methods directly, and the methods
 * keep no state beyond the activity.
 */
package sd.aqar.properties.filter.injection;

import io.realm.Realm;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;
import sd.aqar.data.block.BlockLocalDataSource;
import sd.aqar.data.block.BlockRealmObjectMapper;
import sd.aqar.data.city.CityDao;
import sd.aqar.data.city.CityRealmObjectMapper;
import sd.aqar.data.nbh.NeighborhoodDao;
import sd.aqar.data.nbh.NeighborhoodRealmObjectMapper;
import sd.aqar.data.state.StateDao;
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
import sd.aqar.properties.filter.FilterPresenter;
import sd.aqar.properties.filter.FilterView;

public class FilterModule {

    /**
     * The activity given at construction; it is handed out as the view, so the presenter ends up
     * referencing this same activity.
     */
    private FilterActivity activity;

    public FilterModule(FilterActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    public FilterView provideFilterView() {
        // FilterActivity is returned as a FilterView; if the module was built with null,
        // FilterViewFactory rejects the result with NullPointerException.
        return activity;
    }

    @PerActivity
    public CityRealmObjectMapper provideCityMapper() {
        // Has no inputs and returns a new mapper on each call; sharing depends on the caller's
        // caching.
        return new CityRealmObjectMapper();
    }

    @PerActivity
    public CityRepository2 provideCityRepository(Realm realm, CityRealmObjectMapper cityMapper) {
        // The CityRepository2 contract is met by CityDao, which reads through the given Realm and
        // converts records with the mapper.
        return new CityDao(realm, cityMapper);
    }

    @PerActivity
    public StateRealmObjectMapper provideStateStore() {
        return new StateRealmObjectMapper();
    }

    @PerActivity
    public StateStore provideStateRepository(Realm realm, StateRealmObjectMapper stateStore) {
        // The state data access object pairs the Realm with the state mapper, mirroring the city
        // and block methods.
        return new StateDao(realm, stateStore);
    }

    @PerActivity
    public NeighborhoodRealmObjectMapper provideNbhStore() {
        return new NeighborhoodRealmObjectMapper();
    }

    @PerActivity
    public NeighborhoodDataSource provideNbhRepository(Realm realm
            , NeighborhoodRealmObjectMapper nbhStore) {
        // NeighborhoodDao serves as the NeighborhoodDataSource, built from the shared Realm and
        // the neighborhood mapper.
        return new NeighborhoodDao(realm, nbhStore);
    }

    @PerActivity
    public BlockRealmObjectMapper provideBlockStore() {
        return new BlockRealmObjectMapper();
    }

    @PerActivity
    public BlockRepository provideBlockRepository(Realm realm, BlockRealmObjectMapper blockStore) {
        // Block data is served by BlockLocalDataSource over the given Realm, using the block
        // mapper.
        return new BlockLocalDataSource(realm, blockStore);
    }

    @PerActivity
    public GetStates provideStateUseCase(StateStore stateRepository) {
        // Each use case method only wraps the data source it receives; none of them reads the
        // Realm directly.
        return new GetStates(stateRepository);
    }

    @PerActivity
    public CityUseCase provideCityUseCase(CityRepository2 cityRepository) {
        return new CityUseCase(cityRepository);
    }

    @PerActivity
    public GetNeighborhoodsByCityUseCase provideNbhUseCase(NeighborhoodDataSource nbhRepository) {
        return new GetNeighborhoodsByCityUseCase(nbhRepository);
    }

    @PerActivity
    public BlockUseCase provideBlockUseCase(BlockRepository blockRepository) {
        return new BlockUseCase(blockRepository);
    }

    @PerActivity
    public FilterPresenter providePresenter(FilterView filterView, UserPreferences session
            , GetStates getStateUseCase, CityUseCase getCityUseCase
            , GetNeighborhoodsByCityUseCase getNbhUseCase, BlockUseCase getBlockUseCase) {
        // Argument order matters: view, session, then the state, city, neighborhood and block use
        // cases, matching FilterPresenter's constructor.
        return new FilterPresenter(filterView, session, getStateUseCase, getCityUseCase
                , getNbhUseCase, getBlockUseCase);
    }
}
