/*
 * Builds and wires the object graph that injects a PropertyDetailsFragment. A builder collects a
 * PropertyDetailsModule2, an optional PersistenceModule and the parent AppComponent. The private
 * constructor then runs initialize once, which turns each binding into a javax.inject.Provider,
 * mostly memoized with DoubleCheck, and chains them from Retrofit services, Realm-backed
 * repositories and mappers up to a presenter. initialize finishes by building a members injector
 * that holds the presenter, session and locale providers, and injectFragment runs it on each
 * fragment. Values owned by the parent are fetched through small nested Provider classes that call
 * the AppComponent.
 */
package sd.aqar.propertydetails.di;

import io.realm.Realm;

import retrofit2.Retrofit;

import rx.Scheduler;

import sd.aqar.app.AppConfig;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.amenity.AmenityRealmObjectMapper;
import sd.aqar.data.attribute.mapper.AttributeRealmObjectMapper;
import sd.aqar.data.category.CategoryRealmObjectMapper;
import sd.aqar.data.city.CityRealmObjectMapper;
import sd.aqar.data.currency.CurrencyRealmObjectMapper;
import sd.aqar.data.offertype.OfferTypeRealmObjectMapper;
import sd.aqar.data.properties.PropertiesRetrofitService;
import sd.aqar.data.properties.PropertiesV1RetrofitService;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.data.sizeunit.SizeUnitRealmObjectMapper;
import sd.aqar.data.status.StatusRealmObjectMapper;
import sd.aqar.domain.properties.PropertiesV1Api;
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
import sd.aqar.properties.injection.PropertyMapperModule;
import sd.aqar.propertydetails.PropertyDetailsFragment;
import sd.aqar.util.AnalyticsLogger;
import sd.aqar.util.LocaleManager;

public final class PropertyDetailsComponentImpl2 implements PropertyDetailsFragmentInjector {
  private javax.inject.Provider<PropertiesV1RetrofitService> propertiesV1Service;
  private javax.inject.Provider<sd.aqar.domain.properties.ManageProperty> propertyLocalRepository;
  private javax.inject.Provider<Realm> realm;
  private javax.inject.Provider<CityRealmObjectMapper> cityMapper;
  private javax.inject.Provider<sd.aqar.domain.categories.CategoryRepository> categoryRepository;
  private javax.inject.Provider<sd.aqar.domain.statuses.StatusRepository> statusRepository;
  private javax.inject.Provider<sd.aqar.domain.properties.PropertiesApi> propertiesApi;
  private javax.inject.Provider<OfferTypeRealmObjectMapper> offerTypeMapper;
  private javax.inject.Provider<sd.aqar.domain.properties.AddPropertyView> propertiesV1Repository;
  /**
   * This provider comes from appComponent.retrofit() and feeds only the V1 service chain.
   * apiV2Retrofit has the same type and feeds the other service, so the two are kept apart only by
   * which provider class fills each field.
   */
  private javax.inject.Provider<Retrofit> retrofit;
  private javax.inject.Provider<sd.aqar.domain.currencies.CurrencyRepository> currencyRepository;
  private javax.inject.Provider<sd.aqar.domain.sizeunits.SizeUnitDataSource> sizeUnitRepository;
  private javax.inject.Provider<Scheduler> ioScheduler;
  private javax.inject.Provider<LocaleManager> localeUtil;
  private javax.inject.Provider<sd.aqar.domain.attributes.AttributeRepository> attributeRepository;
  /**
   * This is the only field read after construction, by injectFragment. Every other provider field
   * is read only inside initialize, where the factories built after it capture it.
   */
  private dagger.MembersInjector<PropertyDetailsFragment> fragmentMembersInjector;
  private javax.inject.Provider<sd.aqar.domain.cities.CityRepository2> cityRepository;
  private javax.inject.Provider<sd.aqar.data.state.StateRealmObjectMapper> stateDataSource;
  private javax.inject.Provider<SizeUnitRealmObjectMapper> sizeUnitMapper;
  private javax.inject.Provider<StatusRealmObjectMapper> statusMapper;
  private javax.inject.Provider<AnalyticsLogger> answersUtils;
  private javax.inject.Provider<sd.aqar.propertydetails.PropertyDetailsPresenter2> presenter;
  private javax.inject.Provider<sd.aqar.domain.amenities.AmenityService> amenityRepository;
  private javax.inject.Provider<Scheduler> uiScheduler;
  private javax.inject.Provider<AmenityRealmObjectMapper> amenityMapper;
  private javax.inject.Provider<AttributeRealmObjectMapper> attributeMapper;
  private javax.inject.Provider<sd.aqar.data.nbh.NeighborhoodRealmObjectMapper> neighbourhoodDataSource;
  private javax.inject.Provider<CategoryRealmObjectMapper> categoryMapper;
  private javax.inject.Provider<PropertiesRetrofitService> propertiesService;
  private javax.inject.Provider<UserPreferences> session;
  private javax.inject.Provider<AppConfig> apiClient;
  private javax.inject.Provider<sd.aqar.domain.offertypes.OfferTypeDataSource> offerTypeRepository;
  private javax.inject.Provider<Retrofit> apiV2Retrofit;
  private javax.inject.Provider<CurrencyRealmObjectMapper> currencyMapper;
  private javax.inject.Provider<sd.aqar.data.block.BlockRealmObjectMapper> blockDataSource;
  private javax.inject.Provider<PropertiesV1Api> propertiesV1Api;
  private javax.inject.Provider<sd.aqar.domain.blocks.BlockRepository> blockUseCase;
  private javax.inject.Provider<sd.aqar.domain.neighborhoods.NeighborhoodDataSource> contactUseCase;
  private javax.inject.Provider<sd.aqar.domain.states.StateStore> stateRepository;
  private javax.inject.Provider<PropertyMapper> propertyMapper;
  private javax.inject.Provider<sd.aqar.propertydetails.PropertyDetailsView2> navigator;
  private javax.inject.Provider<sd.aqar.domain.properties.PostPropertyCall> propertiesV1Sync;
  private javax.inject.Provider<sd.aqar.domain.properties.SuperviseProperty> propertyCache;

  /**
   * Only build() calls this, after checking the required pieces, so initialize always receives a
   * builder whose appModule and component are set.
   */
  private PropertyDetailsComponentImpl2(PropertyDetailsComponentBuilder builder) {  assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating the component: set the module and the parent component, then call
   * build().
   */
  public static PropertyDetailsComponentBuilder builder() {
    return new PropertyDetailsComponentBuilder();
  }

  /**
   * The order of these assignments matters. Each create call receives the current field value, so
   * a field that is not yet assigned would be passed on as null. For example, moving the realm
   * line below the DAO lines would give those factories null. DoubleCheck.provider makes each
   * wrapped binding build its value once per component and return that value on every later get().
   */
  private void initialize(final PropertyDetailsComponentBuilder builder) {
    // Memoized, so every get() within this component returns the view object the module produced
    // on the first call.
    this.navigator = dagger.internal.DoubleCheck.provider(ProvidePropertyDetailsViewFactory.create(builder.appModule));
    // Values owned by AppComponent get plain providers that ask the parent on each get(). They are
    // not wrapped in DoubleCheck.provider like the local bindings.
    this.session = new SessionProvider(builder.component);
    this.apiV2Retrofit = new ApiV2RetrofitProvider(builder.component);
    // Built on apiV2Retrofit, which is why that field is assigned on the line above. The resulting
    // service feeds propertiesApi further down.
    this.propertiesService = dagger.internal.DoubleCheck.provider(ProvidePropertiesRetrofitServiceFactory.create(builder.appModule, apiV2Retrofit));
    this.localeUtil = new LocaleUtilProvider(builder.component);
    // Realm is handed to every DAO-style factory below. As a plain provider, it calls
    // appComponent.realm() on each get() rather than keeping one instance here.
    this.realm = new RealmProvider(builder.component);
    // Each mapper is created before the repository that takes it, and each repository pairs its
    // mapper with the shared realm provider. The same pattern repeats for attributes, categories,
    // currencies, offer types, size units, statuses, states, cities, neighbourhoods and blocks.
    this.amenityMapper = dagger.internal.DoubleCheck.provider(AmenityMapperFactory.create(builder.propertiesModule));
    this.amenityRepository = dagger.internal.DoubleCheck.provider(AmenityDaoFactory.create(builder.propertiesModule, realm, amenityMapper));
    this.attributeMapper = dagger.internal.DoubleCheck.provider(AttributeMapperFactory.create(builder.propertiesModule));
    this.attributeRepository = dagger.internal.DoubleCheck.provider(AttributeDaoFactory.create(builder.propertiesModule, realm, attributeMapper));
    this.categoryMapper = dagger.internal.DoubleCheck.provider(CategoryMapperFactory.create(builder.propertiesModule));
    this.categoryRepository = dagger.internal.DoubleCheck.provider(CategoryDaoFactory.create(builder.propertiesModule, realm, categoryMapper));
    this.currencyMapper = dagger.internal.DoubleCheck.provider(CurrencyMapperFactory.create(builder.propertiesModule));
    this.currencyRepository = dagger.internal.DoubleCheck.provider(CurrencyDaoFactory.create(builder.propertiesModule, realm, currencyMapper));
    this.offerTypeMapper = dagger.internal.DoubleCheck.provider(OfferTypeMapperFactory.create(builder.propertiesModule));
    this.offerTypeRepository = dagger.internal.DoubleCheck.provider(OfferTypeRepositoryModule.create(builder.propertiesModule, realm, offerTypeMapper));
    this.sizeUnitMapper = dagger.internal.DoubleCheck.provider(ProvideSizeUnitMapperFactory.create(builder.propertiesModule));
    this.sizeUnitRepository = dagger.internal.DoubleCheck.provider(ProvideSizeUnitUseCaseFactory.create(builder.propertiesModule, realm, sizeUnitMapper));
    this.statusMapper = dagger.internal.DoubleCheck.provider(ProvideStatusMapperFactory.create(builder.propertiesModule));
    this.statusRepository = dagger.internal.DoubleCheck.provider(ProvideStatusUseCaseFactory.create(builder.propertiesModule, realm, statusMapper));
    this.stateDataSource = dagger.internal.DoubleCheck.provider(ProvideStateFactory.create(builder.propertiesModule));
    this.stateRepository = dagger.internal.DoubleCheck.provider(ProvideStateUseCaseFactory.create(builder.propertiesModule, realm, stateDataSource));
    this.cityMapper = dagger.internal.DoubleCheck.provider(CityMapperFactory.create(builder.propertiesModule));
    this.cityRepository = dagger.internal.DoubleCheck.provider(CityDaoFactory.create(builder.propertiesModule, realm, cityMapper));
    this.neighbourhoodDataSource = dagger.internal.DoubleCheck.provider(NeighbourhoodStoreFactory.create(builder.propertiesModule));
    this.contactUseCase = dagger.internal.DoubleCheck.provider(NeighbourhoodDaoFactory.create(builder.propertiesModule, realm, neighbourhoodDataSource));
    this.blockDataSource = dagger.internal.DoubleCheck.provider(BlockStoreFactory.create(builder.propertiesModule));
    this.blockUseCase = dagger.internal.DoubleCheck.provider(BlockDaoFactory.create(builder.propertiesModule, realm, blockDataSource));
    // This needs localeUtil plus all eleven repository providers above, so it can only come after
    // them. Because it is memoized, everything built from it below shares this one mapper
    // instance.
    this.propertyMapper = dagger.internal.DoubleCheck.provider(PropertyMapperModule.create(builder.propertiesModule, localeUtil, amenityRepository, attributeRepository, categoryRepository, currencyRepository, offerTypeRepository, sizeUnitRepository, statusRepository, stateRepository, cityRepository, contactUseCase, blockUseCase));
    // Both schedulers come from the parent and share the type Scheduler, so only the provider
    // class chosen decides which parent method backs each one. Both must exist before
    // propertiesApi captures them.
    this.uiScheduler = new UiSchedulerProvider(builder.component);
    this.ioScheduler = new IoSchedulerProvider(builder.component);
    // Combines the V2 service, the mapper and the two schedulers into one memoized API.
    this.propertiesApi = dagger.internal.DoubleCheck.provider(ProvidePropertiesApiFactory.create(builder.appModule, propertiesService, propertyMapper, uiScheduler, ioScheduler));
    // This binding and propertyLocalRepository are built from the same propertiesApi provider, so
    // both receive its single memoized instance.
    this.propertyCache = dagger.internal.DoubleCheck.provider(ProvidePropertyLoadUseCaseFactory.create(builder.appModule, propertiesApi));
    // apiClient and answersUtils are parent-backed values that the presenter reads directly.
    this.apiClient = new ApiClientProvider(builder.component);
    this.answersUtils = new AnswersUtilsProvider(builder.component);
    this.retrofit = new RetrofitProvider(builder.component);
    // Uses the Retrofit from appComponent.retrofit(), not apiV2Retrofit. The V1 API hangs off this
    // service, and propertiesV1Repository and propertiesV1Sync in turn hang off that API.
    this.propertiesV1Service = dagger.internal.DoubleCheck.provider(ProvidePropertiesV1RetrofitServiceFactory.create(builder.appModule, retrofit));
    this.propertiesV1Api = dagger.internal.DoubleCheck.provider(ProvidePropertiesV1ApiFactory.create(builder.appModule, propertiesV1Service));
    this.propertiesV1Repository = dagger.internal.DoubleCheck.provider(ProvidePropertyLoadV1UseCaseFactory.create(builder.appModule, propertiesV1Api));
    this.propertyLocalRepository = dagger.internal.DoubleCheck.provider(ProvidePropertyCatalogUseCaseFactory.create(builder.appModule, propertiesApi));
    this.propertiesV1Sync = dagger.internal.DoubleCheck.provider(ProvidePropertyCatalogV1UseCaseFactory.create(builder.appModule, propertiesV1Api));
    // This has to come last among the bindings because it takes eight providers: navigator,
    // session, apiClient and answersUtils, plus propertyCache, propertyLocalRepository,
    // propertiesV1Repository and propertiesV1Sync, which are built from the two APIs. It is
    // memoized, so every injection through this component gets the same presenter.
    this.presenter = dagger.internal.DoubleCheck.provider(ProvidePropertyDetailsPresenterFactory.create(builder.appModule, navigator, session, propertyCache, apiClient, answersUtils, propertiesV1Repository, propertyLocalRepository, propertiesV1Sync));
    // Must follow the presenter line because it captures that provider. session and localeUtil are
    // the same provider objects used earlier.
    this.fragmentMembersInjector = sd.aqar.propertydetails.PropertyDetailsFragmentMembersInjector.create(presenter, session, localeUtil);
  }

  /**
   * Returns the same fragment it was given, once its injected members are filled in. Every
   * fragment injected by one component shares the memoized presenter.
   */
  @Override
  public PropertyDetailsFragment injectFragment(PropertyDetailsFragment fragment) {    fragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  /**
   * Bridges the parent's session() method into a Provider. Every nested provider below has this
   * same shape and differs only in the AppComponent method it calls.
   */
  private static class SessionProvider implements javax.inject.Provider<UserPreferences> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {      return provideSession();
    }

    /**
     * Throws NullPointerException with this message if the parent returns null, so a null session
     * never enters the graph.
     */
    public UserPreferences provideSession() {      return dagger.internal.Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs apiV2Retrofit through apiV2Retrofit(). RetrofitProvider further down has the same type
   * but reads retrofit().
   */
  private static class ApiV2RetrofitProvider implements javax.inject.Provider<Retrofit> {
    private final AppComponent appComponent;

    ApiV2RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {      return provideApiV2Retrofit();
    }

    public Retrofit provideApiV2Retrofit() {      return dagger.internal.Preconditions.checkNotNull(appComponent.apiV2Retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocaleUtilProvider implements javax.inject.Provider<LocaleManager> {
    private final AppComponent appComponent;

    LocaleUtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocaleManager get() {      return provideLocaleUtil();
    }

    public LocaleManager provideLocaleUtil() {      return dagger.internal.Preconditions.checkNotNull(appComponent.localeUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() calls appComponent.realm() again, so any reuse of a Realm instance is up to the
   * parent.
   */
  private static class RealmProvider implements javax.inject.Provider<Realm> {
    private final AppComponent appComponent;

    RealmProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Realm get() {      return provideRealm();
    }

    public Realm provideRealm() {      return dagger.internal.Preconditions.checkNotNull(appComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads uiThread(). It shares the type Scheduler with IoSchedulerProvider, so only the chosen class
   * tells the two apart.
   */
  private static class UiSchedulerProvider implements javax.inject.Provider<Scheduler> {
    private final AppComponent appComponent;

    UiSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {      return provideUiScheduler();
    }

    public Scheduler provideUiScheduler() {      return dagger.internal.Preconditions.checkNotNull(appComponent.uiThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Counterpart of UiSchedulerProvider that reads ioThread() instead.
   */
  private static class IoSchedulerProvider implements javax.inject.Provider<Scheduler> {
    private final AppComponent appComponent;

    IoSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {      return provideIoScheduler();
    }

    public Scheduler provideIoScheduler() {      return dagger.internal.Preconditions.checkNotNull(appComponent.ioThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs the apiClient field with the AppConfig returned by api().
   */
  private static class ApiClientProvider implements javax.inject.Provider<AppConfig> {
    private final AppComponent appComponent;

    ApiClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppConfig get() {      return provideApiClient();
    }

    public AppConfig provideApiClient() {      return dagger.internal.Preconditions.checkNotNull(appComponent.api(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs answersUtils with the AnalyticsLogger returned by answersUtils().
   */
  private static class AnswersUtilsProvider implements javax.inject.Provider<AnalyticsLogger> {
    private final AppComponent appComponent;

    AnswersUtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsLogger get() {      return provideAnswersUtils();
    }

    public AnalyticsLogger provideAnswersUtils() {      return dagger.internal.Preconditions.checkNotNull(appComponent.answersUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements javax.inject.Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {      return provideRetrofit();
    }

    public Retrofit provideRetrofit() {      return dagger.internal.Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the three pieces that initialize reads. Instances come only from builder(), since the
   * constructor is private.
   */
  public static final class PropertyDetailsComponentBuilder {
    private PropertyDetailsModule2 appModule;

    private PersistenceModule propertiesModule;

    private AppComponent component;

    private PropertyDetailsComponentBuilder() {
    }

    /**
     * Fails fast with an IllegalStateException that names the missing class when appModule or the
     * parent component has not been set.
     */
    public PropertyDetailsFragmentInjector build() {      if (appModule == null) {
        throw new IllegalStateException(PropertyDetailsModule2.class.getCanonicalName() + " must be set");
      }
      // Unlike the other two pieces, a missing PersistenceModule does not fail the build; a new
      // default one is created instead.
      if (propertiesModule == null) {
        this.propertiesModule = new PersistenceModule();
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PropertyDetailsComponentImpl2(this);
    }

    /**
     * Rejects null at once with NullPointerException, so build() can fail here only for a module
     * that was never set. Returns this so calls can be chained.
     */
    public PropertyDetailsComponentBuilder setAppModule(PropertyDetailsModule2 appModule) {      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rejection and chaining as setAppModule, applied to the parent component.
     */
    public PropertyDetailsComponentBuilder setComponent(AppComponent component) {      this.component = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }
  }
}
