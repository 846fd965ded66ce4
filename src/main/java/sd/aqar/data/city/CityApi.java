/*
 * Serves CityRepository.fetchCities by calling the cities endpoint through CityRetrofitService. It
 * sends the query text from the arguments as the updated_at parameter and returns the Observable
 * unchanged.
 */
package sd.aqar.data.city;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.cities.CitiesQuery;
import sd.aqar.domain.cities.CityRepository;
import sd.aqar.domain.properties.models.City;

public class CityApi implements CityRepository {

    public CityApi(CityRetrofitService cityRetrofitService) {
        mService=cityRetrofitService ;
    }

    private final CityRetrofitService mService ;
    @Override
    public Observable<List<City>>
    fetchCities(final CitiesQuery.Args args) {
        return mService.getCities(args.getQuery());
    }

}
