/*
 * Stores offer types in Realm behind a static map keyed by id and shared by all instances. getAll
 * returns the map's values when the map has entries; otherwise it reads every Realm row and
 * refills the map. getOfferType checks the map before querying Realm for one id. addAll writes in
 * one transaction and then empties the map.
 */
package sd.aqar.data.offertype;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

import sd.aqar.domain.offertypes.OfferTypeDataSource;
import sd.aqar.domain.properties.models.OfferType;

public class OfferTypeDao implements OfferTypeDataSource {
    /**
     * LinkedHashMap keeps insertion order, so a cached getAll lists items in the order Realm
     * returned them.
     */
    private static HashMap<Integer, OfferType> cacheMap = new LinkedHashMap<>();
    private final Realm realm;
    private final OfferTypeRealmObjectMapper mMapper;

    public OfferTypeDao(Realm realm, OfferTypeRealmObjectMapper mapper) {

        this.realm = realm;
        mMapper = mapper;
    }

    @Override
    public OfferType getOfferType(Integer offerTypeId) {
        // The map has entries only after getAll has filled it, so after addAll single lookups go
        // to Realm until getAll runs again.
        if (cacheMap.containsKey(offerTypeId)) {
            return cacheMap.get(offerTypeId);
        }
        OfferTypeRealmModel offerType = realm.where(OfferTypeRealmModel.class)
                .equalTo(OfferTypeRealmModel.COLUMN_NAME_OFFER_TYPE_ID, offerTypeId)
                .findFirst();

        // Null when no row matches, and a Realm result found here is not put into the map.
        return mMapper.realmObjectToObject(offerType);

    }

    public Observable<List<OfferType>> getAll() {
        if (!cacheMap.isEmpty()) {
            // Returns a new list of the values, so a caller changing it leaves the map untouched.
            return Observable.just(new ArrayList<OfferType>(cacheMap.values()));
        }
        RealmResults query = realm.where(OfferTypeRealmModel.class).findAll();

        // An empty table gives an empty list and leaves the map empty, so the next getAll queries
        // Realm again.
        List<OfferType> list = mMapper.realmListObjectToListObject(query);
        // add to cache
        cacheList(list);
        return Observable.just(list);
    }

    @Override
    public Observable<Void> addAll(final List<OfferType> offerTypes) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(mMapper.listObjectToRealmListObject(offerTypes));
            }
        });
// clear the cache, so the next getAll reads every offer type
        cacheMap.clear();
        return Observable.just((Void) null);
    }

    private void cacheList(List<OfferType> list) {
        // Clearing first makes the map hold exactly this list.
        cacheMap.clear();
        for (OfferType offerType : list) {
            cacheMap.put(offerType.getOfferTypeId(), offerType);
        }
    }

}
