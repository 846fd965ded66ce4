/*
 * Contract for reading one city by id, listing a state's cities, and storing cities.
 */
package sd.aqar.domain.cities;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.City;

public interface CityRepository2 {
	City getCity(Integer id);

	Observable<List<City>> getCitiesByStateId(Integer stateId);

	Observable<Void> addAll(List<City> cities);

}
