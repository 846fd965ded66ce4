/*
 * Loads price currencies: loadPriceCurrencies forwards the request's type to
 * LookupApi.loadLookups, and each JSON string that call emits is mapped through Gson into a List
 * of PriceCurrency.
 */
package sd.aqar.domain.lookups;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import sd.aqar.domain.properties.models.PriceCurrency;

public class PriceCurrencyLookup {

    private LookupApi api;

    public PriceCurrencyLookup(LookupApi api) {
        this.api = api;
    }

    public Observable<List<PriceCurrency>> loadPriceCurrencies(
            PriceCurrencyLookupRequest request) {
        // The returned Observable emits one parsed list per string from loadLookups; if
        // loadLookups errors, the error passes through map untouched.
        return api.loadLookups(request.getType())
                .map(new rx.functions.Func1<String, List<PriceCurrency>>() {
                    @Override
                    public List<PriceCurrency> call(String s) {
                        return parse(s);
                    }

                    public List<PriceCurrency> parse(String s) {
                        TypeToken<List<PriceCurrency>>
                                typeToken
                                = new TypeToken<List<PriceCurrency>>() {
                        };
                        // A new Gson instance parses each string; a JSON array of four objects
                        // becomes a four-element list.
                        return new Gson().fromJson(s, typeToken.getType());
                    }
                });
    }

    public static class PriceCurrencyLookupRequest {
        private String type;

        public PriceCurrencyLookupRequest(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
