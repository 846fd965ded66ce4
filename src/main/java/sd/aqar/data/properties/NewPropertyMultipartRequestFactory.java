/*
 * Turns a SearchFilter into a map of named multipart parts for creating or updating a property
 * listing. Each scalar field goes through getString, createPartFromString and addIfAvailable, so a
 * null value produces no part at all instead of an empty one. Amenity ids and attribute pairs are
 * sent as Gson-encoded JSON text parts. Each local image path becomes a file part whose map key
 * also carries a file name. The returned map is what PropertiesApiImpl passes to the @PartMap
 * parameter of the service calls.
 */
package sd.aqar.data.properties;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import sd.aqar.domain.properties.models.Attribute;
import sd.aqar.domain.properties.models.SearchFilter;

public class NewPropertyMultipartRequestFactory {

    private static final String TAG = "RequestFactory";

    /**
     * The filter must be non-null, and getSizeUnit() and getCurrency() are dereferenced directly,
     * so both must be set or a NullPointerException is thrown before the map is returned.
     */
    public static Map<String, RequestBody> create(SearchFilter filter) {
        final Map<String, RequestBody> map = new HashMap<>();
        addIfAvailable(map, "price", createPartFromString((getString(filter.getPrice()))));
        addIfAvailable(map, "commission_value", createPartFromString((getString(filter.getCommission()))));
        addIfAvailable(map, "property_cat_id", createPartFromString((getString(filter.getCategoryId2()))));
        addIfAvailable(map, "offer_type_id", createPartFromString((getString(filter.getOfferTypeId2()))));
        addIfAvailable(map, "size_m2", createPartFromString((getString(filter.getSizeM2()))));
        addIfAvailable(map, "size_unit_id", createPartFromString((getString(filter.getSizeUnit().getUnitId()))));
        addIfAvailable(map, "latitude", createPartFromString((getString(filter.getLatitude()))));
        addIfAvailable(map, "longitude", createPartFromString((getString(filter.getLongitude()))));
        addIfAvailable(map, "address", createPartFromString((getString(filter.getAddress()))));
        addIfAvailable(map, "currency_id", createPartFromString(getString(filter.getCurrency().getCurrencyId())));
        addIfAvailable(map, "description", createPartFromString(getString(filter.getDescription())));
        addIfAvailable(map, "city_id", createPartFromString(getString(filter.getCityId2())));
        addIfAvailable(map, "state_id", createPartFromString((getString(filter.getStateId2()))));
        addIfAvailable(map, "neighborhood_name", createPartFromString((getString(filter.getNeighborhoodName2()))));
        addIfAvailable(map, "block_name", createPartFromString((getString(filter.getBlockName2()))));

        // The set is copied into a list so Gson writes a JSON array such as [3,7]; element order
        // follows HashSet iteration, and an empty set still sends "[]".
        HashSet<Integer> amenities = filter.getAmenityIds();
        if(amenities != null) {
            ArrayList list = new ArrayList<>();
            Iterator<Integer> it = amenities.iterator();
            while (it.hasNext()) {
                list.add(it.next());
            }
            addIfAvailable(map, "amenities", createPartFromString((new Gson().toJson(list))));
        }

        HashMap<Integer,Integer> selectedAttributes = filter.getSelectedAttributes();
        HashMap<Integer,Integer> otherAttributes = filter.getOtherAttributes();

        // Both maps go into one JSON array of Attribute objects, selected entries first; the part
        // is sent if either map is non-null, even when the result is an empty array.
        if(selectedAttributes != null || otherAttributes != null){
            ArrayList<Attribute> attributeArrayList = new ArrayList<>();
            if(selectedAttributes != null) {
                Set<Integer> keys = selectedAttributes.keySet();
                for (Integer key : keys) {
                    Attribute attribute = new Attribute(key, selectedAttributes.get(key));
                    attributeArrayList.add(attribute);
                }
            }
            if(otherAttributes != null) {
                Set<Integer> otherKeys = otherAttributes.keySet();
                for (Integer key : otherKeys) {
                    Attribute attribute = new Attribute(key, otherAttributes.get(key));
                    attributeArrayList.add(attribute);
                }
            }
            addIfAvailable(map, "attributes", createPartFromString((new Gson().toJson(attributeArrayList))));
        }

        List<String> urls = filter.getImageUrls();
        if(urls != null) {
            int index = 0;
            // index counts only uploaded files, so keys stay distinct even when two files are
            // handled within the same millisecond; without it the second put would replace the
            // first in the map.
            for (String url : urls) {
                // Only local files are uploaded; remote images are already stored on the server
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    File file = new File(url);
                    // The part name carries the file name into the Content-Disposition header
                    String contentDisposition = "file\"; filename=\"" + index + "_" + System.currentTimeMillis() + ".png";
                    // With index 0 the key is file"; filename="0_<millis>.png, so the part header
                    // reads name="file"; filename="0_<millis>.png" and every image shares the part
                    // name file.
                    map.put(contentDisposition, RequestBody.create(MediaType.parse("image/*"), file));
                    index++;
                }
            }
        }

        return map;
    }

    /**
     * Dropping null parts keeps missing values out of the request rather than sending them as
     * empty fields.
     */
    private static void addIfAvailable(Map<String, RequestBody> map, String key, RequestBody part) {
        if (part != null) {
            map.put(key, part);
        }
    }
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * Text parts are tagged multipart/form-data; null passes straight through so addIfAvailable
     * can skip it.
     */
    private static RequestBody createPartFromString(String value) {
        if(value==null) {
            return null;
        }
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), value);
    }
    /**
     * Returns null rather than String.valueOf's "null" text, which is what lets absent fields be
     * left out; other values use their toString form, so 5 becomes "5".
     */
    private static String getString(Object value) {
        if(value==null) {
            return null;
        }
        return String.valueOf(value);
    }

}
