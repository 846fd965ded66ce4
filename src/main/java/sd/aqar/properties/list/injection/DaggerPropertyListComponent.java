/*
 * Builds the property list screen's objects and injects them into PropertyListFragment.
 * Builder.build checks the required inputs, then initialize creates one Provider per binding in
 * dependency order. Realm repositories feed the PropertyMapper, which feeds the properties API and
 * the ad repository, then the use cases, then the presenter. Module bindings are memoized for each
 * component instance, while AppComponent values are fetched again by forwarding providers on every
 * get(). inject gives the fragment its presenter, AppConfig and session.
 */
package sd.aqar.properties.list.injection;

import android.content.res.AssetManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.Scheduler;

import sd.aqar.app.AppConfig;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.ad.AdRetrofitService;
import sd.aqar.data.amenity.AmenityRealmObjectMapper;
import sd.aqar.data.attribute.mapper.AttributeRealmObjectMapper;
import sd.aqar.data.block.BlockRealmObjectMapper;
import sd.aqar.data.category.CategoryRealmObjectMapper;
import sd.aqar.data.city.CityRealmObjectMapper;
import sd.aqar.data.currency.CurrencyRealmObjectMapper;
import sd.aqar.data.nbh.NeighborhoodRealmObjectMapper;
import sd.aqar.data.offertype.OfferTypeRealmObjectMapper;
import sd.aqar.data.properties.PropertiesRetrofitService;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.data.sizeunit.SizeUnitRealmObjectMapper;
import sd.aqar.data.state.StateRealmObjectMapper;
import sd.aqar.data.status.StatusRealmObjectMapper;
import sd.aqar.domain.amenities.AmenityService;
import sd.aqar.domain.attributes.AttributeRepository;
import sd.aqar.domain.blocks.BlockRepository;
import sd.aqar.domain.categories.CategoryRepository;
import sd.aqar.domain.cities.CityRepository2;
import sd.aqar.domain.currencies.CurrencyRepository;
import sd.aqar.domain.listings.ListingService;
import sd.aqar.domain.listings.ListingUseCase;
import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;
import sd.aqar.domain.offertypes.OfferTypeDataSource;
import sd.aqar.domain.properties.GetFavoriteProperties;
import sd.aqar.domain.properties.MyProperties;
import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.SearchProperties;
import sd.aqar.domain.sizeunits.SizeUnitDataSource;
import sd.aqar.domain.states.StateStore;
import sd.aqar.domain.statuses.StatusRepository;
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
import sd.aqar.properties.injection.PropertyMapperModule;
import sd.aqar.properties.injection.ProvideSizeUnitMapperFactory;
import sd.aqar.properties.injection.ProvideSizeUnitUseCaseFactory;
import sd.aqar.properties.injection.ProvideStateFactory;
import sd.aqar.properties.injection.ProvideStateUseCaseFactory;
import sd.aqar.properties.injection.ProvideStatusMapperFactory;
import sd.aqar.properties.injection.ProvideStatusUseCaseFactory;
import sd.aqar.properties.list.PropertyListFragment;
import sd.aqar.properties.list.PropertyListFragmentInjector;
import sd.aqar.properties.list.PropertyListPresenter;
import sd.aqar.properties.list.PropertyListView;
import sd.aqar.util.LocaleManager;

public final class DaggerPropertyListComponent implements PropertyListComponent {
  private Provider<PropertyListView> viewProvider;

  private Provider<Retrofit> apiV2RetrofitProvider;

  private Provider<PropertiesRetrofitService> propertiesServiceProvider;

  private Provider<LocaleManager> localeUtilProvider;

  /**
   * Not memoized here, so each repository factory that needs a Realm asks AppComponent through
   * this provider.
   */
  private Provider<Realm> realmProvider;

  private Provider<AmenityRealmObjectMapper> amenityMapperProvider;

  private Provider<AmenityService> amenityRepositoryProvider;

  private Provider<AttributeRealmObjectMapper> attributeMapperProvider;

  private Provider<AttributeRepository> attributeRepositoryProvider;

  private Provider<CategoryRealmObjectMapper> categoryMapperProvider;

  private Provider<CategoryRepository> categoryRepositoryProvider;

  private Provider<CurrencyRealmObjectMapper> currencyMapperProvider;

  private Provider<CurrencyRepository> currencyRepositoryProvider;

  private Provider<OfferTypeRealmObjectMapper> offerTypeMapperProvider;

  private Provider<OfferTypeDataSource> offerTypeRepositoryProvider;

  private Provider<SizeUnitRealmObjectMapper> sizeUnitMapperProvider;

  private Provider<SizeUnitDataSource> sizeUnitRepositoryProvider;

  private Provider<StatusRealmObjectMapper> statusMapperProvider;

  private Provider<StatusRepository> statusRepositoryProvider;

  private Provider<StateRealmObjectMapper> stateDataProvider;

  private Provider<StateStore> stateRepositoryProvider;

  private Provider<CityRealmObjectMapper> cityMapperProvider;

  private Provider<CityRepository2> cityRepositoryProvider;

  private Provider<NeighborhoodRealmObjectMapper> neighborhoodDataProvider;

  private Provider<NeighborhoodDataSource> neighborhoodRepositoryProvider;

  private Provider<BlockRealmObjectMapper> blockDataProvider;

  private Provider<BlockRepository> blockRepositoryProvider;

  /**
   * One PropertyMapper per component, used by both the properties API and the ad repository.
   */
  private Provider<PropertyMapper> propertyMapperProvider;

  private Provider<Scheduler> uiSchedulerProvider;

  private Provider<Scheduler> ioSchedulerProvider;

  /**
   * One PropertiesApi per component, shared by the search, favorites and owner use cases.
   */
  private Provider<PropertiesApi> propertiesApiProvider;

  private Provider<SearchProperties> propertiesUseCaseProvider;

  private Provider<GetFavoriteProperties> favoritesUseCaseProvider;

  private Provider<MyProperties> ownerPropertiesUseCaseProvider;

  private Provider<AdRetrofitService> adServiceProvider;

  private Provider<ListingService> adRepositoryProvider;

  private Provider<ListingUseCase> adsUseCaseProvider;

  private Provider<AssetManager> assetManagerProvider;

  private Provider<UserPreferences> sessionProvider;

  /**
   * Memoized, so every injection through one component instance receives the same presenter.
   */
  private Provider<PropertyListPresenter> presenterProvider;

  private Provider<AppConfig> apiClientProvider;

  private MembersInjector<PropertyListFragment> fragmentInjector;

  /**
   * Private, so only Builder.build can create a component, and only after its checks pass.
   */
  private DaggerPropertyListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider references it is given when it is
   * created. A provider must therefore be assigned before any line that passes it on, for example
   * realmProvider before the eleven repository providers that take it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The fragment-module bindings wrapped in DoubleCheck.provider match the @PerActivity methods in
    // PropertyListModule. The AppComponent-backed providers are used unwrapped.
    this.viewProvider = dagger.internal.DoubleCheck.provider(PropertyListViewFactory.create(builder.module));
    // This @APIv2 Retrofit serves both the properties service and the ad service.
    this.apiV2RetrofitProvider = new RetrofitProvider(builder.appComponent);
    // Memoized, so retrofit.create runs at most once per component for this service.
    this.propertiesServiceProvider = dagger.internal.DoubleCheck.provider(PropertiesServiceFactory.create(builder.module, apiV2RetrofitProvider));
    this.localeUtilProvider = new LocaleUtilProvider(builder.appComponent);
    this.realmProvider = new RealmProvider(builder.appComponent);
    this.amenityMapperProvider = dagger.internal.DoubleCheck.provider(AmenityMapperFactory.create(builder.propertiesModule));
    // Each repository pairs the shared Realm provider with its own memoized mapper; the same
    // pattern repeats down to blocks.
    this.amenityRepositoryProvider = dagger.internal.DoubleCheck.provider(AmenityDaoFactory.create(builder.propertiesModule, realmProvider, amenityMapperProvider));
    this.attributeMapperProvider = dagger.internal.DoubleCheck.provider(AttributeMapperFactory.create(builder.propertiesModule));
    this.attributeRepositoryProvider = dagger.internal.DoubleCheck.provider(AttributeDaoFactory.create(builder.propertiesModule, realmProvider, attributeMapperProvider));
    this.categoryMapperProvider = dagger.internal.DoubleCheck.provider(CategoryMapperFactory.create(builder.propertiesModule));
    this.categoryRepositoryProvider = dagger.internal.DoubleCheck.provider(CategoryDaoFactory.create(builder.propertiesModule, realmProvider, categoryMapperProvider));
    this.currencyMapperProvider = dagger.internal.DoubleCheck.provider(CurrencyMapperFactory.create(builder.propertiesModule));
    this.currencyRepositoryProvider = dagger.internal.DoubleCheck.provider(CurrencyDaoFactory.create(builder.propertiesModule, realmProvider, currencyMapperProvider));
    this.offerTypeMapperProvider = dagger.internal.DoubleCheck.provider(OfferTypeMapperFactory.create(builder.propertiesModule));
    this.offerTypeRepositoryProvider = dagger.internal.DoubleCheck.provider(OfferTypeRepositoryModule.create(builder.propertiesModule, realmProvider, offerTypeMapperProvider));
    this.sizeUnitMapperProvider = dagger.internal.DoubleCheck.provider(ProvideSizeUnitMapperFactory.create(builder.propertiesModule));
    this.sizeUnitRepositoryProvider = dagger.internal.DoubleCheck.provider(ProvideSizeUnitUseCaseFactory.create(builder.propertiesModule, realmProvider, sizeUnitMapperProvider));
    this.statusMapperProvider = dagger.internal.DoubleCheck.provider(ProvideStatusMapperFactory.create(builder.propertiesModule));
    this.statusRepositoryProvider = dagger.internal.DoubleCheck.provider(ProvideStatusUseCaseFactory.create(builder.propertiesModule, realmProvider, statusMapperProvider));
    this.stateDataProvider = dagger.internal.DoubleCheck.provider(ProvideStateFactory.create(builder.propertiesModule));
    this.stateRepositoryProvider = dagger.internal.DoubleCheck.provider(ProvideStateUseCaseFactory.create(builder.propertiesModule, realmProvider, stateDataProvider));
    this.cityMapperProvider = dagger.internal.DoubleCheck.provider(CityMapperFactory.create(builder.propertiesModule));
    this.cityRepositoryProvider = dagger.internal.DoubleCheck.provider(CityDaoFactory.create(builder.propertiesModule, realmProvider, cityMapperProvider));
    this.neighborhoodDataProvider = dagger.internal.DoubleCheck.provider(NeighbourhoodStoreFactory.create(builder.propertiesModule));
    this.neighborhoodRepositoryProvider = dagger.internal.DoubleCheck.provider(NeighbourhoodDaoFactory.create(builder.propertiesModule, realmProvider, neighborhoodDataProvider));
    this.blockDataProvider = dagger.internal.DoubleCheck.provider(BlockStoreFactory.create(builder.propertiesModule));
    this.blockRepositoryProvider = dagger.internal.DoubleCheck.provider(BlockDaoFactory.create(builder.propertiesModule, realmProvider, blockDataProvider));
    // The mapper takes the locale and all eleven repositories, so each of them must already be
    // assigned above.
    this.propertyMapperProvider = dagger.internal.DoubleCheck.provider(PropertyMapperModule.create(builder.propertiesModule, localeUtilProvider, amenityRepositoryProvider, attributeRepositoryProvider, categoryRepositoryProvider, currencyRepositoryProvider, offerTypeRepositoryProvider, sizeUnitRepositoryProvider, statusRepositoryProvider, stateRepositoryProvider, cityRepositoryProvider, neighborhoodRepositoryProvider, blockRepositoryProvider));
    // Both schedulers come from AppComponent and are passed to the properties API and to the ad
    // repository.
    this.uiSchedulerProvider = new UiSchedulerProvider(builder.appComponent);
    this.ioSchedulerProvider = new IoSchedulerProvider(builder.appComponent);
    // The three use cases below all wrap this single memoized API.
    this.propertiesApiProvider = dagger.internal.DoubleCheck.provider(PropertyRepositoryFactory.create(builder.module, propertiesServiceProvider, propertyMapperProvider, uiSchedulerProvider, ioSchedulerProvider));
    this.propertiesUseCaseProvider = dagger.internal.DoubleCheck.provider(PropertySearchUseCaseFactory.create(builder.module, propertiesApiProvider));
    this.favoritesUseCaseProvider = dagger.internal.DoubleCheck.provider(PropertyUseCaseFactory.create(builder.module, propertiesApiProvider));
    this.ownerPropertiesUseCaseProvider = dagger.internal.DoubleCheck.provider(PropertyDetailUseCaseFactory.create(builder.module, propertiesApiProvider));
    // The presenter gets its AssetManager from here for its attribute loading.
    this.assetManagerProvider = new AssetManagerProvider(builder.appComponent);
    // The ad chain runs service, then repository, then use case, and reuses the same Retrofit,
    // mapper and schedulers as the properties chain.
    this.adServiceProvider = dagger.internal.DoubleCheck.provider(AdServiceFactory.create(builder.module, apiV2RetrofitProvider));
    this.adRepositoryProvider = dagger.internal.DoubleCheck.provider(AdRepositoryFactory.create(builder.module, adServiceProvider, propertyMapperProvider, uiSchedulerProvider, ioSchedulerProvider));
    this.adsUseCaseProvider = dagger.internal.DoubleCheck.provider(AdInteractorFactory.create(builder.module, adRepositoryProvider));
    this.sessionProvider = new SessionProvider(builder.appComponent);
    // Arguments follow the presenter constructor: view, search, favorites, owner, ads, assets,
    // session.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(PropertyListPresenterFactory.create(builder.module, viewProvider, propertiesUseCaseProvider, favoritesUseCaseProvider, ownerPropertiesUseCaseProvider, adsUseCaseProvider, assetManagerProvider, sessionProvider));
    // AppConfig goes only to the fragment injector; the presenter does not receive it.
    this.apiClientProvider = new ApiProvider(builder.appComponent);
    // The fragment receives the presenter, AppConfig and the same session provider the presenter
    // uses.
    this.fragmentInjector =
        PropertyListFragmentInjector.create(presenterProvider, apiClientProvider, sessionProvider);
  }

  /**
   * Fills the fragment's injected members and returns that same fragment.
   */
  @Override
  public PropertyListFragment inject(PropertyListFragment fragment) {
    fragmentInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Only module and appComponent have setters; build() supplies propertiesModule itself.
   */
  public static final class Builder {
    private PropertyListModule module;

    private PersistenceModule propertiesModule;

    private AppComponent appComponent;

    private Builder() {}

    public PropertyListComponent build() {
      // Missing required inputs fail here with IllegalStateException instead of later, when a
      // provider is first used.
      if (module == null) {
        throw new IllegalStateException(PropertyListModule.class.getCanonicalName() + " must be set");
      }
      if (propertiesModule == null) {
        // There is no setter for propertiesModule, so the default PersistenceModule is always
        // used.
        this.propertiesModule = new PersistenceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPropertyListComponent(this);
    }

    public Builder setModule(PropertyListModule module) {
      // checkNotNull throws NullPointerException right away on a null module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent on every get() with no caching. The null check turns a null from the
   * component into a NullPointerException carrying the message; each provider class below follows
   * the same pattern.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.apiV2Retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocaleUtilProvider implements Provider<LocaleManager> {
    private final AppComponent appComponent;

    LocaleUtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocaleManager get() {
      return Preconditions.checkNotNull(appComponent.localeUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This class adds no caching, so whether each get() gives a new Realm is up to AppComponent.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final AppComponent appComponent;

    RealmProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(appComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UiSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    UiSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.uiThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IoSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    IoSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.ioThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AssetManagerProvider implements Provider<AssetManager> {
    private final AppComponent appComponent;

    AssetManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AssetManager get() {
      return Preconditions.checkNotNull(appComponent.assetManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The value reaches both the presenter and the fragment injector.
   */
  private static class SessionProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the fragment injector uses this value.
   */
  private static class ApiProvider implements Provider<AppConfig> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppConfig get() {
      return Preconditions.checkNotNull(appComponent.api(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
