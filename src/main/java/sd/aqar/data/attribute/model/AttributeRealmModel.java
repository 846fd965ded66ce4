/*
 * Realm storage model for one attribute: an integer key, Arabic and English name strings and a
 * metadata string, with plain getters and setters.
 */
package sd.aqar.data.attribute.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AttributeRealmModel extends RealmObject {

    /**
     * Realm keeps attributeId unique per row, and copyToRealmOrUpdate uses it to choose between
     * inserting and overwriting.
     */
    @PrimaryKey
    private Integer attributeId;
    private String attributeNameAr;
    private String attributeNameEn;
    private String metaData;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads rows.
     */
    public AttributeRealmModel() { }

    /**
     * Builds an unmanaged object; it is stored only when passed to a Realm write.
     */
    public AttributeRealmModel(Integer attributeId, String attributeNameAr, String attributeNameEn, String metaData) {
        this.attributeId = attributeId;
        this.attributeNameAr = attributeNameAr;
        this.attributeNameEn = attributeNameEn;
        this.metaData = metaData;
    }

    public Integer getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(Integer attributeId) {
        this.attributeId = attributeId;
    }

    public String getAttributeNameAr() {
        return attributeNameAr;
    }

    public void setAttributeNameAr(String attributeNameAr) {
        this.attributeNameAr = attributeNameAr;
    }

    public String getAttributeNameEn() {
        return attributeNameEn;
    }

    public void setAttributeNameEn(String attributeNameEn) {
        this.attributeNameEn = attributeNameEn;
    }

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }
}
