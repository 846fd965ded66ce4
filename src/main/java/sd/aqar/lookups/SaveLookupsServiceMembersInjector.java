/*
 * Fills every injectable field of a SaveLookupsService, using one Provider per field. The
 * constructor stores twenty-six providers in a fixed parameter order, and create forwards to it.
 * injectMembers then calls get on each provider and assigns the result to the matching field.
 * Providers are held rather than values, so each injection asks them again, and their scoping
 * decides whether instances are shared. SaveLookupsService needs injectMembers to have run before
 * onHandleWork touches any field.
 */
package sd.aqar.lookups;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

import sd.aqar.domain.amenities.AmenityUseCase;
import sd.aqar.domain.attributes.AttributeRepository2;
import sd.aqar.domain.blocks.BlockRepository2;
import sd.aqar.domain.categories.CategoryRepository2;
import sd.aqar.domain.cities.CityRepository3;
import sd.aqar.domain.currencies.CurrencyRepository2;
import sd.aqar.domain.lookups.AmenityLookup;
import sd.aqar.domain.lookups.CategoryLookup;
import sd.aqar.domain.lookups.CityLookup;
import sd.aqar.domain.lookups.DomainLookup;
import sd.aqar.domain.lookups.LookupSupport;
import sd.aqar.domain.lookups.NeighborhoodLookup;
import sd.aqar.domain.lookups.OfferTypeLookup;
import sd.aqar.domain.lookups.PriceCurrencyLookup;
import sd.aqar.domain.lookups.SizeUnitLookup;
import sd.aqar.domain.lookups.StateLookup;
import sd.aqar.domain.lookups.StatusLookup;
import sd.aqar.domain.neighborhoods.SaveNeighborhoodsUseCase;
import sd.aqar.domain.offertypes.AddOfferTypesUseCase;
import sd.aqar.domain.sizeunits.AddSizeUnitsUseCase;
import sd.aqar.domain.states.SaveStates;
import sd.aqar.domain.statuses.StatusUploader;
import sd.aqar.domain.syncdate.LastSyncDateQuery;
import sd.aqar.domain.syncdate.LastSyncDateUpdater;

/**
 * Its only state is the final provider fields, so one instance can inject any number of services.
 */
public final class SaveLookupsServiceMembersInjector implements MembersInjector<SaveLookupsService> {
  /**
   * Ten providers for the loaders, in the declaration order of the service's loader fields.
   */
  private final Provider<AmenityLookup> amenitiesLoaderProvider;

  private final Provider<OfferTypeLookup> offerTypesLoaderProvider;

  private final Provider<CategoryLookup> categoriesLoaderProvider;

  private final Provider<StatusLookup> statusesLoaderProvider;

  private final Provider<SizeUnitLookup> sizeUnitsLoaderProvider;

  private final Provider<PriceCurrencyLookup> currenciesLoaderProvider;

  private final Provider<DomainLookup> attributesLoaderProvider;

  private final Provider<StateLookup> statesLoaderProvider;

  private final Provider<CityLookup> citiesLoaderProvider;

  private final Provider<NeighborhoodLookup> neighborhoodsLoaderProvider;

  /**
   * Fills the service's lookupsLoader field. Its type, LookupSupport, differs from the per-kind
   * loader types above.
   */
  private final Provider<LookupSupport> lookupsLoaderProvider;

  /**
   * One saver provider per loader above, followed by extrasSaverProvider, which has no loader
   * counterpart.
   */
  private final Provider<AmenityUseCase> amenitiesSaverProvider;

  private final Provider<AddOfferTypesUseCase> offerTypesSaverProvider;

  private final Provider<CategoryRepository2> categoriesSaverProvider;

  private final Provider<AddSizeUnitsUseCase> sizeUnitsSaverProvider;

  private final Provider<StatusUploader> statusesSaverProvider;

  private final Provider<CurrencyRepository2> currenciesSaverProvider;

  private final Provider<AttributeRepository2> attributesSaverProvider;

  private final Provider<SaveStates> statesSaverProvider;

  private final Provider<CityRepository3> citiesSaverProvider;

  private final Provider<SaveNeighborhoodsUseCase> neighborhoodsSaverProvider;

  private final Provider<BlockRepository2> extrasSaverProvider;

  /**
   * lookupStatusProvider fills the field named lookupStatusApi, so the provider and field names
   * differ here.
   */
  private final Provider<LastSyncDateUpdater> lastSyncDateSetterProvider;

  private final Provider<LastSyncDateQuery> lookupStatusProvider;

  /**
   * Both providers have the same Scheduler type, so only their position in the constructor tells
   * the UI one from the IO one.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Parameter order must match the order used by create. Swapping two providers with different
   * type arguments fails to compile, but swapping the two Scheduler providers compiles and
   * silently exchanges the schedulers.
   */
  public SaveLookupsServiceMembersInjector(
      Provider<AmenityLookup> amenitiesLoaderProvider,
      Provider<OfferTypeLookup> offerTypesLoaderProvider,
      Provider<CategoryLookup> categoriesLoaderProvider,
      Provider<StatusLookup> statusesLoaderProvider,
      Provider<SizeUnitLookup> sizeUnitsLoaderProvider,
      Provider<PriceCurrencyLookup> currenciesLoaderProvider,
      Provider<DomainLookup> attributesLoaderProvider,
      Provider<StateLookup> statesLoaderProvider,
      Provider<CityLookup> citiesLoaderProvider,
      Provider<NeighborhoodLookup> neighborhoodsLoaderProvider,
      Provider<LookupSupport> lookupsLoaderProvider,
      Provider<AmenityUseCase> amenitiesSaverProvider,
      Provider<AddOfferTypesUseCase> offerTypesSaverProvider,
      Provider<CategoryRepository2> categoriesSaverProvider,
      Provider<AddSizeUnitsUseCase> sizeUnitsSaverProvider,
      Provider<StatusUploader> statusesSaverProvider,
      Provider<CurrencyRepository2> currenciesSaverProvider,
      Provider<AttributeRepository2> attributesSaverProvider,
      Provider<SaveStates> statesSaverProvider,
      Provider<CityRepository3> citiesSaverProvider,
      Provider<SaveNeighborhoodsUseCase> neighborhoodsSaverProvider,
      Provider<BlockRepository2> extrasSaverProvider,
      Provider<LastSyncDateUpdater> lastSyncDateSetterProvider,
      Provider<LastSyncDateQuery> lookupStatusProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // Java assert statements run only when assertions are enabled, and they are off by default on
    // the JVM and on Android. Without them, a null provider is stored and only fails later, as a
    // NullPointerException inside injectMembers.
    assert amenitiesLoaderProvider != null;
    this.amenitiesLoaderProvider = amenitiesLoaderProvider;
    assert offerTypesLoaderProvider != null;
    this.offerTypesLoaderProvider = offerTypesLoaderProvider;
    assert categoriesLoaderProvider != null;
    this.categoriesLoaderProvider = categoriesLoaderProvider;
    assert statusesLoaderProvider != null;
    this.statusesLoaderProvider = statusesLoaderProvider;
    assert sizeUnitsLoaderProvider != null;
    this.sizeUnitsLoaderProvider = sizeUnitsLoaderProvider;
    assert currenciesLoaderProvider != null;
    this.currenciesLoaderProvider = currenciesLoaderProvider;
    assert attributesLoaderProvider != null;
    this.attributesLoaderProvider = attributesLoaderProvider;
    assert statesLoaderProvider != null;
    this.statesLoaderProvider = statesLoaderProvider;
    assert citiesLoaderProvider != null;
    this.citiesLoaderProvider = citiesLoaderProvider;
    assert neighborhoodsLoaderProvider != null;
    this.neighborhoodsLoaderProvider = neighborhoodsLoaderProvider;
    assert lookupsLoaderProvider != null;
    this.lookupsLoaderProvider = lookupsLoaderProvider;
    assert amenitiesSaverProvider != null;
    this.amenitiesSaverProvider = amenitiesSaverProvider;
    assert offerTypesSaverProvider != null;
    this.offerTypesSaverProvider = offerTypesSaverProvider;
    assert categoriesSaverProvider != null;
    this.categoriesSaverProvider = categoriesSaverProvider;
    assert sizeUnitsSaverProvider != null;
    this.sizeUnitsSaverProvider = sizeUnitsSaverProvider;
    assert statusesSaverProvider != null;
    this.statusesSaverProvider = statusesSaverProvider;
    assert currenciesSaverProvider != null;
    this.currenciesSaverProvider = currenciesSaverProvider;
    assert attributesSaverProvider != null;
    this.attributesSaverProvider = attributesSaverProvider;
    assert statesSaverProvider != null;
    this.statesSaverProvider = statesSaverProvider;
    assert citiesSaverProvider != null;
    this.citiesSaverProvider = citiesSaverProvider;
    assert neighborhoodsSaverProvider != null;
    this.neighborhoodsSaverProvider = neighborhoodsSaverProvider;
    assert extrasSaverProvider != null;
    this.extrasSaverProvider = extrasSaverProvider;
    assert lastSyncDateSetterProvider != null;
    this.lastSyncDateSetterProvider = lastSyncDateSetterProvider;
    assert lookupStatusProvider != null;
    this.lookupStatusProvider = lookupStatusProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Forwards its twenty-six arguments, unchanged and in the same order, to the constructor. It
   * returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<SaveLookupsService> create(
      Provider<AmenityLookup> amenitiesLoaderProvider,
      Provider<OfferTypeLookup> offerTypesLoaderProvider,
      Provider<CategoryLookup> categoriesLoaderProvider,
      Provider<StatusLookup> statusesLoaderProvider,
      Provider<SizeUnitLookup> sizeUnitsLoaderProvider,
      Provider<PriceCurrencyLookup> currenciesLoaderProvider,
      Provider<DomainLookup> attributesLoaderProvider,
      Provider<StateLookup> statesLoaderProvider,
      Provider<CityLookup> citiesLoaderProvider,
      Provider<NeighborhoodLookup> neighborhoodsLoaderProvider,
      Provider<LookupSupport> lookupsLoaderProvider,
      Provider<AmenityUseCase> amenitiesSaverProvider,
      Provider<AddOfferTypesUseCase> offerTypesSaverProvider,
      Provider<CategoryRepository2> categoriesSaverProvider,
      Provider<AddSizeUnitsUseCase> sizeUnitsSaverProvider,
      Provider<StatusUploader> statusesSaverProvider,
      Provider<CurrencyRepository2> currenciesSaverProvider,
      Provider<AttributeRepository2> attributesSaverProvider,
      Provider<SaveStates> statesSaverProvider,
      Provider<CityRepository3> citiesSaverProvider,
      Provider<SaveNeighborhoodsUseCase> neighborhoodsSaverProvider,
      Provider<BlockRepository2> extrasSaverProvider,
      Provider<LastSyncDateUpdater> lastSyncDateSetterProvider,
      Provider<LastSyncDateQuery> lookupStatusProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new SaveLookupsServiceMembersInjector(
        amenitiesLoaderProvider,
        offerTypesLoaderProvider,
        categoriesLoaderProvider,
        statusesLoaderProvider,
        sizeUnitsLoaderProvider,
        currenciesLoaderProvider,
        attributesLoaderProvider,
        statesLoaderProvider,
        citiesLoaderProvider,
        neighborhoodsLoaderProvider,
        lookupsLoaderProvider,
        amenitiesSaverProvider,
        offerTypesSaverProvider,
        categoriesSaverProvider,
        sizeUnitsSaverProvider,
        statusesSaverProvider,
        currenciesSaverProvider,
        attributesSaverProvider,
        statesSaverProvider,
        citiesSaverProvider,
        neighborhoodsSaverProvider,
        extrasSaverProvider,
        lastSyncDateSetterProvider,
        lookupStatusProvider,
        uiSchedulerProvider,
        ioSchedulerProvider);
  }

  /**
   * Each call draws a value from every provider in turn. Injecting the same service twice may
   * therefore replace its fields with new instances, depending on how the providers are scoped.
   */
  @Override
  public void injectMembers(SaveLookupsService instance) {
    // A null service fails with an explicit NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in declaration order. If a provider's get throws, the later fields stay
    // unassigned and the service is left partly injected.
    instance.amenitiesLoader = amenitiesLoaderProvider.get();
    instance.offerTypesLoader = offerTypesLoaderProvider.get();
    instance.categoriesLoader = categoriesLoaderProvider.get();
    instance.statusesLoader = statusesLoaderProvider.get();
    instance.sizeUnitsLoader = sizeUnitsLoaderProvider.get();
    instance.currenciesLoader = currenciesLoaderProvider.get();
    instance.attributesLoader = attributesLoaderProvider.get();
    instance.statesLoader = statesLoaderProvider.get();
    instance.citiesLoader = citiesLoaderProvider.get();
    instance.neighborhoodsLoader = neighborhoodsLoaderProvider.get();
    instance.lookupsLoader = lookupsLoaderProvider.get();
    instance.amenitiesSaver = amenitiesSaverProvider.get();
    instance.offerTypesSaver = offerTypesSaverProvider.get();
    instance.categoriesSaver = categoriesSaverProvider.get();
    instance.sizeUnitsSaver = sizeUnitsSaverProvider.get();
    instance.statusesSaver = statusesSaverProvider.get();
    instance.currenciesSaver = currenciesSaverProvider.get();
    instance.attributesSaver = attributesSaverProvider.get();
    instance.statesSaver = statesSaverProvider.get();
    instance.citiesSaver = citiesSaverProvider.get();
    instance.neighborhoodsSaver = neighborhoodsSaverProvider.get();
    instance.extrasSaver = extrasSaverProvider.get();
    instance.lastSyncDateSetter = lastSyncDateSetterProvider.get();
    // lookupStatusApi is the field onHandleWork queries first. A failure in this get or any
    // earlier one stops the service before its sync-record query.
    instance.lookupStatusApi = lookupStatusProvider.get();
    // The service's qualifier annotations play no part here. Only the provider passed in each
    // constructor position decides which scheduler lands in each field.
    instance.uiScheduler = uiSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
  }
}
