/*
 * Realm entity for one offer type, keyed by offerTypeId, with Arabic and English names. The
 * constructor, getters and setters all go through the realmGet$/realmSet$ methods of the generated
 * proxy interface, which read and write the plain fields.
 */
package sd.aqar.data.offertype;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.OfferTypeRealmModelRealmProxyInterface;

public class OfferTypeRealmModel extends RealmObject implements OfferTypeRealmModelRealmProxyInterface {
    /**
     * OfferTypeDao queries by this string, so it must stay equal to the id field's name.
     */
    public static final String COLUMN_NAME_OFFER_TYPE_ID = "offerTypeId";
    private String offerTypeNameAr, offerTypeNameEn;

    /**
     * Primary key, so copyToRealmOrUpdate updates the row for an existing id instead of adding
     * another.
     */
    @PrimaryKey
    private Integer offerTypeId;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public OfferTypeRealmModel() {
    }

    public OfferTypeRealmModel(Integer offerTypeId, String offerTypeNameAr, String offerTypeNameEn) {
        this.realmSet$offerTypeId(offerTypeId);
        realmSet$offerTypeNameAr(offerTypeNameAr);
        realmSet$offerTypeNameEn(offerTypeNameEn);
    }

    public Integer getOfferTypeId() {
        return realmGet$offerTypeId();
    }

    public void setOfferTypeId(Integer offerTypeId) {
        realmSet$offerTypeId(offerTypeId);
    }

    public String getOfferTypeNameAr() {
        return realmGet$offerTypeNameAr();
    }

    public void setOfferTypeNameAr(String offerTypeNameAr) {
        realmSet$offerTypeNameAr(offerTypeNameAr);
    }

    public String getOfferTypeNameEn() {
        return realmGet$offerTypeNameEn();
    }

    public void setOfferTypeNameEn(String offerTypeNameEn) {
        realmSet$offerTypeNameEn(offerTypeNameEn);
    }

    @Override
    public Integer realmGet$offerTypeId() {
        return offerTypeId;
    }

    @Override
    public String realmGet$offerTypeNameAr() {
        return offerTypeNameAr;
    }

    @Override
    public String realmGet$offerTypeNameEn() {
        return offerTypeNameEn;
    }

    public void realmSet$offerTypeId(Integer value) {
        offerTypeId = value;
    }

    @Override
    public void realmSet$offerTypeNameAr(String value) {
        offerTypeNameAr = value;
    }

    @Override
    public void realmSet$offerTypeNameEn(String value) {
        offerTypeNameEn = value;
    }
}
