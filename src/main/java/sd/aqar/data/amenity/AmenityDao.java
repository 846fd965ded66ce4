/*
 * Reads and writes amenities in Realm and keeps a static, process-wide map of the last list it
 * read or saved, keyed by amenity id. Every list read or write replaces that map. A flag records
 * whether the map came from a full-table read, so that later getAll() calls can skip the database.
 */
package sd.aqar.data.amenity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

import sd.aqar.domain.amenities.AmenityService;
import sd.aqar.domain.properties.models.Amenity;

public class AmenityDao implements AmenityService {
    private final Realm realm;
    private final AmenityRealmObjectMapper mMapper;
    /**
     * Shared by all instances; insertion order is kept so that a cached getAll() returns amenities
     * in the order they were last loaded.
     */
    private static HashMap<Integer, Amenity> cacheMap = new LinkedHashMap<>();
    /**
     * True only after getAll() has loaded the whole table; any later cacheList call resets it.
     */
    private static boolean cacheHoldsAll = false;

    public AmenityDao(Realm realm, AmenityRealmObjectMapper mapper) {
        this.realm = realm;
        this.mMapper = mapper;
    }


    /**
     * Checks the cache first, then queries by id. An id found in neither yields null, because the
     * mapper maps a missing row to null. Rows read here are not added to the cache.
     */
    public Amenity getAmenity(Integer amenityId) {
        if (cacheMap.containsKey(amenityId))
            return cacheMap.get(amenityId);

        AmenityRealmModel model = realm.where(AmenityRealmModel.class)
                .equalTo("amenityId", amenityId)
                .findFirst();
        return mMapper.realmObjectToObject(model);
    }

    @Override
    public List<Amenity> getAll(Integer[] ids) {
        // After getAll(new Integer[]{3, 5}) the cache holds only ids 3 and 5 and the full-table
        // flag is false, so the next getAll() goes back to Realm.
        RealmResults<AmenityRealmModel> dbModelList =
                realm.where(AmenityRealmModel.class)
                        .in("amenityId", ids)
                        .findAll();
        final List<Amenity> list = mMapper.realmListObjectToListObject(dbModelList);
        cacheList(list);
        return list;
    }

    public Observable<List<Amenity>> getAll() {
        if (cacheHoldsAll)
            return Observable.just(new ArrayList<>(cacheMap.values()));

        RealmResults<AmenityRealmModel> dbModelList =
                realm.where(AmenityRealmModel.class)
                        .findAll();
        final List<Amenity> list = mMapper.realmListObjectToListObject(dbModelList);
        cacheList(list);
        // Set after cacheList, because cacheList resets the flag.
        cacheHoldsAll = true;
        return Observable.just(list);
    }

    @Override
    public Observable<Void> addAll(final List<Amenity> amenities) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(mMapper.listObjectToRealmListObject(amenities));
            }
        });
        // The cache is replaced only after the transaction returns, so a write that throws leaves
        // the cache as it was.
        cacheList(amenities);
        return Observable.just((Void) null);
    }

    private void cacheList(List<Amenity> list) {
        cacheMap.clear();
        cacheHoldsAll = false;
        for (Amenity amenity : list)
            cacheMap.put(amenity.getAmenityId(), amenity);
    }
}
