/*
 * Holds the last sync time and whether that sync completed, as delivered by SyncApi.
 */
package sd.aqar.domain.syncdate;

public class SyncDate {

    /**
     * Boxed types, so either may be null. Unboxing a null getter result into a long or boolean
     * throws NullPointerException.
     */
    private Long timestamp;
    private Boolean complete;

    public SyncDate(Long timestamp, Boolean complete) {
        this.timestamp = timestamp;
        this.complete = complete;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Boolean getComplete() {
        return complete;
    }
}
