package sd.aqar.domain.s;

import rx.e_2;

public class LastSyncDateQuery {

    private SyncApi api;

    public LastSyncDateQuery(SyncApi api) {
        this.api = api;
    }

    public e_2<SyncDate> fetchLastSyncDate(LastSyncDateParams params) {
        return api.getLastSyncDate(params);
    }

    /**
     * Holds no fields, so every instance describes the same query.
     */
    public static class LastSyncDateParams {
    }
}
