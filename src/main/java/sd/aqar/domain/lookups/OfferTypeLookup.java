/*
 * Loads offer types: loadOfferTypes asks LookupApi.loadLookups for the request's type and converts
 * each JSON string it emits into a List of OfferType via Gson.
 */
package sd.aqar.domain.lookups;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import sd.aqar.domain.properties.models.OfferType;

public class OfferTypeLookup {

    private LookupApi api;

    public OfferTypeLookup(LookupApi api) {
        this.api = api;
    }

    public Observable<List<OfferType>> loadOfferTypes(OfferTypeLookupRequest request) {
        return api.loadLookups(request.getType())
                .map(new rx.functions.Func1<String, List<OfferType>>() {
                    @Override
                    public List<OfferType> call(String s) {
                        // call is the Func1 entry point RxJava invokes per emitted string; it only
                        // forwards to parse.
                        return parse(s);
                    }

                    public List<OfferType> parse(String s) {
                        TypeToken<List<OfferType>> typeToken
                                = new TypeToken<List<OfferType>>() {
                        };
                        // Without the TypeToken subclass Gson would lose the OfferType element
                        // type to erasure and fill the list with generic maps.
                        return new Gson().fromJson(s, typeToken.getType());
                    }
                });
    }

    public static class OfferTypeLookupRequest {
        private String type;

        public OfferTypeLookupRequest(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
