/*
 * Holds one offer type as Gson reads it from offer_type_* JSON keys. The fields are
 * package-private so the parcel wrapper in this package can read and set them directly.
 */
package sd.aqar.domain.properties.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Offer type model
 */
@Parcel
public class OfferType {
    @SerializedName(value = "offer_type_id")
    Integer offerTypeId;
    @SerializedName(value = "offer_type_name")
    String offerTypeName;
    @SerializedName(value = "offer_type_name_ar")
    String offerTypeNameAr;
    @SerializedName(value = "offer_type_name_en")
    String offerTypeNameEn;

    public OfferType() {
    }

    /**
     * Sets only the single name; both language names stay null.
     */
    public OfferType(Integer offerTypeId, String offerTypeName) {
        this.offerTypeId = offerTypeId;
        this.offerTypeName = offerTypeName;
    }

    /**
     * Sets only the Arabic and English names; offerTypeName stays null.
     */
    public OfferType(Integer offerTypeId, String offerTypeNameAr, String offerTypeNameEn) {
        this.offerTypeId = offerTypeId;
        this.offerTypeNameAr = offerTypeNameAr;
        this.offerTypeNameEn = offerTypeNameEn;
    }

    public Integer getOfferTypeId() {
        return offerTypeId;
    }

    public String getOfferTypeName() {
        return offerTypeName;
    }

    public String getOfferTypeNameAr() {
        return offerTypeNameAr;
    }

    public String getOfferTypeNameEn() {
        return offerTypeNameEn;
    }
}
