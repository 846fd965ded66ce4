/*
 * Realm row for the sync record: a string primary key, a timestamp kept as a primitive long, and a
 * nullable Boolean lookupSaved flag.
 */
package sd.aqar.data.syncdate;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A Realm sync datetime model.
 */
public class SyncDateRealmModel extends RealmObject {

    @PrimaryKey
    private String id;
    /**
     * A primitive long, so an unset value reads as 0, while lookupSaved as a Boolean can be null.
     */
    private long lastSyncDate;
    private Boolean lookupSaved;

    public SyncDateRealmModel() {
        // Required empty constructor.
    }

    public long getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String newId) {
        this.id = newId;
    }

    public Boolean getLookupSaved() {
        return lookupSaved;
    }

    public void setLookupSaved(Boolean lookupSaved) {
        this.lookupSaved = lookupSaved;
    }
}
