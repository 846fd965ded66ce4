/*
 * Keeps one shared set of listing choices that callers read and write through getInstance:
 * category, offer type, location, images, amenities, attributes, price and size. Changing the
 * category or offer type from one value to another wipes the amenity, attribute and extras
 * selections. fillFromProperty loads an existing Property into the same instance. It sets category
 * and offer type before the amenity and attribute maps, so that wipe cannot erase them. Collection
 * setters store copies, while getters hand back the stored objects.
 */
package sd.aqar.domain.properties.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchFilter {
    /**
     * Created lazily by getInstance and never set back to null here, so clear is how the shared
     * filter starts over.
     */
    private static SearchFilter instance;

    private Integer categoryId;
    private String categoryName;

    private Integer offerTypeId;
    private String offerTypeName;

    private List<String> imageUrls;

    private Integer stateId;
    private String neighborhoodName;
    private String blockName;
    private State state;
    private City city;
    private Integer cityId;
    private String latitude;
    private String longitude;
    private String address;
    private String mapZoom;
    private String mapType;

    /**
     * Replaced by a copy in setAmenityIds and nulled whenever the category or offer type changes.
     */
    private HashSet<Integer> amenityIds;
    /**
     * Amenity id to name, rebuilt only by setAmenities.
     */
    private HashMap<Integer, String> amenityNames;
    /**
     * Attribute id to chosen value, for attributes whose ids were passed to fillFromProperty; a
     * value may be null.
     */
    private HashMap<Integer, Integer> selectedAttributes;
    private HashMap<Integer, Integer> otherAttributes;
    private HashMap<Integer, String> attributeNames;
    private List<Object> extras;

    private Integer price;
    private Integer commission;
    private Integer sizeM2;
    private SizeUnit sizeUnit;
    private PriceCurrency currency;

    private String description;

    private String propertyId;

    private SearchFilter() {}

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SearchFilter getInstance() {
        if (instance == null) {
            instance = new SearchFilter();
        }
        return instance;
    }

    public Integer getCategoryId2() {
        return categoryId;
    }

    public Integer getOfferTypeId2() {
        return offerTypeId;
    }

    /**
     * Creates the list on first use; duplicates are kept.
     */
    public void addImageUrl(String url) {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        imageUrls.add(url);
    }
    /**
     * Does nothing when no list exists; otherwise drops only the first equal entry, e.g. [a, b, a]
     * minus a leaves [b, a].
     */
    public void removeImageUrl(String url) {
        if (imageUrls == null) {
            return;
        }
        imageUrls.remove(url);
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public Integer getCityId2() {
        return cityId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Like the other collection getters, returns the stored object itself, so a caller's edits
     * change the shared filter.
     */
    public HashSet<Integer> getAmenityIds() {
        return amenityIds;
    }

    public HashMap<Integer, Integer> getSelectedAttributes() {
        return selectedAttributes;
    }

    public HashMap<Integer, Integer> getOtherAttributes() {
        return otherAttributes;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getCommission() {
        return commission;
    }

    public Integer getSizeM2() {
        return sizeM2;
    }


    public SizeUnit getSizeUnit() {
        return sizeUnit;
    }

    public PriceCurrency getCurrency() {
        return currency;
    }

    /**
     * Switching from one non-null category to another nulls amenityIds, selectedAttributes,
     * otherAttributes and extras. For example, 3 to 5 clears them, and 5 to null clears them
     * because equals(null) is false. Null to 5 and 5 to 5 keep them.
     */
    public void setCategoryId(Integer categoryId) {
        if (this.categoryId != null && !this.categoryId.equals(categoryId)) {
            setAmenityIds(null);
            setSelectedAttributes(null);
            setOtherAttributes(null);
            setExtras(null);
        }
        this.categoryId = categoryId;
    }

    /**
     * Same rule as setCategoryId: any change away from an existing offer type drops the amenity,
     * attribute and extras selections.
     */
    public void setOfferTypeId(Integer offerTypeId) {
        if (this.offerTypeId != null && !this.offerTypeId.equals(offerTypeId)) {
            setAmenityIds(null);
            setSelectedAttributes(null);
            setOtherAttributes(null);
            setExtras(null);
        }
        this.offerTypeId = offerTypeId;
    }

    /**
     * Stores the given list itself, unlike the set and map setters, so later addImageUrl calls
     * also grow the caller's list.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores a copy, so later edits to the caller's set do not reach the filter; null clears the
     * selection.
     */
    public void setAmenityIds(HashSet<Integer> amenityIds) {
        if (amenityIds == null) {
            this.amenityIds = null;
        } else {
            this.amenityIds = new HashSet<>(amenityIds);
        }
    }

    public void setSelectedAttributes(HashMap<Integer, Integer> selectedAttributes) {
        if (selectedAttributes == null) {
            this.selectedAttributes = null;
        } else {
            this.selectedAttributes = new HashMap<>(selectedAttributes);
        }
    }

    public void setOtherAttributes(HashMap<Integer, Integer> otherAttributes) {
        if (otherAttributes == null) {
            this.otherAttributes = null;
        } else {
            this.otherAttributes = new HashMap<>(otherAttributes);
        }
    }

    public void setExtras(List<Object> extras) {
        if (extras == null) {
            this.extras = null;
        } else {
            this.extras = new ArrayList<>(extras);
        }
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setCurrency(PriceCurrency currency) {
        this.currency = currency;
    }

    public void setSizeUnit(SizeUnit sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    public void setCommission(Integer commission) {
        this.commission = commission;
    }

    public void setSizeM2(Integer sizeM2) {
        this.sizeM2 = sizeM2;
    }

    public void setMapZoom(String mapZoom) {
        this.mapZoom = mapZoom;
    }

    public String getMapZoom() {
        return mapZoom;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    public String getMapType() {
        return mapType;
    }

    public Integer getDefaultValue() {
        return 0;
    }

    public void setOfferTypeName(String offerTypeName) {
        this.offerTypeName = offerTypeName;
    }

    public String getOfferTypeName2() {
        return offerTypeName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName2() {
        return categoryName;
    }

    /**
     * A null array leaves the existing name map alone. Otherwise the map is rebuilt from scratch,
     * and a repeated amenity id keeps the last name seen.
     */
    public void setAmenities(Amenity[] amenities) {
        if (amenities == null) return;
        amenityNames = new HashMap<>();
        for (Amenity amenity : amenities) {
            amenityNames.put(amenity.getAmenityId(), amenity.getAmenityName());
        }
    }

    public HashMap<Integer, String> getAmenityNames() {
        return amenityNames;
    }

    public void setAttributeNames(HashMap<Integer, String> attributeNames) {
        this.attributeNames = attributeNames;
    }

    public HashMap<Integer, String> getAttributeNames() {
        return attributeNames;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public Integer getStateId2() {
        return stateId;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public void setNeighborhoodName(String neighborhoodName) {
        this.neighborhoodName = neighborhoodName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getNeighborhoodName2() {
        return neighborhoodName;
    }

    public String getBlockName2() {
        return blockName;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public State getState() {
        return state;
    }

    public City getCity() {
        return city;
    }

    /**
     * Nulls the listed fields, so the next setCategoryId or setOfferTypeId starts from null and
     * triggers no wipe.
     */
    public void clear() {
        categoryId = null;
        offerTypeId = null;
        imageUrls = null;
        cityId = null;
        neighborhoodName = null;
        blockName = null;
        stateId = null;
        latitude = null;
        longitude = null;
        address = null;
        amenityIds = null;
        selectedAttributes = null;
        otherAttributes = null;
        extras = null;
        price = null;
        currency = null;
        commission = null;
        sizeM2 = null;
        sizeUnit = null;
        description = null;
        propertyId = null;
    }

    /**
     * ids names the attribute ids that go into selectedAttributes; every other attribute goes into
     * otherAttributes. getCategory() and getOfferType() must be non-null, and ids must be non-null
     * when the property has attributes.
     */
    public void fillFromProperty(Property property, Set<Integer> ids) {
        setPropertyId(property.getPropertyId());
        // Runs before amenities and attributes are filled, because a category or offer type change
        // here wipes those selections.
        setCategoryId(property.getCategory().getCategoryId());
        setCategoryName(property.getCategory().getCategoryName());

        setOfferTypeId(property.getOfferType().getOfferTypeId());
        setOfferTypeName(property.getOfferType().getOfferTypeName());

        // Images are replaced only when attachments exist; with none, the earlier image list
        // stays.
        if (property.getAttachments() != null && property.getAttachments().length > 0) {
            List<String> images = new ArrayList<>(property.getAttachments().length);
            for (Attachment attachment : property.getAttachments()) {
                images.add(attachment.getUrl());
            }
            setImageUrls(images);
        }

        // A missing city, state, neighborhood or block becomes null instead of keeping an earlier
        // value.
        setCityId(property.getCity() != null ? property.getCity().getCityId() : null);
        setStateId(property.getState() != null ? property.getState().getStateId() : null);

        setNeighborhoodName(property.getNeighborhood() != null ? property.getNeighborhood().getNeighborhoodName() : null);
        setBlockName(property.getBlock() != null ? property.getBlock().getBlockName() : null);
        setAddress(property.getAddress());
        setLatitude(property.getLatitude() == null ? null : String.valueOf(property.getLatitude()));
        setLongitude(property.getLongitude() != null ? String.valueOf(property.getLongitude()) : null);
        // Zoom is always reset to the string "11.6".
        setMapZoom(String.valueOf(11.6));

        setPrice(property.getPrice());
        setCurrency(property.getCurrency());
        setSizeM2(property.getSizeM2());
        setSizeUnit(property.getSizeUnit());
        setDescription(property.getDescription());
        // Only an all-digit commission is taken: "250" becomes 250, while "2.5" is skipped and the
        // earlier commission stays. A digit string beyond Integer range makes Integer.valueOf
        // throw NumberFormatException.
        if (property.getCommision() != null && property.getCommision().matches("\\d+")) {
            setCommission(Integer.valueOf(property.getCommision()));
        }

        // Without amenities, amenityIds and the name map keep whatever they held after the
        // category and offer type calls.
        Amenity[] amenities = property.getAmenities();
        if (amenities != null && amenities.length > 0) {
            HashSet<Integer> amenityIds = new HashSet<>(amenities.length);
            for (Amenity amenity : amenities) {
                amenityIds.add(amenity.getAmenityId());
            }
            setAmenityIds(amenityIds);
            setAmenities(amenities);
        }

        Attribute[] allAttributes = property.getAttributes();
        // Both maps are always set, even when empty, so attributes from an earlier load are
        // replaced.
        HashMap<Integer, Integer> selectedAttributes = new HashMap<>();
        HashMap<Integer, Integer> otherAttributes = new HashMap<>();
        if (allAttributes != null && allAttributes.length > 0) {
            for (Attribute attribute : allAttributes) {
                Integer attributeId = attribute.getAttributeId();
                Integer selectedId = attribute.getAttributeValueId();
                // A number attribute carries its value in attribute_value, without a value id.
                if (selectedId == null && attribute.getAttributeValue() != null && attribute.getAttributeValue().matches("\\d+")) {
                    selectedId = Integer.valueOf(attribute.getAttributeValue());
                }
                // With ids {7}, attribute 7 goes to selectedAttributes and attribute 9 goes to
                // otherAttributes. A value that is still null, e.g. from a value of "4.5", is
                // stored as null.
                if (ids.contains(attributeId)) {
                    selectedAttributes.put(attributeId, selectedId);
                } else {
                    otherAttributes.put(attributeId, selectedId);
                }
            }
        }
        setSelectedAttributes(selectedAttributes);
        setOtherAttributes(otherAttributes);
    }
}
