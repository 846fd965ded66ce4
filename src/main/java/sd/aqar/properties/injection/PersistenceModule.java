/*
 * Builds the Realm-backed lookup layer for property data. For each of eleven lookups (amenities,
 * attributes, categories, currencies, offer types, size units, statuses, cities, states,
 * neighbourhoods and blocks), one method creates a RealmObjectMapper, and a partner method wraps a
 * given Realm plus that mapper in a DAO returned under its domain interface. providePropertyMapper
 * then takes all eleven domain objects and the locale and assembles one PropertyMapper. The module
 * has no fields, so every method call constructs new objects, and any sharing of instances is
 * decided by the callers.
 */
package sd.aqar.properties.injection;

import io.realm.Realm;
import sd.aqar.app.di.PerActivity;
import sd.aqar.data.amenity.AmenityDao;
import sd.aqar.data.amenity.AmenityRealmObjectMapper;
import sd.aqar.data.attribute.AttributeLookupDao;
import sd.aqar.data.attribute.mapper.AttributeRealmObjectMapper;
import sd.aqar.data.block.BlockLocalDataSource;
import sd.aqar.data.block.BlockRealmObjectMapper;
import sd.aqar.data.category.CategoryDao;
import sd.aqar.data.category.CategoryRealmObjectMapper;
import sd.aqar.data.city.CityDao;
import sd.aqar.data.city.CityRealmObjectMapper;
import sd.aqar.data.currency.CurrencyDao;
import sd.aqar.data.currency.CurrencyRealmObjectMapper;
import sd.aqar.data.nbh.NeighborhoodDao;
import sd.aqar.data.nbh.NeighborhoodRealmObjectMapper;
import sd.aqar.data.offertype.OfferTypeDao;
import sd.aqar.data.offertype.OfferTypeRealmObjectMapper;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.data.sizeunit.SizeUnitDao;
import sd.aqar.data.sizeunit.SizeUnitRealmObjectMapper;
import sd.aqar.data.state.StateDao;
import sd.aqar.data.state.StateRealmObjectMapper;
import sd.aqar.data.status.StatusDao;
import sd.aqar.data.status.StatusRealmObjectMapper;
import sd.aqar.domain.amenities.AmenityService;
import sd.aqar.domain.attributes.AttributeRepository;
import sd.aqar.domain.blocks.BlockRepository;
import sd.aqar.domain.categories.CategoryRepository;
import sd.aqar.domain.cities.CityRepository2;
import sd.aqar.domain.currencies.CurrencyRepository;
import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;
import sd.aqar.domain.offertypes.OfferTypeDataSource;
import sd.aqar.domain.sizeunits.SizeUnitDataSource;
import sd.aqar.domain.states.StateStore;
import sd.aqar.domain.statuses.StatusRepository;
import sd.aqar.util.LocaleManager;

public class PersistenceModule {

    @PerActivity
    public AmenityRealmObjectMapper provideAmenityMapper() {
        return new AmenityRealmObjectMapper();
    }

    @PerActivity
    public AmenityService provideAmenityDao(Realm realm,
                                     AmenityRealmObjectMapper mapper) {
        return new AmenityDao(realm, mapper);
    }

    @PerActivity
    public AttributeRealmObjectMapper provideAttributeMapper() {
        return new AttributeRealmObjectMapper();
    }

    @PerActivity
    public AttributeRepository provideAttributeDao(Realm realm,
                                            AttributeRealmObjectMapper mapper) {
        return new AttributeLookupDao(realm, mapper);
    }

    @PerActivity
    public CategoryRealmObjectMapper provideCategoryMapper() {
        return new CategoryRealmObjectMapper();
    }

    @PerActivity
    public CategoryRepository provideCategoryDao(Realm realm,
                                          CategoryRealmObjectMapper mapper) {
        return new CategoryDao(realm, mapper);
    }

    @PerActivity
    public CurrencyRealmObjectMapper provideCurrencyMapper() {
        return new CurrencyRealmObjectMapper();
    }

    @PerActivity
    public CurrencyRepository provideCurrencyDao(Realm realm,
                                          CurrencyRealmObjectMapper mapper) {
        return new CurrencyDao(realm, mapper);
    }

    @PerActivity
    public OfferTypeRealmObjectMapper provideOfferTypeMapper() {
        return new OfferTypeRealmObjectMapper();
    }

    @PerActivity
    public OfferTypeDataSource provideOfferTypeDao(Realm realm,
                                            OfferTypeRealmObjectMapper mapper) {
        return new OfferTypeDao(realm, mapper);
    }

    @PerActivity
    public SizeUnitRealmObjectMapper provideSizeUnitMapper() {
        return new SizeUnitRealmObjectMapper();
    }

    @PerActivity
    public SizeUnitDataSource provideSizeUnitDao(Realm realm,
                                          SizeUnitRealmObjectMapper mapper) {
        return new SizeUnitDao(realm, mapper);
    }

    @PerActivity
    public StatusRealmObjectMapper provideStatusMapper() {
        return new StatusRealmObjectMapper();
    }

    @PerActivity
    public StatusRepository provideStatusDao(Realm realm,
                                      StatusRealmObjectMapper mapper) {
        return new StatusDao(realm, mapper);
    }

    @PerActivity
    public CityRealmObjectMapper provideCityMapper() {
        return new CityRealmObjectMapper();
    }

    @PerActivity
    public CityRepository2 provideCityDao(Realm realm,
                                   CityRealmObjectMapper mapper) {
        return new CityDao(realm, mapper);
    }

    @PerActivity
    public StateRealmObjectMapper provideStateStore() {
        return new StateRealmObjectMapper();
    }

    @PerActivity
    public StateStore provideStateDao(Realm realm,
                               StateRealmObjectMapper mapper) {
        return new StateDao(realm, mapper);
    }

    @PerActivity
    public NeighborhoodRealmObjectMapper provideNeighbourhoodStore() {
        return new NeighborhoodRealmObjectMapper();
    }

    @PerActivity
    public NeighborhoodDataSource provideNeighbourhoodDao(Realm realm,
                                                   NeighborhoodRealmObjectMapper mapper) {
        return new NeighborhoodDao(realm, mapper);
    }

    @PerActivity
    public BlockRealmObjectMapper provideBlockStore() {
        return new BlockRealmObjectMapper();
    }

    @PerActivity
    public BlockRepository provideBlockDao(Realm realm,
                                    BlockRealmObjectMapper store) {
        return new BlockLocalDataSource(realm, store);
    }

    @PerActivity
    public PropertyMapper providePropertyMapper(LocaleManager localeManager,
                                         AmenityService amenityService,
                                         AttributeRepository attributeRepository,
                                         CategoryRepository categoryRepository,
                                         CurrencyRepository currencyRepository,
                                         OfferTypeDataSource offerTypeDataSource,
                                         SizeUnitDataSource sizeUnitDataSource,
                                         StatusRepository statusRepository,
                                         StateStore stateStore,
                                         CityRepository2 cityRepository,
                                         NeighborhoodDataSource neighbourhoodDataSource,
                                         BlockRepository blockRepository) {
        // The PropertyMapper receives only this boolean, read once per call, and not the
        // LocaleManager itself.
        boolean isAr = localeManager.isArabic();
        return new PropertyMapper(isAr, amenityService, attributeRepository,
                    categoryRepository, currencyRepository, offerTypeDataSource,
                    sizeUnitDataSource, statusRepository, stateStore, cityRepository,
                    neighbourhoodDataSource, blockRepository);
    }
}
