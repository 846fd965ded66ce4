/*
 * Builds and holds the object graph that fills a SaveLookupsService. Builder.build() requires an
 * AppComponent; the constructor then runs initialize(), which creates every provider once and
 * stores it in a field, and inject() later hands those providers to the service through
 * saveLookupsInjector. The graph has three kinds of roots, all taken from the AppComponent. Its
 * AssetManager feeds the eleven lookup objects. Its Realm feeds the per-entity mappers, sources
 * and repositories, and its two schedulers are passed on as they are. Providers wrapped in
 * DoubleCheck.provider keep their first result, so an object shared below them, such as the one
 * LookupApi or the one SyncApi, exists once per component.
 */
package sd.aqar.lookups.injection;

import android.content.res.AssetManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import rx.Scheduler;

import sd.aqar.app.di.AppComponent;
import sd.aqar.data.amenity.AmenityRealmObjectMapper;
import sd.aqar.data.attribute.mapper.AttributeRealmObjectMapper;
import sd.aqar.data.block.BlockRealmObjectMapper;
import sd.aqar.data.category.CategoryRealmObjectMapper;
import sd.aqar.data.city.CityRealmObjectMapper;
import sd.aqar.data.currency.CurrencyRealmObjectMapper;
import sd.aqar.data.nbh.NeighborhoodRealmObjectMapper;
import sd.aqar.data.offertype.OfferTypeRealmObjectMapper;
import sd.aqar.data.sizeunit.SizeUnitRealmObjectMapper;
import sd.aqar.data.state.StateRealmObjectMapper;
import sd.aqar.data.status.StatusRealmObjectMapper;
import sd.aqar.domain.amenities.AmenityService;
import sd.aqar.domain.amenities.AmenityUseCase;
import sd.aqar.domain.attributes.AttributeRepositoryFactory;
import sd.aqar.domain.attributes.AttributeRepository;
import sd.aqar.domain.attributes.AttributeRepository2;
import sd.aqar.domain.blocks.BlockRepository;
import sd.aqar.domain.blocks.BlockRepository2;
import sd.aqar.domain.blocks.BlockSyncerFactory;
import sd.aqar.domain.categories.CategoryRepository;
import sd.aqar.domain.categories.CategoryRepository2;
import sd.aqar.domain.categories.CategoryRepository2Factory;
import sd.aqar.domain.cities.CityRepository2;
import sd.aqar.domain.cities.CityRepository3;
import sd.aqar.domain.cities.CitySyncerFactory;
import sd.aqar.domain.currencies.CurrencyRepository;
import sd.aqar.domain.currencies.CurrencyRepository2;
import sd.aqar.domain.currencies.CurrencyRepositoryFactory;
import sd.aqar.domain.lookups.AmenityLookup;
import sd.aqar.domain.lookups.DomainLookupProvider;
import sd.aqar.domain.lookups.CategoryLookup;
import sd.aqar.domain.lookups.CategoryLookupProvider;
import sd.aqar.domain.lookups.CityLookup;
import sd.aqar.domain.lookups.CityLookupProvider;
import sd.aqar.domain.lookups.DomainLookup;
import sd.aqar.domain.lookups.LookupApi;
import sd.aqar.domain.lookups.LookupSupport;
import sd.aqar.domain.lookups.LookupSupportProvider;
import sd.aqar.domain.lookups.NeighborhoodLookup;
import sd.aqar.domain.lookups.NeighborhoodLookupProvider;
import sd.aqar.domain.lookups.OfferTypeLookup;
import sd.aqar.domain.lookups.PriceCurrencyLookup;
import sd.aqar.domain.lookups.PriceCurrencyLookupProvider;
import sd.aqar.domain.lookups.SizeUnitLookup;
import sd.aqar.domain.lookups.SizeUnitLookupProvider;
import sd.aqar.domain.lookups.StateLookup;
import sd.aqar.domain.lookups.StateLookupProvider;
import sd.aqar.domain.lookups.StatusLookup;
import sd.aqar.domain.lookups.StatusLookupProvider;
import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;
import sd.aqar.domain.neighborhoods.SaveNeighborhoodsUseCase;
import sd.aqar.domain.neighborhoods.SaveNeighborhoodsUseCaseFactory;
import sd.aqar.domain.offertypes.AddOfferTypesUseCase;
import sd.aqar.domain.offertypes.OfferTypeDataSource;
import sd.aqar.domain.sizeunits.AddSizeUnitsUseCase;
import sd.aqar.domain.sizeunits.SizeUnitDataSource;
import sd.aqar.domain.sizeunits.SizeUnitRepositoryFactory;
import sd.aqar.domain.states.SaveStates;
import sd.aqar.domain.states.SaveStatesFactory;
import sd.aqar.domain.states.StateStore;
import sd.aqar.domain.statuses.StatusRepository;
import sd.aqar.domain.statuses.StatusUploader;
import sd.aqar.domain.statuses.StatusUploaderProvider;
import sd.aqar.domain.syncdate.LastSyncDateQuery;
import sd.aqar.domain.syncdate.LastSyncDateUpdater;
import sd.aqar.domain.syncdate.SyncApi;
import sd.aqar.lookups.SaveLookupsService;
import sd.aqar.lookups.SaveLookupsServiceMembersInjector;
import sd.aqar.properties.injection.AmenityDaoFactory;
import sd.aqar.properties.injection.AmenityMapperFactory;
import sd.aqar.properties.injection.AttributeDaoFactory;
import sd.aqar.properties.injection.AttributeMapperFactory;
import sd.aqar.properties.injection.BlockDaoFactory;
import sd.aqar.properties.injection.BlockStoreFactory;
import sd.aqar.properties.injection.CategoryDaoFactory;
import sd.aqar.properties.injection.CategoryMapperFactory;
import sd.aqar.properties.injection.CityDaoFactory;
import sd.aqar.properties.injection.CityMapperFactory;
import sd.aqar.properties.injection.CurrencyDaoFactory;
import sd.aqar.properties.injection.CurrencyMapperFactory;
import sd.aqar.properties.injection.NeighbourhoodDaoFactory;
import sd.aqar.properties.injection.NeighbourhoodStoreFactory;
import sd.aqar.properties.injection.OfferTypeMapperFactory;
import sd.aqar.properties.injection.OfferTypeRepositoryModule;
import sd.aqar.properties.injection.PersistenceModule;
import sd.aqar.properties.injection.ProvideSizeUnitMapperFactory;
import sd.aqar.properties.injection.ProvideSizeUnitUseCaseFactory;
import sd.aqar.properties.injection.ProvideStateFactory;
import sd.aqar.properties.injection.ProvideStateUseCaseFactory;
import sd.aqar.properties.injection.ProvideStatusMapperFactory;
import sd.aqar.properties.injection.ProvideStatusUseCaseFactory;

/**
 * Holds no state besides the provider fields set in initialize(); each DoubleCheck cache belongs
 * to one instance, so two components built from the same AppComponent share none of the memoized
 * objects created here.
 */
public final class DaggerLookupsComponent implements LookupsComponent {
	/**
	 * Supplies AddSizeUnitsUseCase objects, built in initialize() from districtSource, which
	 * supplies the SizeUnitDataSource.
	 */
	private Provider<AddSizeUnitsUseCase> districtStore;

	private Provider<StatusRealmObjectMapper> statusMapper;

	private Provider<StatusRepository> statusSource;

	private Provider<StatusUploader> statusRepository;

	private Provider<CurrencyRealmObjectMapper> currencyMapper;

	private Provider<CurrencyRepository> currencySource;

	private Provider<CurrencyRepository2> currencyRepository;

	private Provider<AttributeRealmObjectMapper> attributeMapper;

	private Provider<AttributeRepository> attributeSource;

	private Provider<AttributeRepository2> attributeRepository;

	/**
	 * Holds the state mapper, a StateRealmObjectMapper; nbhDao and blockDao below likewise hold
	 * mappers, each feeding its matching source.
	 */
	private Provider<StateRealmObjectMapper> stateDao;

	private Provider<StateStore> stateSource;

	private Provider<SaveStates> stateRepository;

	private Provider<CityRealmObjectMapper> cityMapper;

	private Provider<CityRepository2> citySource;

	private Provider<CityRepository3> cityRepository;

	private Provider<NeighborhoodRealmObjectMapper> nbhDao;

	private Provider<NeighborhoodDataSource> nbhSource;

	private Provider<SaveNeighborhoodsUseCase> nbhRepository;

	private Provider<BlockRealmObjectMapper> blockDao;

	private Provider<BlockRepository> blockSource;

	private Provider<BlockRepository2> blockRepository;

	private Provider<SyncApi> syncDateSource;

	private Provider<LastSyncDateUpdater> syncDateRepository;

	private Provider<LastSyncDateQuery> syncDateHelper;

	/**
	 * Neither scheduler provider is memoized, so each get() asks the AppComponent again.
	 */
	private Provider<Scheduler> uiScheduler;

	private Provider<Scheduler> ioScheduler;

	/**
	 * Set once in initialize() from 26 providers; the constructor always runs initialize(), so
	 * inject() can use it as soon as build() returns.
	 */
	private MembersInjector<SaveLookupsService> saveLookupsInjector;

	private Provider<AssetManager> assetManager;

	/**
	 * Memoized: the single LookupApi it builds is shared by all eleven lookup providers, and the
	 * AssetManager is first requested only when one of them first needs it.
	 */
	private Provider<LookupApi> lookupsDataSource;

	private Provider<AmenityLookup> lookupsCache;

	private Provider<OfferTypeLookup> lookupsReader;

	private Provider<CategoryLookup> lookupsStore;

	private Provider<StatusLookup> lookupsSyncSource;

	private Provider<SizeUnitLookup> lookupsCitiesLoader;

	private Provider<PriceCurrencyLookup> lookupsCacheUpdater;

	private Provider<DomainLookup> lookupsRepository;

	private Provider<StateLookup> lookupsTypes;

	private Provider<CityLookup> lookupsQuery;

	private Provider<NeighborhoodLookup> lookupsLoader;

	private Provider<LookupSupport> lookupsRemoteSource;

	/**
	 * Not memoized: every get() calls AppComponent.realm() again, but each consumer that is itself
	 * memoized asks only while building its first result.
	 */
	private Provider<Realm> realmProvider;

	private Provider<AmenityRealmObjectMapper> amenityMapper;

	private Provider<AmenityService> amenitySource;

	private Provider<AmenityUseCase> amenityRepository;

	private Provider<OfferTypeRealmObjectMapper> offerTypeMapper;

	private Provider<OfferTypeDataSource> offerTypeSource;

	private Provider<AddOfferTypesUseCase> offerTypeRepository;

	private Provider<CategoryRealmObjectMapper> categoryMapper;

	private Provider<CategoryRepository> categorySource;

	private Provider<CategoryRepository2> categoryRepository;

	private Provider<SizeUnitRealmObjectMapper> sizeUnitMapper;

	private Provider<SizeUnitDataSource> districtSource;

	private DaggerLookupsComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {

		// Each provider must be created before any provider that takes it, because create()
		// receives the field's current value; moving a line above its dependency would hand null
		// to that factory.
		this.assetManager = new AssetManagerFactory(builder.appComponent);
		// Example: the first lookupsCache.get() calls lookupsDataSource.get(), which calls
		// assetManager.get() once and builds a LookupsDao; a later lookupsReader.get() reuses that
		// same LookupsDao.
		this.lookupsDataSource =
			dagger.internal.DoubleCheck.provider(LookupsDataSourceFactory.create(assetManager));
		this.lookupsCache = dagger.internal.DoubleCheck.provider(LookupsCacheFactory.create(lookupsDataSource));
		this.lookupsReader = dagger.internal.DoubleCheck.provider(LookupsReaderFactory.create(lookupsDataSource));
		// These nine lookup providers take lookupsDataSource as it is, without the DoubleCheck.provider call
		// applied to lookupsCache and lookupsReader.
		this.lookupsStore = CategoryLookupProvider.create(lookupsDataSource);
		this.lookupsSyncSource = StatusLookupProvider.create(lookupsDataSource);
		this.lookupsCitiesLoader = SizeUnitLookupProvider.create(lookupsDataSource);
		this.lookupsCacheUpdater = PriceCurrencyLookupProvider.create(lookupsDataSource);
		this.lookupsRepository = DomainLookupProvider.create(lookupsDataSource);
		this.lookupsTypes = StateLookupProvider.create(lookupsDataSource);
		this.lookupsQuery = CityLookupProvider.create(lookupsDataSource);
		this.lookupsLoader = NeighborhoodLookupProvider.create(lookupsDataSource);
		this.lookupsRemoteSource = LookupSupportProvider.create(lookupsDataSource);
		this.realmProvider = new RealmFactory(builder.appComponent);
		// Each of the eleven entities (amenity, offer type, category, size unit, status, currency,
		// attribute, state, city, neighbourhood, block) follows one three-step chain: a memoized
		// mapper from propertiesModule, then a memoized source built from propertiesModule,
		// realmProvider and that mapper, then a repository built from the source.
		this.amenityMapper =
			dagger.internal.DoubleCheck.provider(
				AmenityMapperFactory.create(builder.propertiesModule));
		this.amenitySource =
			dagger.internal.DoubleCheck.provider(
				AmenityDaoFactory.create(
					builder.propertiesModule, realmProvider, amenityMapper));
		// amenityRepository and offerTypeRepository are memoized; the other nine repositories
		// below are passed on without DoubleCheck.provider, while their sources still are.
		this.amenityRepository =
			dagger.internal.DoubleCheck.provider(CategoryRepositoryFactory.create(amenitySource));
		this.offerTypeMapper =
			dagger.internal.DoubleCheck.provider(
				OfferTypeMapperFactory.create(
					builder.propertiesModule));
		this.offerTypeSource =
			dagger.internal.DoubleCheck.provider(
				OfferTypeRepositoryModule.create(
					builder.propertiesModule, realmProvider, offerTypeMapper));
		this.offerTypeRepository =
			dagger.internal.DoubleCheck.provider(
				OfferTypeRepositoryFactory.create(offerTypeSource));
		this.categoryMapper =
			dagger.internal.DoubleCheck.provider(
				CategoryMapperFactory.create(
					builder.propertiesModule));
		this.categorySource =
			dagger.internal.DoubleCheck.provider(
				CategoryDaoFactory.create(
					builder.propertiesModule, realmProvider, categoryMapper));
		// categorySource is memoized, so every get() on it, from here or elsewhere, returns the
		// same CategoryRepository.
		this.categoryRepository = CategoryRepository2Factory.create(categorySource);
		this.sizeUnitMapper =
			dagger.internal.DoubleCheck.provider(
				ProvideSizeUnitMapperFactory.create(
					builder.propertiesModule));
		// The district fields carry the size-unit chain: ProvideSizeUnitUseCaseFactory builds the
		// SizeUnitDataSource from propertiesModule, realmProvider and sizeUnitMapper.
		this.districtSource =
			dagger.internal.DoubleCheck.provider(
				ProvideSizeUnitUseCaseFactory.create(
					builder.propertiesModule, realmProvider, sizeUnitMapper));
		this.districtStore = SizeUnitRepositoryFactory.create(districtSource);
		this.statusMapper =
			dagger.internal.DoubleCheck.provider(
				ProvideStatusMapperFactory.create(
					builder.propertiesModule));
		this.statusSource =
			dagger.internal.DoubleCheck.provider(
				ProvideStatusUseCaseFactory.create(
					builder.propertiesModule, realmProvider, statusMapper));
		this.statusRepository = StatusUploaderProvider.create(statusSource);
		this.currencyMapper =
			dagger.internal.DoubleCheck.provider(
				CurrencyMapperFactory.create(
					builder.propertiesModule));
		this.currencySource =
			dagger.internal.DoubleCheck.provider(
				CurrencyDaoFactory.create(
					builder.propertiesModule, realmProvider, currencyMapper));
		this.currencyRepository = CurrencyRepositoryFactory.create(currencySource);
		this.attributeMapper =
			dagger.internal.DoubleCheck.provider(
				AttributeMapperFactory.create(
					builder.propertiesModule));
		this.attributeSource =
			dagger.internal.DoubleCheck.provider(
				AttributeDaoFactory.create(
					builder.propertiesModule, realmProvider, attributeMapper));
		this.attributeRepository = AttributeRepositoryFactory.create(attributeSource);
		this.stateDao =
			dagger.internal.DoubleCheck.provider(
				ProvideStateFactory.create(
					builder.propertiesModule));
		this.stateSource =
			dagger.internal.DoubleCheck.provider(
				ProvideStateUseCaseFactory.create(
					builder.propertiesModule, realmProvider, stateDao));
		this.stateRepository = SaveStatesFactory.create(stateSource);
		this.cityMapper =
			dagger.internal.DoubleCheck.provider(
				CityMapperFactory.create(
					builder.propertiesModule));
		this.citySource =
			dagger.internal.DoubleCheck.provider(
				CityDaoFactory.create(
					builder.propertiesModule, realmProvider, cityMapper));
		this.cityRepository = CitySyncerFactory.create(citySource);
		this.nbhDao =
			dagger.internal.DoubleCheck.provider(
				NeighbourhoodStoreFactory.create(
					builder.propertiesModule));
		this.nbhSource =
			dagger.internal.DoubleCheck.provider(
				NeighbourhoodDaoFactory.create(
					builder.propertiesModule, realmProvider, nbhDao));
		this.nbhRepository = SaveNeighborhoodsUseCaseFactory.create(nbhSource);
		this.blockDao =
			dagger.internal.DoubleCheck.provider(
				BlockStoreFactory.create(
					builder.propertiesModule));
		this.blockSource =
			dagger.internal.DoubleCheck.provider(
				BlockDaoFactory.create(
					builder.propertiesModule, realmProvider, blockDao));
		this.blockRepository = BlockSyncerFactory.create(blockSource);
		// syncDateSource is memoized, so syncDateRepository and syncDateHelper wrap the same
		// SyncApi: the first get() on either calls realmProvider once and builds one SyncDateDao,
		// which both then use.
		this.syncDateSource = dagger.internal.DoubleCheck.provider(SyncDateSourceFactory.create(realmProvider));
		this.syncDateRepository = dagger.internal.DoubleCheck.provider(SyncDateRepositoryFactory.create(syncDateSource));
		this.syncDateHelper = dagger.internal.DoubleCheck.provider(SyncDateHelperFactory.create(syncDateSource));
		// Both scheduler providers forward straight to the AppComponent; a null from it throws
		// NullPointerException at get() time, not while the component is being built.
		this.uiScheduler = new UiSchedulerFactory(builder.appComponent);
		this.ioScheduler = new IoSchedulerFactory(builder.appComponent);
		// Arguments are positional, so their order must match the parameters of
		// SaveLookupsServiceMembersInjector.create; uiScheduler and ioScheduler share a type, so
		// swapping them would still compile but hand each scheduler to the other's slot.
		this.saveLookupsInjector =
			SaveLookupsServiceMembersInjector.create(
				lookupsCache,
				lookupsReader,
				lookupsStore,
				lookupsSyncSource,
				lookupsCitiesLoader,
				lookupsCacheUpdater,
				lookupsRepository,
				lookupsTypes,
				lookupsQuery,
				lookupsLoader,
				lookupsRemoteSource,
				amenityRepository,
				offerTypeRepository,
				categoryRepository,
				districtStore,
				statusRepository,
				currencyRepository,
				attributeRepository,
				stateRepository,
				cityRepository,
				nbhRepository,
				blockRepository,
				syncDateRepository,
				syncDateHelper,
				uiScheduler,
				ioScheduler);
	}

	/**
	 * Fills the given service's injected members from the providers built in initialize() and
	 * returns that same object; memoized providers hand back the same objects on every call, while
	 * the rest may not.
	 */
	@Override
	public SaveLookupsService inject(SaveLookupsService saveLookupsService) {
		saveLookupsInjector.injectMembers(saveLookupsService);
		return saveLookupsService;
	}

	/**
	 * Collects the inputs for one component; only appComponent can be set from outside.
	 */
	public static final class Builder {
		/**
		 * No setter exists, so build() always fills this with a new PersistenceModule, which every
		 * mapper and source factory in initialize() receives.
		 */
		private PersistenceModule propertiesModule;

		private AppComponent appComponent;

		private Builder() {}

		/**
		 * The module default is set first; a missing appComponent then throws
		 * IllegalStateException naming AppComponent, so a Builder without an appComponent() call
		 * never builds.
		 */
		public LookupsComponent build() {
			if (propertiesModule == null) {
				this.propertiesModule = new PersistenceModule();
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerLookupsComponent(this);
		}

		/**
		 * Rejects null at once with NullPointerException from Preconditions.checkNotNull, so
		 * build() fails only when appComponent() was never called; calling it again replaces the
		 * earlier value.
		 */
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}

	/**
	 * Forwards to AppComponent.assetManager() on each get(); in this graph that happens only
	 * through the memoized lookupsDataSource, and not when the component is built.
	 */
	private static class AssetManagerFactory implements Provider<AssetManager> {
		private final AppComponent component;

		AssetManagerFactory(AppComponent component) {
			this.component = component;
		}

		@Override
		public AssetManager get() {
			return provideAssetManager();
		}

		/**
		 * A null from the AppComponent throws NullPointerException with this message instead of
		 * passing null on to LookupsDao.
		 */
		public AssetManager provideAssetManager() {
			return Preconditions.checkNotNull(
				component.assetManager(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Same forwarding as AssetManagerFactory, for AppComponent.ioThread().
	 */
	private static class IoSchedulerFactory implements Provider<Scheduler> {
		private final AppComponent component;

		IoSchedulerFactory(AppComponent component) {
			this.component = component;
		}

		@Override
		public Scheduler get() {
			return provideIoScheduler();
		}

		public Scheduler provideIoScheduler() {
			return Preconditions.checkNotNull(
				component.ioThread(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Same forwarding, for AppComponent.realm(); the result is passed on as type Realm unchanged.
	 */
	private static class RealmFactory implements Provider<Realm> {
		private final AppComponent component;

		RealmFactory(AppComponent component) {
			this.component = component;
		}

		@Override
		public Realm get() {
			return provideRealm();
		}

		/**
		 * A null Realm throws NullPointerException here, before any data source or SyncDateDao
		 * receives it.
		 */
		public Realm provideRealm() {
			return Preconditions.checkNotNull(component.realm(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Same forwarding, for AppComponent.uiThread(); each get() reaches the AppComponent.
	 */
	private static class UiSchedulerFactory implements Provider<Scheduler> {
		private final AppComponent component;

		UiSchedulerFactory(AppComponent component) {
			this.component = component;
		}

		@Override
		public Scheduler get() {
			return provideUiScheduler();
		}

		public Scheduler provideUiScheduler() {
			return Preconditions.checkNotNull(
				component.uiThread(), "Cannot return null from a non-@Nullable component method");
		}
	}
}
