/*
 * Domain-side ad with the same JSON keys as AdEntity, but with public setters and a domain
 * Property in place of PropertyEntity. Every field starts null until it is set or parsed.
 */
package sd.aqar.domain.properties.models

import com.google.gson.annotations.SerializedName

class Ad : BaseModel() {

    @SerializedName("ad_id")
    var adId: Int? = null

    @SerializedName("property_id")
    var propertyId: String? = null

    @SerializedName("property")
    var property: Property? = null

    @SerializedName("ad_type_id")
    var adTypeId: Int? = null

    @SerializedName("ad_priority")
    var adPriority: Int? = null

    @SerializedName("ad_offer_type_id")
    var adOfferTypeId: Int? = null

    @SerializedName("ad_property_cat_id")
    var adPropertyCatId: Int? = null

    @SerializedName("created_by")
    var createdBy: String? = null

    @SerializedName("url")
    var url: String? = null

}
