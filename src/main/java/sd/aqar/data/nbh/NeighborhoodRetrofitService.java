/*
 * Declares for Retrofit a GET of neighborhoods filtered by an updated_at query value given as a
 * string.
 */
package sd.aqar.data.nbh;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import sd.aqar.domain.properties.models.Neighborhood;

public interface NeighborhoodRetrofitService {
    @GET("neighborhoods")
    Observable<List<Neighborhood>> getNeighborhoods(
            @Query("updated_at") String dateFrom);
}
