/*
 * Fetches neighborhoods from the network for the repository interface by passing the parameter's
 * city value to NeighborhoodRetrofitService.
 */
package sd.aqar.data.nbh;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.neighborhoods.GetNeighborhoodsUseCase;
import sd.aqar.domain.neighborhoods.NeighborhoodRepository;
import sd.aqar.domain.properties.models.Neighborhood;

public class NeighborhoodApi implements NeighborhoodRepository {
    private final NeighborhoodRetrofitService neighborhoodService;

    public NeighborhoodApi(NeighborhoodRetrofitService neighborhoodService) {
        this.neighborhoodService = neighborhoodService;
    }

    @Override
    public Observable<List<Neighborhood>> getNeighborhoods(GetNeighborhoodsUseCase.CityParams params) {

        // The city value is sent as the service's updated_at query parameter, so on the wire it
        // acts as that filter.
        return neighborhoodService.getNeighborhoods(params.getCity());

    }
}
