/*
 * Contract for fetching cities that match a CitiesQuery text query.
 */
package sd.aqar.domain.cities;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.City;

public interface CityRepository {
	Observable<List<City>> fetchCities(CitiesQuery.Args args);
}
