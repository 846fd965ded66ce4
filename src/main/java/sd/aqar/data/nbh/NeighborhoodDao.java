/*
 * Stores neighborhoods in Realm and reads them back, with a static in-memory map keyed by id in
 * front of single lookups. saveNeighborhoods writes the list in one transaction and then puts each
 * entry into the map. getNeighborhood checks the map first and falls back to a Realm query.
 * getNeighborhoodsByCityId always queries Realm. The map is shared by all instances, and saving an
 * id again replaces its entry.
 */
package sd.aqar.data.nbh;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;
import sd.aqar.domain.properties.models.Neighborhood;

public class NeighborhoodDao implements NeighborhoodDataSource {
    private final Realm realm;
    private final NeighborhoodRealmObjectMapper mapper;
    /**
     * Static, so entries outlive any one DAO instance; keys are neighborhood ids.
     */
    private static HashMap<Integer, Neighborhood> cache = new LinkedHashMap<>();

    public NeighborhoodDao(Realm realm, NeighborhoodRealmObjectMapper mapper) {

        this.realm = realm;
        this.mapper = mapper;
    }

    @Override
    public Neighborhood getNeighborhood(Integer neighborhoodId) {
        // Only neighborhoods saved through this class since the map was loaded are found here, and
        // a Realm hit below is not added to the map.
        if (cache.containsKey(neighborhoodId)) {
            return cache.get(neighborhoodId);
        }
        NeighborhoodRealmModel nbh = realm.where(NeighborhoodRealmModel.class)
                .equalTo(NeighborhoodRealmModel.NEIGHBORHOOD_ID_FIELD, neighborhoodId)
                .findFirst();

        // findFirst gives null when no row matches, and the mapper passes null through, so an
        // unknown id returns null.
        return mapper.toNeighborhood(nbh);
    }

    @Override
    public Observable<Void> saveNeighborhoods(final List<Neighborhood> neighborhoods) {
        // executeTransaction runs and commits on the calling thread before returning, so the write
        // is finished before the Observable is even built.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate inserts new ids and overwrites rows whose primary key
                // already exists.
                realm.copyToRealmOrUpdate(mapper.toRealmModelList(neighborhoods));
            }
        });
        // add to cache
        cacheList(neighborhoods);
        // Emits a single null and completes, signalling only that the save is done.
        return Observable.just((Void) null);
    }

    @Override
    public Observable<List<Neighborhood>> getNeighborhoodsByCityId(Integer cityId) {
        // Keeps only rows for this city whose status equals 1, then copies them into plain
        // Neighborhood objects before emitting.
        RealmResults query = realm.where(NeighborhoodRealmModel.class)
                .equalTo(NeighborhoodRealmModel.CITY_FIELD, cityId)
                .equalTo(NeighborhoodRealmModel.NEIGHBORHOOD_STATUS_FIELD, 1)
                .findAll();

        return Observable.just(mapper.toNeighborhoodList(query));
    }

    private void cacheList(List<Neighborhood> neighborhoods) {
        for (Neighborhood neighborhood : neighborhoods) {
            cache.put(neighborhood.getNeighborhoodId(), neighborhood);
        }
    }

}
