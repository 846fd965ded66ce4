/*
 * Persists statuses in Realm behind a static map from id to status. getAll fills the map from a
 * full Realm read when it is empty and serves copies afterwards; getStatus consults the map before
 * querying Realm. addAll upserts in one transaction, then clears the map.
 */
package sd.aqar.data.status;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Status;
import sd.aqar.domain.statuses.StatusRepository;

/**
 * Statuses data store.
 */
public class StatusDao implements StatusRepository {

    /**
     * Shared by all StatusDao instances because it is static; insertion order follows the Realm
     * result order.
     */
    private static HashMap<Integer, Status> cacheMap= new LinkedHashMap<>();

    private final Realm realm;
    private final StatusRealmObjectMapper mMapper;

    public StatusDao(Realm realm, StatusRealmObjectMapper mapper) {
        this.realm = realm;
        this.mMapper = mapper;
    }

    /**
     * Find status by id.
     * @param statusId status id
     * @return desired status
     */
    @Override
    public Status getStatus(Integer statusId) {
        if (cacheMap.containsKey(statusId)) {
            return cacheMap.get(statusId);
        }

        // A miss falls through to Realm and the result is not cached; an unknown id yields null
        // through the mapper.
        StatusRealmModel realmModel = realm
                .where(StatusRealmModel.class)
                .equalTo("statusId", statusId)
                .findFirst();
        return mMapper.realmObjectToObject(realmModel);
    }

    public Observable<List<Status>> getAll() {
        if (!cacheMap.isEmpty()) {
            return Observable.just(new ArrayList<>(cacheMap.values()));
        }

        RealmResults<StatusRealmModel> realmList = realm.where(StatusRealmModel.class).findAll();
        List<Status> statusList = mMapper.realmListObjectToListObject(realmList);
        cacheList(statusList);
        return Observable.just(statusList);
    }

    @Override
    public Observable<Void> addAll(final List<Status> statuses) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm transaction) {
                transaction.copyToRealmOrUpdate(mMapper.listObjectToRealmListObject(statuses));
            }
        });

        // Reached only when the transaction did not throw, since executeTransaction rethrows after
        // rolling back; the next getAll then reloads from Realm.
        cacheMap.clear();
        return Observable.just(null);
    }

    private void cacheList(List<Status> statuses) {
        // Clearing first means the map holds exactly the given list, with no ids left over.
        cacheMap.clear();
        for (Status status : statuses) {
            cacheMap.put(status.getStatusId(), status);
        }
    }
}
