/*
 * Reads json/required_attributes.json from the app assets, parses it with Gson into
 * RequiredAttribute rows, and groups them by category into lists of (offer type id, attribute id)
 * pairs. The Observable is cold: nothing is read until something subscribes. Each subscription
 * reads and parses the file again and overwrites the static map with the new result.
 */
package sd.aqar.properties;

import android.content.res.AssetManager;
import android.util.Pair;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class RequiredAttributesLoader {

    /**
     * Filled only as a side effect of the last map step, so it stays null until a subscription to
     * loadRequiredAttributes reaches that step.
     */
    public static HashMap<Integer, List<Pair<Integer, Integer>>> requiredAttributesById;


    public static Observable<HashMap<Integer, List<Pair<Integer, Integer>>>> loadRequiredAttributes(final AssetManager assets) {
        Observable<String> attributeStore = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    StringBuilder buf = new StringBuilder();
                    // Lines are joined with no separator, which valid JSON accepts because
                    // newlines there are only whitespace. A missing file or a read failure goes to
                    // onError.
                    InputStream json = assets.open("json/required_attributes.json");
                    BufferedReader in =
                            new BufferedReader(new InputStreamReader(json, "UTF-8"));
                    String str;

                    while ((str = in.readLine()) != null) {
                        buf.append(str);
                    }

                    in.close();
                    subscriber.onNext(buf.toString());
                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });

        return attributeStore.map(new Func1<String, RequiredAttribute[]>() {
            @Override
            public RequiredAttribute[] call(String jsonString) {
                Gson gson = new Gson();
                // A parse failure thrown here is caught by RxJava's map operator and delivered to
                // the subscriber's onError.
                return gson.fromJson(jsonString, RequiredAttribute[].class);
            }
        }).map(new Func1<RequiredAttribute[], HashMap<Integer, List<Pair<Integer, Integer>>>>() {
            @Override
            public HashMap<Integer, List<Pair<Integer, Integer>>> call(RequiredAttribute[] attributes) {
                HashMap<Integer, List<Pair<Integer, Integer>>> categoryOfferTypeMap = new HashMap<>();
                for (RequiredAttribute attr : attributes) {
                    int categoryId = attr.getCategoryId();
                    int offerTypeId = attr.getOfferTypeId();
                    int attributeId = attr.getAttributeId();
                    // Grouping example: rows (category 1, offer 2, attribute 10) and (category 1,
                    // offer 3, attribute 11) give {1: [(2, 10), (3, 11)]} in file order. The put
                    // stores a newly created list and re-stores an existing one.
                    List<Pair<Integer, Integer>> offerTypes = categoryOfferTypeMap.get(categoryId);
                    if (offerTypes == null) {
                        offerTypes = new ArrayList<>();
                    }
                    offerTypes.add(new Pair<>(offerTypeId, attributeId));
                    categoryOfferTypeMap.put(categoryId, offerTypes);
                }
                requiredAttributesById = categoryOfferTypeMap;
                return categoryOfferTypeMap;
            }
        });
    }
}
