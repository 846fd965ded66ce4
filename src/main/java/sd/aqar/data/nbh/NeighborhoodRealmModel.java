/*
 * Realm entity for one neighborhood, keyed by neighborhoodId, holding Arabic and English names, a
 * status id and a city id. It implements the generated Realm proxy interface, and the constructor
 * and getters route through that interface's accessor methods. setNeighborhoodId is the one method
 * that writes its field directly. The string constants name the fields for Realm queries in
 * NeighborhoodDao.
 */
package sd.aqar.data.nbh;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.NeighborhoodRealmModelRealmProxyInterface;

public class NeighborhoodRealmModel extends RealmObject implements NeighborhoodRealmModelRealmProxyInterface {
    /**
     * Queries match these strings against field names, so renaming a field means changing its
     * constant too.
     */
    public static final String NEIGHBORHOOD_ID_FIELD = "neighborhoodId";
    public static final String CITY_FIELD = "cityId";
    public static final String NEIGHBORHOOD_STATUS_FIELD = "statusId";

    private String neighborhoodNameAr;

    private String neighborhoodNameEn;

    /**
     * Neighborhood status, which getNeighborhoodsByCityId filters on, keeping only rows where this
     * is 1.
     */
    private Integer statusId;

    private Integer cityId;

    /**
     * The primary key lets copyToRealmOrUpdate replace the row with the same id instead of adding
     * a duplicate.
     */
    @PrimaryKey
    private Integer neighborhoodId;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public NeighborhoodRealmModel() {
    }

    /**
     * Values are stored through the realmSet$ methods below, not assigned directly.
     */
    public NeighborhoodRealmModel(Integer neighborhoodId, String neighborhoodNameAr, String neighborhoodNameEn
            , Integer statusId, Integer cityId) {
        // The id goes through setNeighborhoodId, which assigns the field directly, while the other
        // four values use realmSet$ methods.
        this.setNeighborhoodId(neighborhoodId);
        realmSet$neighborhoodNameAr(neighborhoodNameAr);
        realmSet$neighborhoodNameEn(neighborhoodNameEn);
        realmSet$statusId(statusId);
        realmSet$cityId(cityId);
    }

    /**
     * Each getter reads its field through its realmGet$ method.
     */
    public Integer getNeighborhoodId() {
        return realmGet$neighborhoodId();
    }

    public String getNeighborhoodNameAr() {
        return realmGet$neighborhoodNameAr();
    }

    public String getNeighborhoodNameEn() {
        return realmGet$neighborhoodNameEn();
    }

    public Integer getStatusId() {
        return realmGet$statusId();
    }

    public Integer getCityId() {
        return realmGet$cityId();
    }

    public void setNeighborhoodId(Integer neighborhoodId) {
        this.neighborhoodId = neighborhoodId;
    }

    @Override
    public void realmSet$neighborhoodNameAr(String neighborhoodNameAr) {
        this.neighborhoodNameAr = neighborhoodNameAr;
    }

    @Override
    public Integer realmGet$neighborhoodId() {
        return neighborhoodId;
    }

    @Override
    public void realmSet$statusId(Integer statusId) {
        this.statusId = statusId;
    }

    @Override
    public void realmSet$neighborhoodNameEn(String neighborhoodNameEn) {
        this.neighborhoodNameEn = neighborhoodNameEn;
    }

    @Override
    public void realmSet$cityId(Integer cityId) {
        this.cityId = cityId;
    }

    @Override
    public String realmGet$neighborhoodNameAr() {
        return neighborhoodNameAr;
    }

    @Override
    public String realmGet$neighborhoodNameEn() {
        return neighborhoodNameEn;
    }

    @Override
    public Integer realmGet$statusId() {
        return statusId;
    }

    @Override
    public Integer realmGet$cityId() {
        return cityId;
    }

}
