/*
 * Loads size units: loadSizeUnits requests the lookup of the given type from LookupApi.loadLookups
 * and parses each JSON string it emits into a List of SizeUnit with Gson.
 */
package sd.aqar.domain.lookups;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import sd.aqar.domain.properties.models.SizeUnit;

public class SizeUnitLookup {

    private LookupApi api;

    public SizeUnitLookup(LookupApi api) {
        this.api = api;
    }

    public Observable<List<SizeUnit>> loadSizeUnits(SizeUnitLookupRequest request) {
        return api.loadLookups(request.getType())
                .map(new rx.functions.Func1<String, List<SizeUnit>>() {
                    @Override
                    public List<SizeUnit> call(String s) {
                        return parse(s);
                    }

                    public List<SizeUnit> parse(String s) {
                        TypeToken<List<SizeUnit>> typeToken
                                = new TypeToken<List<SizeUnit>>() {
                        };
                        // The TypeToken keeps List<SizeUnit> intact at runtime so Gson creates
                        // SizeUnit elements; malformed JSON throws here and arrives at the
                        // subscriber as onError.
                        return new Gson().fromJson(s, typeToken.getType());
                    }
                });
    }

    /**
     * Carries only the type string passed to loadLookups.
     */
    public static class SizeUnitLookupRequest {
        private String type;

        public SizeUnitLookupRequest(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
