/*
 * Holds the static provider methods that the factories in this package call. They build four
 * parallel chains, for blocks, neighbourhoods, states and cities: a Retrofit service made from the
 * API v2 Retrofit, a remote repository wrapping that service, and a use case wrapping the
 * repository. The methods keep no state, so each call creates a new object and any sharing comes
 * from the caller.
 */
package sd.aqar.sync.injection;

import retrofit2.Retrofit;

import sd.aqar.app.di.APIv2;
import sd.aqar.app.di.PerActivity;
import sd.aqar.data.block.BlockRemoteDataSource;
import sd.aqar.data.block.BlockRetrofitService;
import sd.aqar.data.city.CityApi;
import sd.aqar.data.city.CityRetrofitService;
import sd.aqar.data.nbh.NeighborhoodApi;
import sd.aqar.data.nbh.NeighborhoodRetrofitService;
import sd.aqar.data.state.StateApi;
import sd.aqar.data.state.StateRetrofitService;
import sd.aqar.domain.blocks.BlockQueries;
import sd.aqar.domain.blocks.BlockRemoteRepository;
import sd.aqar.domain.cities.CitiesQuery;
import sd.aqar.domain.cities.CityRepository;
import sd.aqar.domain.neighborhoods.GetNeighborhoodsUseCase;
import sd.aqar.domain.neighborhoods.NeighborhoodRepository;
import sd.aqar.domain.states.StateDataSource;
import sd.aqar.domain.states.StateSearch;

public class SyncModule {

    /**
     * <h3>blocks and neighbourhoods</h3>
     * */

    @PerActivity
    public static BlockRetrofitService provideBlockService(@APIv2 Retrofit retrofit) {
        // Retrofit.create returns a proxy that implements the annotated service interface. The
        // Retrofit passed in is the API v2 one, as the qualifier marks.
        return retrofit.create(BlockRetrofitService.class);
    }

    @PerActivity
    public static BlockRemoteRepository provideBlockRepository(BlockRetrofitService service) {
        // The concrete BlockRemoteDataSource is returned under the BlockRemoteRepository type, so
        // dependents see only that type.
        return new BlockRemoteDataSource(service);
    }

    @PerActivity
    public static BlockQueries provideBlockUseCase(BlockRemoteRepository repository) {
        return new BlockQueries(repository);
    }

    @PerActivity
    public static NeighborhoodRetrofitService provideNeighborhoodService(@APIv2 Retrofit retrofit) {
        return retrofit.create(NeighborhoodRetrofitService.class);
    }

    @PerActivity
    public static NeighborhoodRepository provideNeighborhoodRepository(NeighborhoodRetrofitService service) {
        return new NeighborhoodApi(service);
    }

    @PerActivity
    public static GetNeighborhoodsUseCase provideNeighborhoodUseCase(NeighborhoodRepository repository) {
        return new GetNeighborhoodsUseCase(repository);
    }

    /**
     * <h3>states and cities</h3>
     * */

    @PerActivity
    public static StateRetrofitService provideStateService(@APIv2 Retrofit retrofit) {
        return retrofit.create(StateRetrofitService.class);
    }

    @PerActivity
    public static StateDataSource provideStateRepository(StateRetrofitService service) {
        return new StateApi(service);
    }

    @PerActivity
    public static StateSearch provideStateUseCase(StateDataSource repository) {
        // Takes the StateDataSource built by provideStateRepository. The component passes each
        // use-case method the output of its matching repository method.
        return new StateSearch(repository);
    }

    @PerActivity
    public static CityRetrofitService provideCityService(@APIv2 Retrofit retrofit) {
        return retrofit.create(CityRetrofitService.class);
    }

    @PerActivity
    public static CityRepository provideCityRepository(CityRetrofitService service) {
        return new CityApi(service);
    }

    @PerActivity
    public static CitiesQuery provideCityUseCase(CityRepository repository) {
        return new CitiesQuery(repository);
    }
}
