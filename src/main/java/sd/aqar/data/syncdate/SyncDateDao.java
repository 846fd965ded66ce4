/*
 * Keeps a single sync record in Realm under a fixed id: setLastSyncDate overwrites it with a
 * timestamp and completion flag, and getLastSyncDate reads it back into a SyncDate.
 */
package sd.aqar.data.syncdate;

import io.realm.Realm;

import rx.Observable;

import sd.aqar.domain.syncdate.LastSyncDateQuery;
import sd.aqar.domain.syncdate.LastSyncDateUpdater;
import sd.aqar.domain.syncdate.SyncApi;
import sd.aqar.domain.syncdate.SyncDate;

/**
 * Synchronization date data source.
 */
public class SyncDateDao implements SyncApi {

    /**
     * Fixed primary key, so there is at most one sync record and each write replaces it.
     */
    private static final String ID = "syncMetadata";
    
    private final Realm realm;

    public SyncDateDao(Realm realm) {
        this.realm = realm;
    }

    @Override
    public Observable<Void> setLastSyncDate(LastSyncDateUpdater.SyncDateUpdate syncDate) {
        // The model is built outside the transaction; only the copy made inside it is stored.
        final SyncDateRealmModel lastSyncDateRealmModel = new SyncDateRealmModel();
        lastSyncDateRealmModel.setId(ID);
        lastSyncDateRealmModel.setLastSyncDate(syncDate.getTimestamp());
        lastSyncDateRealmModel.setLookupSaved(syncDate.getComplete());
        
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(lastSyncDateRealmModel);
            }
        });
        return Observable.just(null);
    }

    /**
     * Returns a date object that holds last synchronization datetime.
     * The passed query is not used.
     * @return last sync date, or null if none was saved
     */
    @Override
    public Observable<SyncDate> getLastSyncDate(LastSyncDateQuery.LastSyncDateParams ignored) {
        final SyncDateRealmModel model = realm.where(SyncDateRealmModel.class)
                .equalTo("id", ID)
                .findFirst();
        // Before any setLastSyncDate call no row exists, so the Observable emits null rather than
        // a default date.
        if (model == null) {
            return Observable.just(null);
        }
        return Observable.just(new SyncDate(model.getLastSyncDate(), model.getLookupSaved()));
    }
}
