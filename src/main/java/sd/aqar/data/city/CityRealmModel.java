/*
 * Holds one city as a Realm row keyed by cityId, for CityDao and CityRealmObjectMapper. Every
 * public getter and setter goes through a realmGet$ or realmSet$ method instead of the field. A
 * RealmObjectProxy subclass that overrides those methods therefore reads and writes the database,
 * while a plain instance built by the mapper just uses its own fields. Both constructors give a
 * proxy instance its object context before any value is set.
 */
package sd.aqar.data.city;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.CityRealmModelRealmProxyInterface;

public class CityRealmModel extends RealmObject implements CityRealmModelRealmProxyInterface  {
    public CityRealmModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * statusId comes before stateId; swapping the two Integer arguments still compiles, so callers
     * must check the order by hand.
     */
    public CityRealmModel(Integer cityId,
                          String cityNameAr,
                          String cityNameEn,
                          Integer statusId,
                          Integer stateId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values are set through realmSet$ rather than the fields, so on a proxy they are written
        // to the row.
        realmSet$cityId(cityId);
        realmSet$cityNameAr(cityNameAr);
        realmSet$cityNameEn(cityNameEn);
        realmSet$statusId(statusId);
        realmSet$stateId(stateId);
    }

    /**
     * As primary key, cityId lets copyToRealmOrUpdate in CityDao.addAll replace an existing row
     * with the same id instead of adding a second one.
     */
    @PrimaryKey
    private Integer cityId;
    private String cityNameAr;
    private String cityNameEn;
    private Integer statusId;
    private Integer stateId;

    public Integer getCityId() {
        return realmGet$cityId();
    }

    public void setCityId(Integer cityId) {
        realmSet$cityId(cityId);
    }

    public Integer getStateId() {
        return realmGet$stateId();
    }

    public void setStateId(Integer stateId) {
        realmSet$stateId(stateId);
    }

    public String getCityNameAr() {
        return realmGet$cityNameAr();
    }

    public void setCityNameAr(String cityNameAr) {
        realmSet$cityNameAr(cityNameAr);
    }

    public String getCityNameEn() {
        return realmGet$cityNameEn();
    }

    public void setCityNameEn(String cityNameEn) {
        realmSet$cityNameEn(cityNameEn);
    }

    public Integer getStatusId() {
        return realmGet$statusId();
    }

    public void setStatusId(Integer statusId) {
        realmSet$statusId(statusId);
    }

    /**
     * These read the plain fields of an unmanaged instance; a proxy subclass overrides them to
     * read the database.
     */
    @Override
    public Integer realmGet$cityId() {
        return cityId;
    }

    @Override
    public String realmGet$cityNameAr() {
        return cityNameAr;
    }

    @Override
    public String realmGet$cityNameEn() {
        return cityNameEn;
    }

    @Override
    public Integer realmGet$stateId() {
        return stateId;
    }

    @Override
    public Integer realmGet$statusId() {
        return statusId;
    }

    /**
     * These write the plain fields of an unmanaged instance; a proxy subclass overrides them to
     * write the row.
     */
    public void realmSet$cityId(Integer value) {
        cityId = value;
    }

    @Override
    public void realmSet$cityNameAr(String value) {
        cityNameAr = value;
    }

    @Override
    public void realmSet$cityNameEn(String value) {
        cityNameEn = value;
    }

    @Override
    public void realmSet$stateId(Integer value) {
        stateId = value;
    }

    @Override
    public void realmSet$statusId(Integer value) {
        statusId = value;
    }
}
