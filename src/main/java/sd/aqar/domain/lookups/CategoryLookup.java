/*
 * Turns the category lookup into typed objects: the request's type string goes to
 * LookupApi.loadLookups, and each JSON string emitted is parsed by Gson into a List of Category.
 */
package sd.aqar.domain.lookups;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

import sd.aqar.domain.properties.models.Category;

public class CategoryLookup {

    private LookupApi api;

    public CategoryLookup(LookupApi api) {
        this.api = api;
    }

    /**
     * Returns a new mapped Observable on each call; no parsed list is kept between calls.
     */
    public Observable<List<Category>> loadCategories(CategoryLookupRequest request) {
        return api.loadLookups(request.getType())
                .map(new rx.functions.Func1<String, List<Category>>() {
                    @Override
                    public List<Category> call(String s) {
                        return parse(s);
                    }

                    public List<Category> parse(String s) {
                        TypeToken<List<Category>> typeToken
                                = new TypeToken<List<Category>>() {
                        };
                        // A new Gson is built per emission; JSON "[]" yields an empty list, and an
                        // array of three objects yields three Category entries.
                        return new Gson().fromJson(s, typeToken.getType());
                    }
                });
    }

    public static class CategoryLookupRequest {
        private String type;

        public CategoryLookupRequest(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
