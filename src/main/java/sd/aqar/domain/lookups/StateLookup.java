/*
 * Loads states: loadStates sends the request's type to LookupApi.loadLookups and, through map,
 * turns each emitted JSON string into a List of State parsed by Gson.
 */
package sd.aqar.domain.lookups;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import sd.aqar.domain.properties.models.State;

public class StateLookup {

    private LookupApi api;

    public StateLookup(LookupApi api) {
        this.api = api;
    }

    /**
     * Each call starts a new loadLookups call and builds a fresh mapping; results are not stored
     * here.
     */
    public Observable<List<State>> loadStates(StateLookupRequest request) {
        return api.loadLookups(request.getType())
                .map(new rx.functions.Func1<String, List<State>>() {
                    @Override
                    public List<State> call(String s) {
                        return parse(s);
                    }

                    public List<State> parse(String s) {
                        TypeToken<List<State>> typeToken
                                = new TypeToken<List<State>>() {
                        };
                        // JSON "[]" parses to an empty list rather than an error.
                        return new Gson().fromJson(s, typeToken.getType());
                    }
                });
    }

    public static class StateLookupRequest {
        private String type;

        public StateLookupRequest(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
