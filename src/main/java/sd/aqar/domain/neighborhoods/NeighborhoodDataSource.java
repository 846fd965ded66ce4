/*
 * Neighborhood storage contract: saving and listing by city id go through Observable, while lookup
 * of one neighborhood by id returns directly.
 */
package sd.aqar.domain.neighborhoods;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Neighborhood;

public interface NeighborhoodDataSource {
    Observable<Void> saveNeighborhoods(List<Neighborhood> neighborhoods);
    Neighborhood getNeighborhood(Integer id);
    Observable<List<Neighborhood>> getNeighborhoodsByCityId(Integer id);
}
