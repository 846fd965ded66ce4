/*
 * Holds one attribute record with Arabic and English names and a metadata string, filled either by
 * the constructor or by Gson from JSON; no method changes it afterward, since only getters are
 * exposed.
 */
package sd.aqar.domain.attributes;

public class Attribute2 {

    /**
     * Gson reads and writes these fields under the snake_case JSON keys given here, so renaming a
     * Java field leaves the JSON format unchanged.
     */
    @com.google.gson.annotations.SerializedName("attribute_id")
    private Integer attributeId;
    @com.google.gson.annotations.SerializedName("attribute_name_ar")
    private String attributeNameAr;
    @com.google.gson.annotations.SerializedName("attribute_name_en")
    private String attributeNameEn;
    @com.google.gson.annotations.SerializedName("metadata")
    private String metadata;

    public Attribute2(Integer attributeId, String attributeNameAr, String attributeNameEn, String metadata) {
        this.attributeId = attributeId;
        this.attributeNameAr = attributeNameAr;
        this.attributeNameEn = attributeNameEn;
        this.metadata = metadata;
    }


    public Integer getAttributeId() {
        return attributeId;
    }

    public String getAttributeNameAr() {
        return attributeNameAr;
    }

    public String getAttributeNameEn() {
        return attributeNameEn;
    }

    public String getMetadata() {
        return metadata;
    }
}
