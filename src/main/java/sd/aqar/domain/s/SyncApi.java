package sd.aqar.domain.s;

import rx.e_2;

public interface SyncApi {

    /**
     * The read returns boxed SyncDate; the write takes primitive SyncDateUpdate.
     */
    e_2<SyncDate> getLastSyncDate(LastSyncDateQuery.LastSyncDateParams params);

    e_2<Void> setLastSyncDate(LastSyncDateUpdater.SyncDateUpdate update);
}
