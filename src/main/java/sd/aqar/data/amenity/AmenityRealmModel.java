/*
 * Realm storage row for an amenity, keyed by amenityId and holding Arabic and English names. The
 * public accessors never touch the fields directly; they go through the realmGet$ and realmSet$
 * methods. A Realm proxy subclass can override those methods to read and write the database when
 * the object is managed. On a plain instance they simply use the fields.
 */
package sd.aqar.data.amenity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.AmenityRealmModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AmenityRealmModel extends RealmObject implements AmenityRealmModelRealmProxyInterface {
    /**
     * The primary key lets copyToRealmOrUpdate replace an existing row with the same id instead of
     * adding a second one.
     */
    @PrimaryKey
    private Integer amenityId;
    private String amenityNameAr;
    private String amenityNameEn;

    public AmenityRealmModel() {
        // When this instance is a Realm proxy, its object context must be injected before any
        // field is accessed.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public AmenityRealmModel(Integer amenityId,
                             String amenityNameAr,
                             String amenityNameEn) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values go through the setters rather than direct field assignment, so a proxy instance
        // stores them in Realm.
        realmSet$amenityId(amenityId);
        realmSet$amenityNameAr(amenityNameAr);
        realmSet$amenityNameEn(amenityNameEn);
    }

    public Integer getAmenityId() {
        return realmGet$amenityId();
    }

    public void setAmenityId(Integer amenityId) {
        realmSet$amenityId(amenityId);
    }

    public String getAmenityNameAr() {
        return realmGet$amenityNameAr();
    }

    public void setAmenityNameAr(String amenityNameAr) {
        realmSet$amenityNameAr(amenityNameAr);
    }

    public String getAmenityNameEn() {
        return realmGet$amenityNameEn();
    }

    public void setAmenityNameEn(String amenityNameEn) {
        realmSet$amenityNameEn(amenityNameEn);
    }

    @Override
    public Integer realmGet$amenityId() {
        return amenityId;
    }

    @Override
    public String realmGet$amenityNameAr() {
        return amenityNameAr;
    }

    @Override
    public String realmGet$amenityNameEn() {
        return amenityNameEn;
    }

    public void realmSet$amenityId(Integer amenityId) {
        this.amenityId = amenityId;
    }

    @Override
    public void realmSet$amenityNameAr(String amenityNameAr) {
        this.amenityNameAr = amenityNameAr;
    }

    @Override
    public void realmSet$amenityNameEn(String amenityNameEn) {
        this.amenityNameEn = amenityNameEn;
    }
}
