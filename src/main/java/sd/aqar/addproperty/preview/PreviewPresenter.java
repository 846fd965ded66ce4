/*
 * Turns the add-property wizard's stored answers, read from the shared SearchFilter singleton,
 * into a Property model and hands it to the view for display. presentProperty copies plain fields,
 * converts coordinates, turns image URLs into attachments and pairs amenity ids with names. It
 * then merges two attribute maps and assembles the property with its location parts. No network or
 * storage call is made, so the result only reflects what earlier pages put in the filter.
 */
package sd.aqar.addproperty.preview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.models.Amenity;
import sd.aqar.domain.properties.models.Attachment;
import sd.aqar.domain.properties.models.Attribute;
import sd.aqar.domain.properties.models.Block;
import sd.aqar.domain.properties.models.Category;
import sd.aqar.domain.properties.models.City;
import sd.aqar.domain.properties.models.Neighborhood;
import sd.aqar.domain.properties.models.OfferType;
import sd.aqar.domain.properties.models.PriceCurrency;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.domain.properties.models.SearchFilter;
import sd.aqar.domain.properties.models.SizeUnit;
import sd.aqar.domain.properties.models.State;
import sd.aqar.domain.properties.models.Status;

public class PreviewPresenter {
    private final PreviewView view;

    private final UserPreferences session;

    public PreviewPresenter(PreviewView view, UserPreferences session) {
        this.view = view;
        this.session = session;
    }

    /**
     * Reads everything from SearchFilter.getInstance() at call time, so each call builds a new
     * Property from the filter's current contents.
     */
    public void presentProperty() {
        SearchFilter filter = SearchFilter.getInstance();
        Integer sizeM2 = filter.getSizeM2();
        Integer price = filter.getPrice();
        String description = filter.getDescription();
        String address = filter.getAddress();
        Integer offerTypeId = filter.getOfferTypeId2();
        String offerTypeName = filter.getOfferTypeName2();
        OfferType offerType = new OfferType(offerTypeId, offerTypeName);
        Double longitude = null;
        Double latitude = null;
        // Both coordinates must be present; if either one is missing, the preview carries no
        // location at all.
        if (filter.getLatitude() != null && filter.getLongitude() != null) {
            latitude = Double.valueOf(filter.getLatitude());
            longitude = Double.valueOf(filter.getLongitude());
        }
        Integer categoryId = filter.getCategoryId2();
        String categoryName = filter.getCategoryName2();
        Category category = new Category(categoryId, categoryName);



        List<Attachment> attachments = new ArrayList<>();

        // Each image URL becomes one attachment, in list order; a null or empty list leaves the
        // attachments empty.
        if (filter.getImageUrls() != null && filter.getImageUrls().size() > 0) {
            for (int i = 0; i < filter.getImageUrls().size(); i++) {

                attachments.add(new Attachment(filter.getImageUrls().get(i)));
            }
        }

        List<Amenity> selectedAmenities = new ArrayList<>();
        // Amenities are added only when both the id list and the names map exist. An id with no
        // entry in the map still yields an amenity, with a null name.
        if (filter.getAmenityIds() != null) {
            HashMap<Integer, String> namesMap = filter.getAmenityNames();
            if (namesMap != null) {
                for (Integer id : filter.getAmenityIds()) {
                    String amenityName = namesMap.get(id);
                    Amenity selectedAmenity = new Amenity(id, amenityName);
                    selectedAmenities.add(selectedAmenity);
                }
            }
        }

        HashMap<Integer, Integer> otherSpecsMap = filter.getOtherAttributes();
        HashMap<Integer, Integer> roomSpecsMap = filter.getSelectedAttributes();
        int totalSize = 0;
        // Room specs are put after other specs, so when both maps hold the same id the room value
        // wins; for example, other {5→1} with room {5→3} gives combined {5→3}. totalSize counts
        // keys before the merge, so it only tells whether any map had entries.
        HashMap<Integer, Integer> combined = new HashMap<>();
        List<Attribute> attributes = new ArrayList<>();
        if (otherSpecsMap != null) {
            totalSize += otherSpecsMap.keySet().size();
            combined.putAll(otherSpecsMap);
        }
        if (roomSpecsMap != null) {
            totalSize += roomSpecsMap.keySet().size();
            combined.putAll(roomSpecsMap);
        }

        HashMap<Integer, String> namesMap = filter.getAttributeNames();
        if (namesMap != null && totalSize > 0) {
            // HashMap iteration order is unspecified, so the attribute order need not match entry
            // order. Each map value is passed as text, so 3 becomes "3", and a missing name gives
            // null.
            for (Integer id : combined.keySet()) {
                Integer specId = combined.get(id);
                String attributeName = namesMap.get(id);
                Attribute attribute = new Attribute(id, attributeName, String.valueOf(specId));
                attributes.add(attribute);
            }
        }

        PriceCurrency currency = filter.getCurrency();
        Integer statusId = filter.getDefaultValue();
        // The status carries only the id from getDefaultValue, with an empty name.
        Status status = new Status(statusId, "");
        // toArray fills the presized array and returns it, giving the typed arrays the Property
        // constructor takes.
        Amenity[] amenities = new Amenity[selectedAmenities.size()];
        amenities = selectedAmenities.toArray(amenities);
        Attribute[] attributeArray = new Attribute[attributes.size()];
        attributeArray = attributes.toArray(attributeArray);
        Attachment[] attachmentArray = new Attachment[attachments.size()];
        attachmentArray = attachments.toArray(attachmentArray);
        State state = filter.getState();
        City city = filter.getCity();
        String neighborhoodName = filter.getNeighborhoodName2();
        // The neighborhood and the block are built from their names alone, with null ids.
        Neighborhood neighborhood = new Neighborhood(null, neighborhoodName);
        String blockName = filter.getBlockName2();
        Block block = new Block(null, blockName);
        SizeUnit sizeUnit = filter.getSizeUnit();
        Property property = new Property(sizeM2, sizeUnit, price,
                currency, "0", description, address, offerType, latitude,
                longitude, category, attachmentArray, amenities, attributeArray,
                status, city);
        // State, neighborhood and block are not constructor arguments, so they are set after
        // construction and before the property reaches the view.
        property.setState(state);
        property.setCity(city);
        property.setNeighborhood(neighborhood);
        property.setBlock(block);
        view.showPreview(property);
    }
}
