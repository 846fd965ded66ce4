/*
 * Stores cities through a CityRepository2: execute unwraps the list from Params and passes it to
 * addAll, returning that Observable with nothing added in between.
 */
package sd.aqar.domain.cities;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.City;

public class CityRepository3 {

	private CityRepository2 localSource;

	public CityRepository3(CityRepository2 localSource) {
		this.localSource = localSource;
	}

	public Observable<Void> execute(Params params) {
		return localSource.addAll(params.getCities());
	}


	public static class Params {

		private List<City> cities;

		public Params(List<City> cities) {
			this.cities = cities;
		}

		public List<City> getCities() {
			return cities;
		}
	}

}
