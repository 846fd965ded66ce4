/*
 * Saves a list of neighborhoods by unwrapping it from NeighborhoodsParams and passing it to
 * NeighborhoodDataSource.saveNeighborhoods. The returned Observable is typed Void and carries no
 * data, so only completion or error tells the caller the outcome.
 */
package sd.aqar.domain.neighborhoods;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Neighborhood;

public class SaveNeighborhoodsUseCase {
    private NeighborhoodDataSource dataSource;

    public SaveNeighborhoodsUseCase(NeighborhoodDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public Observable<Void> save(NeighborhoodsParams params){
        return dataSource.saveNeighborhoods(params.getNeighborhoods());
    }

    public static class NeighborhoodsParams {
        private List<Neighborhood> neighborhoods;

        public NeighborhoodsParams(List<Neighborhood> neighborhoods){
            this.neighborhoods = neighborhoods;
        }

        public List<Neighborhood> getNeighborhoods() {
            return neighborhoods;
        }
    }
}
