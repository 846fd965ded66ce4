/*
 * One row of the required-attributes JSON, filled by Gson through the SerializedName keys. The
 * fields are exposed only through getters, and a key absent from the row leaves its field at 0.
 */
package sd.aqar.properties;

import com.google.gson.annotations.SerializedName;

public class RequiredAttribute {

    @SerializedName("attribute_id")
    private int attributeId;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("offer_type_id")
    private int offerTypeId;

    public int getCategoryId() {
        return categoryId;
    }

    public int getAttributeId() {
        return attributeId;
    }

    public int getOfferTypeId() {
        return offerTypeId;
    }


}
