/*
 * Serves size units from a Realm database through an in-memory map. getAll fills the map from
 * stored rows when it is empty, and addAll replaces both the rows and the map. getSizeUnit reads
 * the map first and falls back to a Realm query.
 */
package sd.aqar.data.sizeunit;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.SizeUnit;
import sd.aqar.domain.sizeunits.SizeUnitDataSource;

public class SizeUnitDao implements SizeUnitDataSource {

    private final Realm realm;
    private final SizeUnitRealmObjectMapper mMapper;
    /**
     * Static, so every SizeUnitDao shares one cache. The linked map keeps units in the order they
     * were cached.
     */
    private static HashMap<Integer, SizeUnit> cacheMap = new LinkedHashMap<>();

    public SizeUnitDao(Realm realm, SizeUnitRealmObjectMapper mapper) {

        this.realm = realm;
        this.mMapper = mapper;
    }

    @Override
    public SizeUnit getSizeUnit(Integer id) {

        // On a miss this queries Realm by unitId without caching the result, and returns null when
        // no row matches.
        if (cacheMap.containsKey(id)) {

            return cacheMap.get(id);
        }

        SizeUnitRealmModel realmModel = realm.where(SizeUnitRealmModel.class).equalTo("unitId", id).findFirst();
        SizeUnit sizeUnit = mMapper.realmObjectToObject(realmModel);

        return sizeUnit;
    }

    public Observable<List<SizeUnit>> getAll() {

        if (!cacheMap.isEmpty()) {

            // A new list is returned, so adding or removing items in it leaves the map unchanged.
            return Observable.just(new ArrayList<SizeUnit>(cacheMap.values()));
        }

        RealmResults<SizeUnitRealmModel> results = realm.where(SizeUnitRealmModel.class).findAll();

        List<SizeUnit> sizeUnits = mMapper.realmListObjectToListObject(results);
        cacheList(sizeUnits);
        return Observable.just(sizeUnits);
    }

    @Override
    public Observable<Void> addAll(final List<SizeUnit> sizeUnits) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Deleting every stored unit first makes the insert a full replacement.
                realm.delete(SizeUnitRealmModel.class);
                realm.insert(mMapper.listObjectToRealmListObject(sizeUnits));
            }
        });

        cacheList(sizeUnits);

        return Observable.just(null);
    }

    private void cacheList(List<SizeUnit> list) {

        // Clearing first makes the cache match the latest list. For a repeated id, the later unit
        // wins.
        cacheMap.clear();

        for (SizeUnit sizeUnit : list) {

            cacheMap.put(sizeUnit.getUnitId(), sizeUnit);
        }
    }
}
