/*
 * Lists the cities of one state from a CityRepository2; execute reads the state id from
 * GetCitiesParams and returns getCitiesByStateId's Observable, passing a null id through
 * unchanged.
 */
package sd.aqar.domain.cities;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.City;

public class CityUseCase {


	private CityRepository2 localSource;

	public CityUseCase(CityRepository2 localSource) {
		this.localSource = localSource;
	}

	public Observable<List<City>> execute(GetCitiesParams params) {
		return localSource.getCitiesByStateId(params.getStateId());
	}


	public static class GetCitiesParams {

		private Integer stateId;

		public GetCitiesParams(Integer stateId) {
			this.stateId = stateId;
		}

		public Integer getStateId() {
			return stateId;
		}
	}

}
