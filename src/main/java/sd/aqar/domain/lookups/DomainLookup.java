/*
 * Loads a list of Attribute2 values: loadDomains hands the request's type to
 * LookupApi.loadLookups, and the map step parses each emitted JSON string with Gson into
 * List<Attribute2>.
 */
package sd.aqar.domain.lookups;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import sd.aqar.domain.attributes.Attribute2;

public class DomainLookup {

    private LookupApi api;

    public DomainLookup(LookupApi api) {
        this.api = api;
    }

    public Observable<List<Attribute2>> loadDomains(DomainLookupRequest request) {
        return api.loadLookups(request.getType())
                .map(new rx.functions.Func1<String, List<Attribute2>>() {
                    @Override
                    public List<Attribute2> call(String s) {
                        return parse(s);
                    }

                    // The TypeToken subclass records the List<Attribute2> type at runtime, which
                    // Gson needs to build Attribute2 elements; a JSON array of two objects gives a
                    // list of two.
                    public List<Attribute2> parse(String s) {
                        TypeToken<List<Attribute2>> typeToken
                                = new TypeToken<List<Attribute2>>() {
                        };
                        return new Gson().fromJson(s, typeToken.getType());
                    }
                });
    }

    public static class DomainLookupRequest {

        /**
         * The only input; it is read once per loadDomains call.
         */
        private String type;

        public DomainLookupRequest(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
