/*
 * Declares how the last sync date is read, as a SyncDate, and how it is written, with no value
 * returned.
 */
package sd.aqar.domain.syncdate;

import rx.Observable;

public interface SyncApi {

    Observable<SyncDate> getLastSyncDate(LastSyncDateQuery.LastSyncDateParams params);

    Observable<Void> setLastSyncDate(LastSyncDateUpdater.SyncDateUpdate update);
}
