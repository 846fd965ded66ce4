/*
 * Loads statuses: loadStatuses passes the request's type to LookupApi.loadLookups and maps every
 * JSON string emitted into a List of Status, parsed with Gson against a TypeToken.
 */
package sd.aqar.domain.lookups;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import sd.aqar.domain.properties.models.Status;

public class StatusLookup {

    private LookupApi api;

    public StatusLookup(LookupApi api) {
        this.api = api;
    }

    public Observable<List<Status>> loadStatuses(StatusLookupRequest request) {
        return api.loadLookups(request.getType())
                .map(new rx.functions.Func1<String, List<Status>>() {
                    @Override
                    public List<Status> call(String s) {
                        return parse(s);
                    }

                    public List<Status> parse(String s) {
                        TypeToken<List<Status>> typeToken
                                = new TypeToken<List<Status>>() {
                        };
                        // The TypeToken subclass preserves the Status element type that erasure
                        // would drop; a JSON array of three objects becomes three Status entries,
                        // and a parse failure becomes onError.
                        return new Gson().fromJson(s, typeToken.getType());
                    }
                });
    }

    public static class StatusLookupRequest {
        private String type;

        public StatusLookupRequest(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
