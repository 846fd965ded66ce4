package sd.aqar.domain.neighborhoods;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.properties.models.Neighborhood;

/**
 * Looks neighborhoods up by city name string, not by numeric id.
 */
public interface NeighborhoodRepository {
    e_2<List<Neighborhood>> getNeighborhoods(GetNeighborhoodsUseCase.CityParams params);
}
