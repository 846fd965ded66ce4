/*
 * Stores a new last-sync time and completion flag through SyncApi. The returned Observable emits
 * no value.
 */
package sd.aqar.domain.syncdate;

import rx.Observable;

public class LastSyncDateUpdater {

    private SyncApi api;

    public LastSyncDateUpdater(SyncApi api) {
        this.api = api;
    }

    public Observable<Void> updateLastSyncDate(SyncDateUpdate update) {
        return api.setLastSyncDate(update);
    }

    public static class SyncDateUpdate {

        /**
         * Primitive fields, so unlike SyncDate's boxed fields they always hold a value and can
         * never be null.
         */
        private long timestamp;
        private boolean complete;

        public SyncDateUpdate(long timestamp, boolean complete) {
            this.timestamp = timestamp;
            this.complete = complete;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean getComplete() {
            return complete;
        }
    }
}
