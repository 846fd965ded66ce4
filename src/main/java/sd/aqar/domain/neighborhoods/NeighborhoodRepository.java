/*
 * Contract that loads neighborhoods for a city given by name inside CityParams.
 */
package sd.aqar.domain.neighborhoods;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Neighborhood;

public interface NeighborhoodRepository {
    Observable<List<Neighborhood>> getNeighborhoods(GetNeighborhoodsUseCase.CityParams params);
}
