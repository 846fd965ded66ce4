/*
 * Fetches the neighborhoods of a city named by a string, handing the whole CityParams object to
 * NeighborhoodRepository rather than unwrapping it, and returns the repository's Observable
 * unchanged.
 */
package sd.aqar.domain.neighborhoods;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Neighborhood;

public class GetNeighborhoodsUseCase {
    private NeighborhoodRepository repository;

    public GetNeighborhoodsUseCase(NeighborhoodRepository repository) {
        this.repository = repository;
    }

    public Observable<List<Neighborhood>> getNeighborhoods(CityParams params){
        return repository.getNeighborhoods(params);
    }

    public static class CityParams {
        private String city;

        public CityParams(String city){
            this.city = city;
        }

        public String getCity() {
            return city;
        }
    }
}
