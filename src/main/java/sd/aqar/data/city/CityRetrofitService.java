/*
 * Declares the cities endpoint for Retrofit; a null updated_at value leaves that query parameter
 * out of the URL.
 */
package sd.aqar.data.city;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import sd.aqar.domain.properties.models.City;

public interface CityRetrofitService {

    @GET("cities")
    Observable<List<City>> getCities(@Query("updated_at") String lastUpdated);

}
