/*
 * Asks a CityRepository for cities matching a text query; execute hands the whole Args object to
 * fetchCities and returns its Observable without changes.
 */
package sd.aqar.domain.cities;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.City;

public class CitiesQuery {

	private CityRepository remoteSource;

	public CitiesQuery(CityRepository remoteSource) {
		this.remoteSource = remoteSource;
	}

	public Observable<List<City>> execute(Args args) {
		return remoteSource.fetchCities(args);
	}

	public static class Args {
		private String query;

		public Args(String query) {
			this.query = query;
		}

		public String getQuery() {
			return query;
		}
	}
}
