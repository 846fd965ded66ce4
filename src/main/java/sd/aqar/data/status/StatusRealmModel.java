/*
 * Realm-persisted form of a status with its id and Arabic and English names; unlike the state
 * model it also exposes a setter for each field.
 */
package sd.aqar.data.status;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A Realm status model.
 */
public class StatusRealmModel extends RealmObject {

    /**
     * Primary key: copyToRealmOrUpdate in StatusDao overwrites the row with a matching statusId
     * instead of inserting a duplicate.
     */
    @PrimaryKey
    private Integer statusId;

    private String statusNameAr;

    private String statusNameEn;

    /**
     * No-argument constructor that Realm needs to create instances.
     */
    public StatusRealmModel() {

    }

    public StatusRealmModel(Integer statusId, String statusNameAr, String statusNameEn) {
        this.statusId = statusId;
        this.statusNameAr = statusNameAr;
        this.statusNameEn = statusNameEn;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getStatusNameAr() {
        return statusNameAr;
    }

    public void setStatusNameAr(String statusNameAr) {
        this.statusNameAr = statusNameAr;
    }

    public String getStatusNameEn() {
        return statusNameEn;
    }

    public void setStatusNameEn(String statusNameEn) {
        this.statusNameEn = statusNameEn;
    }
}
