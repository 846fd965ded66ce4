/*
 * Supplies PropertyMapper to Dagger. It keeps a PersistenceModule and twelve providers, from
 * LocaleManager to BlockRepository. On each get() it asks every provider for one value and passes
 * the twelve values, in declared order, to module.providePropertyMapper. Nothing is cached, so
 * every get() repeats all twelve provider calls and the module call. A null result from the module
 * becomes an exception instead of being returned.
 */
package sd.aqar.properties.injection;

import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.domain.amenities.AmenityService;
import sd.aqar.domain.attributes.AttributeRepository;
import sd.aqar.domain.categories.CategoryRepository;
import sd.aqar.domain.cities.CityRepository2;
import sd.aqar.domain.blocks.BlockRepository;
import sd.aqar.domain.currencies.CurrencyRepository;
import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;
import sd.aqar.domain.offertypes.OfferTypeDataSource;
import sd.aqar.domain.statuses.StatusRepository;
import sd.aqar.domain.sizeunits.SizeUnitDataSource;
import sd.aqar.domain.states.StateStore;
import sd.aqar.util.LocaleManager;

public final class PropertyMapperModule
        implements dagger.internal.Factory<PropertyMapper> {
    /**
     * Fixed at true, so the constructor's null checks never run and a null module or provider is
     * stored as is, failing only when get() uses it.
     */
    private static final boolean $assertionsOff = true;
    private final PersistenceModule module;
    private final javax.inject.Provider<LocaleManager> settingsProvider;
    /**
     * Field names do not match the types they supply; match each provider by its type and by its
     * position in the constructor and in the call below.
     */
    private final javax.inject.Provider<AmenityService> searchRepositoryProvider;
    private final javax.inject.Provider<AttributeRepository> priceRepositoryProvider;
    private final javax.inject.Provider<CategoryRepository> areaRepositoryProvider;
    private final javax.inject.Provider<CurrencyRepository> bedroomRepositoryProvider;
    private final javax.inject.Provider<OfferTypeDataSource> offerTypeUseCaseProvider;
    private final javax.inject.Provider<SizeUnitDataSource> stateUseCaseProvider;
    private final javax.inject.Provider<StatusRepository> cityUseCaseProvider;
    private final javax.inject.Provider<StateStore> neighborhoodUseCaseProvider;
    private final javax.inject.Provider<CityRepository2> blockUseCaseProvider;
    private final javax.inject.Provider<NeighborhoodDataSource> floorUseCaseProvider;
    private final javax.inject.Provider<BlockRepository> featureUseCaseProvider;

    /**
     * Parameter order here, in create and in providePropertyMapper must line up, since each value
     * is stored into the field of the same position.
     */
    public PropertyMapperModule(PersistenceModule module, javax.inject.Provider<LocaleManager> settingsProvider, javax.inject.Provider<AmenityService> searchRepositoryProvider, javax.inject.Provider<AttributeRepository> priceRepositoryProvider, javax.inject.Provider<CategoryRepository> areaRepositoryProvider, javax.inject.Provider<CurrencyRepository> bedroomRepositoryProvider, javax.inject.Provider<OfferTypeDataSource> offerTypeUseCaseProvider, javax.inject.Provider<SizeUnitDataSource> stateUseCaseProvider, javax.inject.Provider<StatusRepository> cityUseCaseProvider, javax.inject.Provider<StateStore> neighborhoodUseCaseProvider, javax.inject.Provider<CityRepository2> blockUseCaseProvider, javax.inject.Provider<NeighborhoodDataSource> floorUseCaseProvider, javax.inject.Provider<BlockRepository> featureUseCaseProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && settingsProvider == null) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
        if (!$assertionsOff && searchRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.searchRepositoryProvider = searchRepositoryProvider;
        if (!$assertionsOff && priceRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.priceRepositoryProvider = priceRepositoryProvider;
        if (!$assertionsOff && areaRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.areaRepositoryProvider = areaRepositoryProvider;
        if (!$assertionsOff && bedroomRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.bedroomRepositoryProvider = bedroomRepositoryProvider;
        if (!$assertionsOff && offerTypeUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.offerTypeUseCaseProvider = offerTypeUseCaseProvider;
        if (!$assertionsOff && stateUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.stateUseCaseProvider = stateUseCaseProvider;
        if (!$assertionsOff && cityUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.cityUseCaseProvider = cityUseCaseProvider;
        if (!$assertionsOff && neighborhoodUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.neighborhoodUseCaseProvider = neighborhoodUseCaseProvider;
        if (!$assertionsOff && blockUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.blockUseCaseProvider = blockUseCaseProvider;
        if (!$assertionsOff && floorUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.floorUseCaseProvider = floorUseCaseProvider;
        if (!$assertionsOff && featureUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.featureUseCaseProvider = featureUseCaseProvider;
    }

    @Override

    public PropertyMapper get() {
        return providePropertyMapper();
    }

    public PropertyMapper providePropertyMapper() {
        // The providers are read left to right, one get() each, so a provider that builds a new
        // object on every call yields a fresh one for each mapper.
        return dagger.internal.Preconditions.checkNotNull(
                module.providePropertyMapper(settingsProvider.get(), searchRepositoryProvider.get(), priceRepositoryProvider.get(), areaRepositoryProvider.get(), bedroomRepositoryProvider.get(), offerTypeUseCaseProvider.get(), stateUseCaseProvider.get(), cityUseCaseProvider.get(), neighborhoodUseCaseProvider.get(), blockUseCaseProvider.get(), floorUseCaseProvider.get(), featureUseCaseProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory holding exactly the given arguments; no provider is read until get() runs.
     */
    public static dagger.internal.Factory<PropertyMapper> create(PersistenceModule module, javax.inject.Provider<LocaleManager> settingsProvider, javax.inject.Provider<AmenityService> searchRepositoryProvider, javax.inject.Provider<AttributeRepository> priceRepositoryProvider, javax.inject.Provider<CategoryRepository> areaRepositoryProvider, javax.inject.Provider<CurrencyRepository> bedroomRepositoryProvider, javax.inject.Provider<OfferTypeDataSource> offerTypeUseCaseProvider, javax.inject.Provider<SizeUnitDataSource> stateUseCaseProvider, javax.inject.Provider<StatusRepository> cityUseCaseProvider, javax.inject.Provider<StateStore> neighborhoodUseCaseProvider, javax.inject.Provider<CityRepository2> blockUseCaseProvider, javax.inject.Provider<NeighborhoodDataSource> floorUseCaseProvider, javax.inject.Provider<BlockRepository> featureUseCaseProvider) {
        return new PropertyMapperModule(module, settingsProvider, searchRepositoryProvider, priceRepositoryProvider, areaRepositoryProvider, bedroomRepositoryProvider, offerTypeUseCaseProvider, stateUseCaseProvider, cityUseCaseProvider, neighborhoodUseCaseProvider, blockUseCaseProvider, floorUseCaseProvider, featureUseCaseProvider);
    }
}
