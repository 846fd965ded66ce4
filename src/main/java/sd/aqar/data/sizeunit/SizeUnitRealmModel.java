/*
 * Realm-stored record of a size unit, holding its id and its Arabic and English names. SizeUnitDao
 * writes and queries these rows through SizeUnitRealmObjectMapper.
 */
package sd.aqar.data.sizeunit;

import io.realm.RealmObject;

public class SizeUnitRealmModel extends RealmObject {

    private Integer unitId;
    private String unitNameAr;
    private String unitNameEn;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows.
     */
    public SizeUnitRealmModel() {
    }

    public SizeUnitRealmModel(Integer unitId, String unitNameAr, String unitNameEn) {
        this.unitId = unitId;
        this.unitNameAr = unitNameAr;
        this.unitNameEn = unitNameEn;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public String getUnitNameAr() {
        return unitNameAr;
    }

    public void setUnitNameAr(String unitNameAr) {
        this.unitNameAr = unitNameAr;
    }

    public String getUnitNameEn() {
        return unitNameEn;
    }

    public void setUnitNameEn(String unitNameEn) {
        this.unitNameEn = unitNameEn;
    }
}
