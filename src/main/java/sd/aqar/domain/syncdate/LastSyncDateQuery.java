/*
 * Fetches the last sync date from SyncApi and returns its Observable unchanged. The params type
 * has no fields and only selects the call.
 */
package sd.aqar.domain.syncdate;

import rx.Observable;

public class LastSyncDateQuery {

    private SyncApi api;

    public LastSyncDateQuery(SyncApi api) {
        this.api = api;
    }

    public Observable<SyncDate> fetchLastSyncDate(LastSyncDateParams params) {
        return api.getLastSyncDate(params);
    }

    public static class LastSyncDateParams {
    }
}
