/*
 * Reads and writes attributes in Realm and keeps a static map of the last list loaded or saved,
 * keyed by attribute id. Each list read or write replaces the map. A flag marks a full-table load,
 * so getAll() can serve later calls from memory.
 */
package sd.aqar.data.attribute;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

import sd.aqar.data.attribute.mapper.AttributeRealmObjectMapper;
import sd.aqar.data.attribute.model.AttributeRealmModel;
import sd.aqar.domain.attributes.Attribute2;
import sd.aqar.domain.attributes.AttributeRepository;

public class AttributeLookupDao implements AttributeRepository {
    private final Realm realm;
    private final AttributeRealmObjectMapper mMapper;
    /**
     * Static, so every instance shares one cache; the LinkedHashMap keeps the load order for
     * cached results.
     */
    private static HashMap<Integer, Attribute2> cacheMap = new LinkedHashMap<>();
    /**
     * True only after getAll() has loaded the whole table; cacheList resets it.
     */
    private static boolean cacheHoldsAll = false;

    public AttributeLookupDao(Realm realm, AttributeRealmObjectMapper mapper) {
        this.realm = realm;
        this.mMapper = mapper;
    }


    /**
     * A cache hit returns the stored object. Otherwise Realm is queried, and no match yields null
     * through the mapper. Rows read here are not cached.
     */
    public Attribute2 getAttribute(Integer attributeId) {
        if (cacheMap.containsKey(attributeId))
            return cacheMap.get(attributeId);

        AttributeRealmModel model = realm.where(AttributeRealmModel.class)
                .equalTo("attributeId", attributeId)
                .findFirst();
        return mMapper.realmObjectToObject(model);
    }

    /**
     * Replaces the whole cache with just the requested rows; for example, ids {2, 7} leave only
     * those two cached and mark the cache as partial.
     */
    @Override
    public List<Attribute2> getAll(Integer[] ids) {
        RealmResults<AttributeRealmModel> dbModelList =
                realm.where(AttributeRealmModel.class)
                        .in("attributeId", ids)
                        .findAll();
        final List<Attribute2> list = mMapper.realmListObjectToListObject(dbModelList);
        cacheList(list);
        return list;
    }

    public Observable<List<Attribute2>> getAll() {
        // A non-empty cache is also required, so a full load of an empty table goes back to Realm
        // on every call instead of being served as an empty cached list.
        if (cacheHoldsAll && !cacheMap.isEmpty())
            return Observable.just(new ArrayList<>(cacheMap.values()));

        RealmResults<AttributeRealmModel> dbModelList =
                realm.where(AttributeRealmModel.class)
                        .findAll();
        final List<Attribute2> list = mMapper.realmListObjectToListObject(dbModelList);
        cacheList(list);
        // Set after cacheList, because cacheList resets the flag.
        cacheHoldsAll = true;
        return Observable.just(list);
    }

    @Override
    public Observable<Void> addAll(final List<Attribute2> attributes) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(mMapper.listObjectToRealmListObject(attributes));
            }
        });
        // Reached only if the transaction returns without throwing, so the cache then mirrors the
        // saved list, marked as partial.
        cacheList(attributes);
        return Observable.just((Void) null);
    }

    private void cacheList(List<Attribute2> list) {
        cacheMap.clear();
        cacheHoldsAll = false;
        for (Attribute2 attribute : list)
            cacheMap.put(attribute.getAttributeId(), attribute);
    }
}
