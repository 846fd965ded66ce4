/*
 * Describes one property listing: its price and currency, size and unit, location down to city,
 * block and coordinates, owner, media, amenities, attributes and status. Gson fills it from JSON
 * using the @SerializedName keys, and Property$$Parcelable copies every non-transient field across
 * an Android Parcel; both rely on the fields being package-private in this package. Callers then
 * read and change it through plain getters and setters that store and return references as given.
 */
package sd.aqar.domain.properties.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import sd.aqar.domain.users.models.User;

@Parcel
public class Property extends BaseModel{

    @SerializedName("property_id")
    String propertyId;

    @SerializedName("owner")
    User owner;

    /**
     * Boxed Integer, Double and Boolean fields hold null when the value is absent, which is
     * distinct from 0 or false. Property$$Parcelable writes a marker int before each of them so
     * that null is kept.
     */
    @SerializedName("size_m2")
    Integer sizeM2;

    @SerializedName("size_unit")
    SizeUnit sizeUnit;
    @SerializedName("price")
    Integer price;

    @SerializedName("currency")
    PriceCurrency currency;
    /**
     * Held as a String, so it is passed on as text rather than parsed into a number.
     */
    @SerializedName("commission")
    String commission;
    @SerializedName("description")
    String description;
    @SerializedName("address")
    String address;
    @SerializedName("offer_type")
    OfferType offerType;
    @SerializedName("latitude")
    Double latitude;
    @SerializedName("longitude")
    Double longitude;
    @SerializedName("category")
    Category category;

    /**
     * Arrays stay null when absent, and the parcel format keeps null apart from empty.
     */
    @SerializedName("attachments")
    Attachment[] attachments;

    @SerializedName("amenities")
    Amenity[] amenities;

    @SerializedName("attributes")
    Attribute[] attributes;

    @SerializedName("status")
    Status status;

    State state;

    Neighborhood neighborhood;

    @SerializedName("city")
    City city;

    @SerializedName("created_at")
    String createdAt;

    @SerializedName("updated_at")
    String updatedAt;

    @SerializedName("short_price")
    String shortPrice;

    /**
     * Primitive, so a missing JSON key leaves it at 0.
     */
    @SerializedName("views_count")
    int viewsCount;

    @SerializedName("ad_number")
    String adNumber;

    @SerializedName("property_link")
    String propertyLink;

    @SerializedName("supervisor_notes")
    String supervisorNotes;

    @SerializedName("fixed_ad")
    Boolean fixedAd;

    Block block;

    @SerializedName("street")
    String street;

    @SerializedName("country")
    String country;

    /**
     * Because the field is transient, Gson skips title and Property$$Parcelable does not write it.
     * It lives only in memory and is null after either kind of round trip.
     */
    transient String title;


    /**
     * Both Gson and Property$$Parcelable.read can build instances through this constructor before
     * filling the fields.
     */
    public Property() {

    }

    /**
     * Sets sixteen listing fields from the arguments. propertyId, owner, state, neighborhood,
     * block, street, country, the dates, shortPrice, adNumber, propertyLink, supervisorNotes,
     * fixedAd and title stay null, and viewsCount stays 0.
     */
    public Property(Integer sizeM2, SizeUnit sizeUnit, Integer price, PriceCurrency currency,  String commission, String description, String address, OfferType offerType, Double latitude, Double longitude, Category category, Attachment[] attachments, Amenity[] amenities, Attribute[] attributes, Status status, City city) {
        this.sizeM2 = sizeM2;
        this.sizeUnit = sizeUnit;
        this.price = price;
        this.currency = currency;
        this.commission = commission;
        this.description = description;
        this.address = address;
        this.offerType = offerType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.category = category;
        this.attachments = attachments;
        this.amenities = amenities;
        this.attributes = attributes;
        this.status = status;
        this.city = city;
    }


    public String getPropertyId() {
        return propertyId;
    }

    public User getOwner() {
        return owner;
    }

    public Integer getSizeM2() {
        return sizeM2;
    }

    public SizeUnit getSizeUnit() {
        return sizeUnit;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the boxed value, which can be null, so unboxing it into an int then throws
     * NullPointerException.
     */
    public Integer getPrice() {
        return price;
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

    public OfferType getOfferType() {
        return offerType;
    }

    public String getCommision() {
        return commission;
    }

    public String getSupervisorNotes() {
        return supervisorNotes;
    }

    public Status getStatus() {
        return status;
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

    public City getCity() {
        return city;
    }

    public Category getCategory() {
        return category;
    }


    /**
     * Array getters hand back the stored array itself, so writes into it change this Property.
     */
    public Attachment[] getAttachments() {
        return attachments;
    }

    public PriceCurrency getCurrency() {
        return currency;
    }

    public String getShortPrice() {
        return shortPrice;
    }

    public Amenity[] getAmenities() {
        return amenities;
    }

    public Attribute[] getAttributes() {
        return attributes;
    }

    public int getViewsCount() {
        return viewsCount;
    }

    public String getAdNumber() {
        return adNumber;
    }

    /**
     * The title set here is not saved by Gson or by parceling; see the field.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }


    public String getPropertyLink() {
        return propertyLink;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public void setSizeM2(Integer sizeM2) {
        this.sizeM2 = sizeM2;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setShortPrice(String shortPrice) {
        this.shortPrice = shortPrice;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setOfferType(OfferType offerType) {
        this.offerType = offerType;
    }

    public void setSupervisorNotes(String supervisorNotes) {
        this.supervisorNotes = supervisorNotes;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCurrency(PriceCurrency currency) {
        this.currency = currency;
    }

    public void setSizeUnit(SizeUnit sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    /**
     * Stores the given array reference, so later changes the caller makes to that array show up in
     * this Property.
     */
    public void setAttachments(Attachment[] attachments) {
        this.attachments = attachments;
    }

    public void setAmenities(Amenity[] amenities) {
        this.amenities = amenities;
    }

    public void setAttributes(Attribute[] attributes) {
        this.attributes = attributes;
    }

    public void setViewsCount(int viewsCount) {
        this.viewsCount = viewsCount;
    }

    public void setAdNumber(String adNumber) {
        this.adNumber = adNumber;
    }

    public void setPropertyLink(String propertyLink) {
        this.propertyLink = propertyLink;
    }

    public void setState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public void setNeighborhood(Neighborhood neighborhood) {
        this.neighborhood = neighborhood;
    }

    public Neighborhood getNeighborhood() {
        return neighborhood;
    }

    public void setBlock(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    /**
     * Returns null when the flag was absent, which is separate from false.
     */
    public Boolean getFixedAd() {
        return fixedAd;
    }

    public void setFixedAd(Boolean fixedAd) {
        this.fixedAd = fixedAd;
    }
}
