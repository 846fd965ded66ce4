/*
 * Stores cities in Realm and answers lookups, keeping a static in-memory map from city id to City
 * that all CityDao instances share. getAll fills that map from Realm on a call made while the map
 * is empty. Both addAll and deleteAll empty it, so the next getAll reloads. getCity reads the map
 * first and falls back to a Realm query, while getCitiesByStateId always queries Realm.
 */
package sd.aqar.data.city;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

import sd.aqar.domain.cities.CityRepository2;
import sd.aqar.domain.properties.models.City;

public class CityDao implements CityRepository2 {

    public CityDao(Realm realm, CityRealmObjectMapper mMapper) {
        this.realm = realm;
        this.mMapper = mMapper;
    }

    private final Realm realm;
    private final CityRealmObjectMapper mMapper;
    /**
     * LinkedHashMap keeps insertion order, so a cached getAll returns cities in the order Realm
     * first gave them; being static, the map outlives any single Realm instance.
     */
    private final static HashMap<Integer, City> cacheMap = new LinkedHashMap<Integer, City>();

    @Override
    public City getCity(final Integer cityId) {
        // Only getAll fills the cache, so before it runs every lookup goes to Realm; a city found
        // through Realm here is not added to the cache.
        if (cacheMap.containsKey(cityId)) {
            return cacheMap.get(cityId);
        }
        // findFirst gives null when no row matches, and the mapper turns that into a null City.
        CityRealmModel cityRealmModel = realm.where(CityRealmModel.class)
                .equalTo("cityId", cityId)
                .findFirst();
        return mMapper.realmObjectToObject(cityRealmModel);
    }

    public Observable<List<City>> getAll() {
        // A non-empty cache is returned as the whole list without reading Realm. The ArrayList
        // copy keeps callers from changing the map's values.
        if (!cacheMap.isEmpty()) {
            return Observable.just(new ArrayList<>(cacheMap.values()));
        }
        RealmResults<CityRealmModel> cityRealmModels =
                realm.where(CityRealmModel.class).findAll();
        List<City> cityList =
                mMapper.realmListObjectToListObject(cityRealmModels);
        cacheList(cityList);
        return Observable.just(cityList);
    }

    @Override
    public Observable<Void> addAll(final List<City> cities) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(mMapper.listObjectToRealmListObject(cities));
            }

        });
        // Clears the cache, so the next getAll reads every city from Realm.
        clearCache();
        return Observable.just(null);
    }

    public Observable<Void> deleteAll() {

        // The results are queried before the transaction and deleted inside it, since Realm allows
        // deletes only within a write transaction.
        final RealmResults<CityRealmModel> realmModels =
                realm.where(CityRealmModel.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realmModels.deleteAllFromRealm();
            }
        });
        clearCache();
        return Observable.just(null);
    }

    @Override
    public Observable<List<City>> getCitiesByStateId(Integer stateId) {
        // Skips the cache and reads Realm directly, so it reflects the last addAll even before
        // getAll has run.
        RealmResults<CityRealmModel> cityRealmModels =
                realm.where(CityRealmModel.class).equalTo("stateId", stateId).findAll();
        List<City> cityList = mMapper.realmListObjectToListObject(cityRealmModels);
        return Observable.just(cityList);
    }

    /**
     * Adds entries without clearing first; a repeated city id replaces the earlier City but keeps
     * that entry's first position.
     */
    private void cacheList(List<City> cities) {
        for (City city : cities) {
            cacheMap.put(city.getCityId(), city);
        }
    }

    private void clearCache() {
        cacheMap.clear();
    }

}
