/*
 * Loads the amenity list: loadAmenities sends the request's type string to LookupApi.loadLookups
 * and maps each JSON string that call emits into a List of Amenity with Gson.
 */
package sd.aqar.domain.lookups;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import sd.aqar.domain.properties.models.Amenity;

public class AmenityLookup {

    private LookupApi api;

    public AmenityLookup(LookupApi api) {
        this.api = api;
    }

    public Observable<List<Amenity>> loadAmenities(AmenityLookupRequest request) {
        // Passes the type through unchecked, and a parse failure inside map reaches the subscriber
        // as onError.
        return api.loadLookups(request.getType())
                .map(new rx.functions.Func1<String, List<Amenity>>() {
                    @Override
                    public List<Amenity> call(String s) {
                        return parse(s);
                    }

                    public List<Amenity> parse(String s) {
                        TypeToken<List<Amenity>> typeToken
                                = new TypeToken<List<Amenity>>() {
                        };
                        // The anonymous TypeToken subclass keeps the List<Amenity> element type at
                        // runtime, so Gson builds Amenity objects instead of generic maps.
                        return new Gson().fromJson(s, typeToken.getType());
                    }
                });
    }

    public static class AmenityLookupRequest {
        private String type;

        public AmenityLookupRequest(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
