/*
 * Holds one ad as parsed from JSON by Gson, each field bound to the key named in its
 * SerializedName annotation. The setters are private, so outside code can read the fields but not
 * change them; Gson fills them by reflection, and a key missing from the JSON leaves its field
 * null.
 */
package sd.aqar.data.ad

import com.google.gson.annotations.SerializedName

import sd.aqar.data.properties.PropertyEntity

class AdEntity {

    @SerializedName("ad_id")
    var adId: Int? = null
        private set

    @SerializedName("property_id")
    var propertyId: String? = null
        private set

    @SerializedName("property")
    var property: PropertyEntity? = null
        private set

    @SerializedName("ad_type_id")
    var adTypeId: Int? = null
        private set

    @SerializedName("ad_priority")
    var adPriority: Int? = null
        private set

    @SerializedName("ad_offer_type_id")
    var adOfferTypeId: Int? = null
        private set

    @SerializedName("ad_property_cat_id")
    var adPropertyCatId: Int? = null
        private set

    @SerializedName("created_by")
    var createdBy: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

}
