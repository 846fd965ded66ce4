package sd.aqar.domain.g;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.properties.models.City;

public interface CityRepository {
	/**
	 * Remote lookup used by CitiesQuery; args arrive unchanged.
	 */
	e_2<List<City>> fetchCities(CitiesQuery.Args args);
}
