/*
 * Gson model of a property as the server returns it, each field bound to its JSON key by
 * @SerializedName. PropertiesRetrofitService returns these objects and PropertyMapper turns them
 * into domain Property objects. Boxed fields stay null when a key is absent, while the primitive
 * viewsCount defaults to 0. Apart from setFixedAd, nothing here changes a field after parsing.
 */
package sd.aqar.data.properties;

import com.google.gson.annotations.SerializedName;

import sd.aqar.domain.properties.models.Attachment;
import sd.aqar.domain.users.models.User;

/**
 * Fields are written by Gson through reflection, not by code in this class, so they would
 * otherwise be flagged as unused.
 */
@SuppressWarnings("unused")
public class PropertyEntity {

    @SerializedName("property_id")
    String propertyId;

    @SerializedName("ad_number")
    String adNumber;

    /**
     * Parsed as a JSON array of integer arrays, for example [[1,4],[2,9]]; the getter hands back
     * this same array.
     */
    @SerializedName("attributes")
    Integer[][] attributes;

    @SerializedName("amenities")
    Integer[] amenities;

    @SerializedName("owner")
    User owner;

    /**
     * Numeric price, while shortPrice carries a ready-made string form sent by the server.
     */
    @SerializedName("price")
    Integer price;

    @SerializedName("short_price")
    String shortPrice;

    @SerializedName("commission")
    String commission;

    @SerializedName("attachments")
    Attachment[] attachments;

    @SerializedName("address")
    String address;

    @SerializedName("description")
    String description;

    @SerializedName("street")
    String street;

    @SerializedName("country")
    String country;

    @SerializedName("offer_type_id")
    Integer offerTypeId;

    @SerializedName("size_m2")
    Integer sizeM2;

    @SerializedName("supervisor_notes")
    String supervisorNotes;

    @SerializedName("status_id")
    Integer statusId;

    @SerializedName("latitude")
    Double latitude;

    @SerializedName("longitude")
    Double longitude;

    /**
     * Timestamps are kept as the raw strings the server sends; no date parsing happens here.
     */
    @SerializedName("created_at")
    String createdAt;

    @SerializedName("updated_at")
    String updatedAt;

    @SerializedName("city_id")
    Integer cityId;

    @SerializedName("property_cat_id")
    Integer categoryId;

    /**
     * The field name mirrors the JSON key, but it is exposed through getCurrencyId().
     */
    @SerializedName("currency_id")
    Integer currency_id;

    @SerializedName("size_unit_id")
    Integer sizeUnitId;

    /**
     * Primitive int, so a missing views_count key leaves 0 rather than null.
     */
    @SerializedName("views_count")
    int viewsCount;

    @SerializedName("property_link")
    String propertyLink;

    /**
     * Boxed Boolean, so an absent key gives null, which is distinct from false.
     */
    @SerializedName("fixed_ad")
    Boolean fixedAd;

    @SerializedName("state_id")
    Integer stateId;

    @SerializedName("neighborhood_id")
    Integer neighborhoodId;

    @SerializedName("block_id")
    Integer blockId;


    public String getPropertyId() {
        return propertyId;
    }

    public User getOwner() {
        return owner;
    }

    public Integer getSizeM2() {
        return sizeM2;
    }

    public Integer getPrice() {
        return price;
    }

    public String getShortPrice() {
        return shortPrice;
    }

    public String getCommission() {
        return commission;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getStreet() {
        return street;
    }

    public String getCountry() {
        return country;
    }

    public Integer getOfferTypeId() {
        return offerTypeId;
    }

    public String getSupervisorNotes() {
        return supervisorNotes;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getCurrencyId() {
        return currency_id;
    }

    public Integer getSizeUnitId() {
        return sizeUnitId;
    }

    public Attachment[] getAttachments() {
        return attachments;
    }

    public Integer[] getAmenities() {
        return amenities;
    }

    /**
     * Returns the parsed array itself, not a copy, so changes made by callers show up in this
     * entity.
     */
    public Integer[][] getAttributes() {
        return attributes;
    }

    public int getViewsCount() {
        return viewsCount;
    }

    public String getAdNumber() {
        return adNumber;
    }

    public String getPropertyLink() {
        return propertyLink;
    }

    public Integer getStateId() {
        return stateId;
    }

    public Integer getNeighborhoodId() {
        return neighborhoodId;
    }

    public Integer getBlockId() {
        return blockId;
    }

    public Boolean getFixedAd() {
        return fixedAd;
    }

    /**
     * The only setter in the class, letting the fixed-ad flag be changed after parsing.
     */
    public void setFixedAd(Boolean fixedAd) {
        this.fixedAd = fixedAd;
    }
}
