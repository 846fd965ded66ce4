package sd.aqar.domain.neighborhoods;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.properties.models.Neighborhood;

public interface NeighborhoodDataSource {
    e_2<Void> saveNeighborhoods(List<Neighborhood> neighborhoods);
    /**
     * Returns the value directly, unlike the other two methods.
     */
    Neighborhood getNeighborhood(Integer id);
    e_2<List<Neighborhood>> getNeighborhoodsByCityId(Integer id);
}
