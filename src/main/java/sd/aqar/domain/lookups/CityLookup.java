/*
 * Fetches the city lookup list: the request's type is sent to LookupApi.loadLookups, and every
 * JSON string that arrives is converted by Gson into a List of City before reaching the
 * subscriber.
 */
package sd.aqar.domain.lookups;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import sd.aqar.domain.properties.models.City;

public class CityLookup {

    private LookupApi api;

    public CityLookup(LookupApi api) {
        this.api = api;
    }

    public Observable<List<City>> loadCities(CityLookupRequest request) {
        return api.loadLookups(request.getType())
                .map(new rx.functions.Func1<String, List<City>>() {
                    @Override
                    public List<City> call(String s) {
                        return parse(s);
                    }

                    public List<City> parse(String s) {
                        TypeToken<List<City>> typeToken
                                = new TypeToken<List<City>>() {
                        };
                        // Malformed JSON makes fromJson throw; RxJava's map turns that into an
                        // onError for the subscriber instead of an emitted list.
                        return new Gson().fromJson(s, typeToken.getType());
                    }
                });
    }

    public static class CityLookupRequest {
        private String type;

        public CityLookupRequest(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
