/*
 * Supplies the objects behind the location picker: the fragment as view, a Realm mapper and a
 * Realm-backed store for each of state, city, neighborhood and block, a use case over each store,
 * and the presenter. Every method builds a fresh instance on each call. Keeping one of each per
 * component is left to the PerActivity marks and the component's DoubleCheck wrappers.
 */
package sd.aqar.addproperty.selectlocation.di;

import io.realm.Realm;

import sd.aqar.addproperty.selectlocation.SelectLocationFragment;
import sd.aqar.addproperty.selectlocation.SelectLocationPresenter;
import sd.aqar.addproperty.selectlocation.SelectLocationView;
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

public class SelectLocationModule {

    /**
     * Held so that provideView can return it; the fragment being injected is thus also the
     * presenter's view.
     */
    private SelectLocationFragment fragment;

    public SelectLocationModule(SelectLocationFragment fragment) {
        this.fragment = fragment;
    }

    @PerActivity
    public SelectLocationView provideView() {
        return this.fragment;
    }

    @PerActivity
    public CityRealmObjectMapper provideCityMapper() {
        return new CityRealmObjectMapper();
    }

    /**
     * Each store takes the Realm passed in by the caller and the matching mapper. The same pattern
     * repeats for states, neighborhoods and blocks.
     */
    @PerActivity
    public CityRepository2 provideCityRepository(Realm realm, CityRealmObjectMapper mapper) {
        return new CityDao(realm, mapper);
    }

    @PerActivity
    public StateRealmObjectMapper provideStateMapper() {
        return new StateRealmObjectMapper();
    }

    @PerActivity
    public StateStore provideStateRepository(Realm realm, StateRealmObjectMapper mapper) {
        return new StateDao(realm, mapper);
    }

    @PerActivity
    public NeighborhoodRealmObjectMapper provideNeighborhoodMapper() {
        return new NeighborhoodRealmObjectMapper();
    }

    @PerActivity
    public NeighborhoodDataSource provideNeighborhoodRepository(Realm realm, NeighborhoodRealmObjectMapper mapper) {
        return new NeighborhoodDao(realm, mapper);
    }

    @PerActivity
    public BlockRealmObjectMapper provideBlockMapper() {
        return new BlockRealmObjectMapper();
    }

    @PerActivity
    public BlockRepository provideBlockRepository(Realm realm, BlockRealmObjectMapper mapper) {
        return new BlockLocalDataSource(realm, mapper);
    }

    @PerActivity
    public GetStates provideGetStatesUseCase(StateStore stateStore) {
        return new GetStates(stateStore);
    }

    @PerActivity
    public CityUseCase provideGetCitiesUseCase(CityRepository2 cityRepo) {
        return new CityUseCase(cityRepo);
    }

    @PerActivity
    public GetNeighborhoodsByCityUseCase provideGetNeighborhoodsUseCase(NeighborhoodDataSource nbhRepo) {
        return new GetNeighborhoodsByCityUseCase(nbhRepo);
    }

    @PerActivity
    public BlockUseCase provideGetBlocksUseCase(BlockRepository blockRepo) {
        return new BlockUseCase(blockRepo);
    }

    /**
     * Takes the view, the session and all four use cases in the order the presenter constructor
     * expects them.
     */
    @PerActivity
    public SelectLocationPresenter providePresenter(
            SelectLocationView view,
            UserPreferences session,
            GetStates statesUseCase,
            CityUseCase citiesUseCase,
            GetNeighborhoodsByCityUseCase neighborhoodsUseCase,
            BlockUseCase blocksUseCase
    ) {
        return new SelectLocationPresenter(
                view,
                session,
                statesUseCase,
                citiesUseCase,
                neighborhoodsUseCase,
                blocksUseCase
        );
    }


}
