/*
 * Loads the neighborhood list: loadNeighborhoods sends the request's type string to
 * LookupApi.loadLookups and maps each emitted JSON string into a List of Neighborhood using Gson
 * and a TypeToken.
 */
package sd.aqar.domain.lookups;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import sd.aqar.domain.properties.models.Neighborhood;

public class NeighborhoodLookup {

    private LookupApi api;

    public NeighborhoodLookup(LookupApi api) {
        this.api = api;
    }

    public Observable<List<Neighborhood>> loadNeighborhoods(
            NeighborhoodLookupRequest request) {
        // Nothing is cached, so every call yields a fresh Observable built on a new loadLookups
        // call.
        return api.loadLookups(request.getType())
                .map(new rx.functions.Func1<String, List<Neighborhood>>() {
                    @Override
                    public List<Neighborhood> call(String s) {
                        return parse(s);
                    }

                    public List<Neighborhood> parse(String s) {
                        TypeToken<List<Neighborhood>>
                                typeToken
                                = new TypeToken<List<Neighborhood>>() {
                        };
                        // Parse errors thrown here surface through onError, since RxJava's map
                        // catches exceptions from its function.
                        return new Gson().fromJson(s, typeToken.getType());
                    }
                });
    }

    public static class NeighborhoodLookupRequest {
        private String type;

        public NeighborhoodLookupRequest(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
