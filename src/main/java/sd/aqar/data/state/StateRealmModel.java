/*
 * Realm-persisted form of a state, holding its id, Arabic and English names and status id, set
 * only through the full constructor and read through getters.
 */
package sd.aqar.data.state;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A Realm state model.
 */
public class StateRealmModel extends RealmObject {

    /**
     * Primary key, so copyToRealmOrUpdate replaces an existing row with the same stateId instead
     * of adding another.
     */
    @PrimaryKey
    private Integer stateId;

    private String stateNameAr;

    private String stateNameEn;

    private Integer statusId;

    public StateRealmModel() {

    }

    public StateRealmModel(Integer stateId, String stateNameAr, String stateNameEn, Integer statusId) {
        this.stateId = stateId;
        this.stateNameAr = stateNameAr;
        this.stateNameEn = stateNameEn;
        this.statusId = statusId;
    }

    public Integer getStateId() {
        return stateId;
    }

    public String getStateNameAr() {
        return stateNameAr;
    }

    public String getStateNameEn() {
        return stateNameEn;
    }

    public Integer getStatusId() {
        return statusId;
    }
}
