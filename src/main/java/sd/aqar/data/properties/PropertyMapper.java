/*
 * Turns a stored PropertyEntity into a Property for display. Plain fields are copied as they are,
 * and each foreign id (offer type, currency, size unit, status, category, amenities, attributes,
 * city, state, neighborhood, block) is resolved through its repository. Each resolved object is
 * rebuilt with only its Arabic or English name, chosen by the flag given at construction. A lookup
 * that finds nothing leaves that field of the Property unset instead of failing. mapProperties
 * applies the same mapping to each entity of a list.
 */
package sd.aqar.data.properties;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import sd.aqar.domain.amenities.AmenityService;
import sd.aqar.domain.attributes.Attribute2;
import sd.aqar.domain.attributes.AttributeRepository;
import sd.aqar.domain.blocks.BlockRepository;
import sd.aqar.domain.categories.CategoryRepository;
import sd.aqar.domain.cities.CityRepository2;
import sd.aqar.domain.currencies.CurrencyRepository;
import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;
import sd.aqar.domain.offertypes.OfferTypeDataSource;
import sd.aqar.domain.properties.models.Amenity;
import sd.aqar.domain.properties.models.Attribute;
import sd.aqar.domain.properties.models.Block;
import sd.aqar.domain.properties.models.Category;
import sd.aqar.domain.properties.models.City;
import sd.aqar.domain.properties.models.Neighborhood;
import sd.aqar.domain.properties.models.OfferType;
import sd.aqar.domain.properties.models.PriceCurrency;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.domain.properties.models.SizeUnit;
import sd.aqar.domain.properties.models.State;
import sd.aqar.domain.properties.models.Status;
import sd.aqar.domain.sizeunits.SizeUnitDataSource;
import sd.aqar.domain.states.StateStore;
import sd.aqar.domain.statuses.StatusRepository;

public class PropertyMapper {

    private AmenityService amenityRepository;
    private AttributeRepository attributeRepository;
    private CategoryRepository categoryRepository;
    private CurrencyRepository currencyRepository;
    private OfferTypeDataSource offerTypeRepository;
    private SizeUnitDataSource sizeUnitRepository;
    private StatusRepository statusRepository;
    private StateStore stateRepository;
    private CityRepository2 cityRepository;
    private NeighborhoodDataSource neighborhoodRepository;
    private BlockRepository blockRepository;

    /**
     * Picks the name language for every lookup result: true takes the Arabic names, false the
     * English ones. It is fixed for the mapper's life, so serving two languages takes two mappers.
     */
    private Boolean isArabicMapper;

    /**
     * The eleven repositories are stored as given and used only inside mapProperty, so the mapper
     * keeps no other state between calls.
     */
    public PropertyMapper(Boolean isArabicMapper, AmenityService amenityRepository, AttributeRepository attributeRepository, CategoryRepository categoryRepository,
                   CurrencyRepository currencyRepository, OfferTypeDataSource offerTypeRepository, SizeUnitDataSource sizeUnitRepository,
                   StatusRepository statusRepository, StateStore stateRepository, CityRepository2 cityRepository, NeighborhoodDataSource neighborhoodRepository,
                   BlockRepository blockRepository) {

        this.isArabicMapper = isArabicMapper;

        this.amenityRepository = amenityRepository;
        this.attributeRepository = attributeRepository;
        this.categoryRepository = categoryRepository;
        this.currencyRepository = currencyRepository;
        this.offerTypeRepository = offerTypeRepository;
        this.sizeUnitRepository = sizeUnitRepository;
        this.statusRepository = statusRepository;
        this.stateRepository = stateRepository;
        this.cityRepository = cityRepository;
        this.neighborhoodRepository = neighborhoodRepository;
        this.blockRepository = blockRepository;
    }

    /**
     * Builds a new Property on each call. Scalar fields and attachments are passed over directly,
     * then each id is looked up and replaced by a fresh copy that carries the single chosen name.
     */
    public Property mapProperty(PropertyEntity entity) {

        Property property = new Property();
        property.setAddress(entity.getAddress());
        property.setAdNumber(entity.getAdNumber());
        property.setCommission(entity.getCommission());
        property.setCreatedAt(entity.getCreatedAt());
        property.setUpdatedAt(entity.getUpdatedAt());
        property.setDescription(entity.getDescription());
        property.setLatitude(entity.getLatitude());
        property.setLongitude(entity.getLongitude());
        property.setOwner(entity.getOwner());
        property.setPrice(entity.getPrice());
        property.setPropertyId(entity.getPropertyId());
        property.setPropertyLink(entity.getPropertyLink());
        property.setShortPrice(entity.getShortPrice());
        property.setSizeM2(entity.getSizeM2());
        property.setStreet(entity.getStreet());
        property.setSupervisorNotes(entity.getSupervisorNotes());
        property.setViewsCount(entity.getViewsCount());
        property.setAttachments(entity.getAttachments());
        property.setFixedAd(entity.getFixedAd());

        // Offer Type
        Integer offerTypeId = entity.getOfferTypeId();
        // The id goes to the repository even when it is null. Only a non-null result sets the
        // offer type, and currency, size unit, status and category below follow the same pattern.
        OfferType offerType = offerTypeRepository.getOfferType(offerTypeId);
        if (offerType != null) {

            String name = isArabicMapper ? offerType.getOfferTypeNameAr() : offerType.getOfferTypeNameEn();
            property.setOfferType(new OfferType(offerType.getOfferTypeId(), name));
        }

        // Currency
        Integer currencyId = entity.getCurrencyId();
        PriceCurrency currency = currencyRepository.getCurrency(currencyId);
        if (currency != null) {

            String name = isArabicMapper ? currency.getCurrencyNameAr() : currency.getCurrencyNameEn();
            // The currency code is kept alongside the id because it does not depend on the
            // language.
            property.setCurrency(new PriceCurrency(currency.getCurrencyId(), currency.getCurrencyCode(), name));
        }

        // Size Unit
        Integer sizeUnitId = entity.getSizeUnitId();
        SizeUnit sizeUnit = sizeUnitRepository.getSizeUnit(sizeUnitId);
        if (sizeUnit != null) {

            int id = sizeUnit.getUnitId();
            String name = isArabicMapper ? sizeUnit.getUnitNameAr() : sizeUnit.getUnitNameEn();
            property.setSizeUnit(new SizeUnit(id, name));
        }

        // Status
        Integer statusId = entity.getStatusId();
        Status status = statusRepository.getStatus(statusId);
        if (status != null) {

            Integer id = status.getStatusId();
            String name = isArabicMapper ? status.getStatusNameAr() : status.getStatusNameEn();
            property.setStatus(new Status(id, name));
        }

        // Category
        Integer categoryId = entity.getCategoryId();
        Category category = categoryRepository.getCategory(categoryId);
        if (category != null) {

            Integer id = category.getCategoryId();
            String name = isArabicMapper ? category.getCategoryNameAr() : category.getCategoryNameEn();
            property.setCategory(new Category(id, name));
        }

        // Amenities
        Integer[] amenities = entity.getAmenities();
        // Null or empty amenity ids skip the lookup, and a null or empty lookup result also leaves
        // amenities unset, so this never sets an empty amenity array.
        if (amenities != null && amenities.length > 0) {

            List<Amenity> amenitiesList = amenityRepository.getAll(amenities);
            if (amenitiesList != null && amenitiesList.size() > 0) {

                Amenity[] amenitiesArray = amenitiesList.toArray(new Amenity[amenitiesList.size()]);
                Amenity[] amenitiesMappedArray = new Amenity[amenitiesArray.length];

                // Each amenity becomes a new Amenity holding its id and one name, in the order of
                // the repository's list rather than the entity's ids.
                for (int i = 0; i < amenitiesArray.length; i++) {

                    Amenity amenity = amenitiesArray[i];
                    Integer amenityId = amenity.getAmenityId();
                    String amenityName = isArabicMapper ? amenity.getAmenityNameAr() : amenity.getAmenityNameEn();
                    amenitiesMappedArray[i] = new Amenity(amenityId, amenityName);
                }
                property.setAmenities(amenitiesMappedArray);
            }
        }

        // Attributes
        Integer[][] attributes = entity.getAttributes();
        // Each attribute row is read as a pair, with index 0 as the attribute id and index 1 as
        // the chosen value. For rows [[5, 3], [7, 2]] the ids are [5, 7] and the values are [3,
        // 2].
        if (attributes != null && attributes.length > 0) {

            Integer[] ids = new Integer[attributes.length];
            Integer[] values = new Integer[attributes.length];

            for (int i = 0; i < attributes.length; i++) {
                ids[i] = attributes[i][0];
                values[i] = attributes[i][1];
            }

            // All attributes are fetched in one call. Below, the i-th returned attribute is paired
            // with values[i], so the value each attribute gets depends on the repository returning
            // them in the order of the ids.
            List<Attribute2> attribute2List = attributeRepository.getAll(ids);

            List<Attribute> attributeList = new ArrayList<>(attribute2List.size());

            for (int i = 0; i < attribute2List.size(); i++) {

                Attribute2 attribute = attribute2List.get(i);

                Integer id = attribute.getAttributeId();

                String name = isArabicMapper ? attribute.getAttributeNameAr() : attribute.getAttributeNameEn();

                String meta = attribute.getMetadata();
                // The metadata JSON string is parsed with a new Gson on each pass, and its type
                // decides how the stored number is shown.
                Attribute.Metadata metaData = new Gson().fromJson(meta, Attribute.Metadata.class);

                String type = metaData.getType();
                Integer value = values[i];

                // Stays empty when the metadata has no option list or no option matches the value.
                String valueText = "";

                // For type "int" the number itself is the text, so value 3 shows as "3". Any other
                // type treats the number as an id into the metadata's option list and shows that
                // option's name. With value 2 and options with ids 1 and 2, the name of option 2
                // is taken.
                if (type.equals("int")) {
                    valueText = String.valueOf(value);
                } else {
                    Attribute.Metadata.ListMetaData[] listDataMetaDatas = metaData.getList();
                    if (listDataMetaDatas != null) {

                        for (Attribute.Metadata.ListMetaData listMetaData : listDataMetaDatas) {

                            if (listMetaData.getId().equals(value)) {
                                valueText = isArabicMapper ? listMetaData.getNameAr() : listMetaData.getNameEn();
                                break;
                            }
                        }
                    }
                }

                // The raw value is kept next to its text so callers can use either one.
                Attribute attribute1 = new Attribute(id, name, valueText, value);

                attributeList.add(attribute1);
            }

            Attribute[] attributesArray = attributeList.toArray(new Attribute[attributeList.size()]);

            property.setAttributes(attributesArray);
        }

        // City
        // State
        // Neighborhood
        // Block

        Integer cityId = entity.getCityId();
        Integer stateId = entity.getStateId();
        Integer neighborhoodId = entity.getNeighborhoodId();
        Integer blockId = entity.getBlockId();

        // Unlike the ids above, location ids are checked for null before the lookup. Each of the
        // four levels is resolved on its own, so a city is set even if its state lookup finds
        // nothing. The parent ids inside (a city's state, a neighborhood's city, a block's
        // neighborhood) come from the repository record, not from the entity.
        if (cityId != null) {

            City city = cityRepository.getCity(cityId);

            if (city != null) {

                String name = isArabicMapper ? city.getCityNameAr() : city.getCityNameEn();

                City city1 = new City(city.getCityId(), city.getStateId(), name);
                property.setCity(city1);
            }
        }

        if (stateId != null) {

            State state = stateRepository.findState(stateId);

            if (state != null) {

                String name = isArabicMapper ? state.getStateNameAr() : state.getStateNameEn();
                State state1 = new State(state.getStateId(), name);
                property.setState(state1);
            }
        }

        if (neighborhoodId != null) {

            Neighborhood neighborhood = neighborhoodRepository.getNeighborhood(neighborhoodId);

            if (neighborhood != null) {

                String name = isArabicMapper ? neighborhood.getNeighborhoodNameAr() : neighborhood.getNeighborhoodNameEn();

                Neighborhood neighborhood1 = new Neighborhood(neighborhood.getNeighborhoodId(), name, neighborhood.getCityId());
                property.setNeighborhood(neighborhood1);
            }
        }

        if (blockId != null) {

            Block block = blockRepository.getBlock(blockId);

            if (block != null) {

                String name = isArabicMapper ? block.getBlockNameAr() : block.getBlockNameEn();
                Block block1 = new Block(block.getBlockId(), name, block.getNeighborhoodId());
                property.setBlock(block1);
            }
        }

        return property;
    }

    /**
     * Returns one Property per entity in the same order. An empty list gives an empty list, and a
     * null list throws NullPointerException in the loop.
     */
    public List<Property> mapProperties (List<PropertyEntity> entities) {

        List<Property> properties = new ArrayList<>();

        for (PropertyEntity entity : entities) {

            Property property = mapProperty(entity);

            properties.add(property);
        }

        return properties;
    }
}
