package sd.aqar.domain.g;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.properties.models.City;

public interface CityRepository2 {
	City getCity(Integer id);

	/**
	 * Read path for CityUseCase; addAll is the write path for CityRepository3.
	 */
	e_2<List<City>> getCitiesByStateId(Integer stateId);

	e_2<Void> addAll(List<City> cities);

}
