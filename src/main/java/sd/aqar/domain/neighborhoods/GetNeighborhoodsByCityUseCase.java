/*
 * Loads one city's neighborhoods by unwrapping the id from CityIdParams and passing it to
 * NeighborhoodDataSource.getNeighborhoodsByCityId, returning that Observable unchanged.
 */
package sd.aqar.domain.neighborhoods;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Neighborhood;

public class GetNeighborhoodsByCityUseCase {
    private NeighborhoodDataSource dataSource;

    public GetNeighborhoodsByCityUseCase(NeighborhoodDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * params itself must not be null, since its getter is called directly; a null cityId inside is
     * passed on as is.
     */
    public Observable<List<Neighborhood>> getNeighborhoodsByCity(CityIdParams params){
        return dataSource.getNeighborhoodsByCityId(params.getCityId());
    }

    public static class CityIdParams {
        private Integer cityId;

        public CityIdParams(Integer cityId){
            this.cityId = cityId;
        }

        public Integer getCityId() {
            return cityId;
        }
    }
}
