package sd.aqar.propertydetails.di;

import io.realm.z;

import retrofit2.Retrofit;

import rx.h_2;

import sd.aqar.app.AppAPIClient;
import sd.aqar.app.SessionManager;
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

/**
 * Builds the graph for PropertyDetailsFragment from PropertyDetailsModule2, PersistenceModule and
 * the parent AppComponent. Every provider is created once in initialize, and injectFragment only
 * reuses them.
 */
public final class PropertyDetailsComponentImpl2 implements PropertyDetailsFragmentInjector {
  private javax.a.a_2<PropertiesV1RetrofitService> propertiesV1Service;
  private javax.a.a_2<sd.aqar.domain.properties.ManageProperty> propertyLocalRepository;
  private javax.a.a_2<z> realm;
  private javax.a.a_2<CityRealmObjectMapper> cityMapper;
  private javax.a.a_2<sd.aqar.domain.categories.CategoryRepository> categoryRepository;
  private javax.a.a_2<sd.aqar.domain.q.StatusRepository> statusRepository;
  private javax.a.a_2<sd.aqar.domain.properties.PropertiesApi> propertiesApi;
  private javax.a.a_2<OfferTypeRealmObjectMapper> offerTypeMapper;
  private javax.a.a_2<sd.aqar.domain.properties.AddPropertyView> propertiesV1Repository;
  private javax.a.a_2<Retrofit> retrofit;
  private javax.a.a_2<sd.aqar.domain.currencies.CurrencyRepository> currencyRepository;
  private javax.a.a_2<sd.aqar.domain.sizeunits.SizeUnitDataSource> sizeUnitRepository;
  private javax.a.a_2<h_2> ioScheduler;
  private javax.a.a_2<LocaleManager> localeUtil;
  private javax.a.a_2<sd.aqar.domain.attributes.AttributeRepository> attributeRepository;
  private b.a_2<PropertyDetailsFragment> fragmentMembersInjector;
  private javax.a.a_2<sd.aqar.domain.cities.CityRepository2> cityRepository;
  private javax.a.a_2<sd.aqar.data.state.StateRealmObjectMapper> stateDataSource;
  private javax.a.a_2<SizeUnitRealmObjectMapper> sizeUnitMapper;
  private javax.a.a_2<StatusRealmObjectMapper> statusMapper;
  private javax.a.a_2<AnalyticsLogger> answersUtils;
  private javax.a.a_2<sd.aqar.propertydetails.PropertyDetailsPresenter2> presenter;
  private javax.a.a_2<sd.aqar.domain.amenities.AmenityService> amenityRepository;
  private javax.a.a_2<h_2> uiScheduler;
  private javax.a.a_2<AmenityRealmObjectMapper> amenityMapper;
  private javax.a.a_2<AttributeRealmObjectMapper> attributeMapper;
  private javax.a.a_2<sd.aqar.data.nbh.NeighborhoodRealmObjectMapper> neighbourhoodDataSource;
  private javax.a.a_2<CategoryRealmObjectMapper> categoryMapper;
  private javax.a.a_2<PropertiesRetrofitService> propertiesService;
  private javax.a.a_2<SessionManager> session;
  private javax.a.a_2<AppAPIClient> apiClient;
  private javax.a.a_2<sd.aqar.domain.offertypes.OfferTypeDataSource> offerTypeRepository;
  private javax.a.a_2<Retrofit> apiV2Retrofit;
  private javax.a.a_2<CurrencyRealmObjectMapper> currencyMapper;
  private javax.a.a_2<sd.aqar.data.block.BlockRealmObjectMapper> blockDataSource;
  private javax.a.a_2<PropertiesV1Api> propertiesV1Api;
  private javax.a.a_2<sd.aqar.domain.blocks.BlockRepository> blockUseCase;
  private javax.a.a_2<sd.aqar.domain.neighborhoods.NeighborhoodDataSource> contactUseCase;
  private javax.a.a_2<sd.aqar.domain.states.StateStore> stateRepository;
  private javax.a.a_2<PropertyMapper> propertyMapper;
  private javax.a.a_2<sd.aqar.propertydetails.PropertyDetailsView2> navigator;
  private javax.a.a_2<sd.aqar.domain.properties.PostPropertyCall> propertiesV1Sync;
  private javax.a.a_2<sd.aqar.domain.properties.SuperviseProperty> propertyCache;

  /**
   * Only reachable through builder().build(), which has already checked appModule and component.
   * The assert runs only when assertions are enabled.
   */
  private PropertyDetailsComponentImpl2(PropertyDetailsComponentBuilder builder) {  assert builder != null;
    initialize(builder);
  }

  public static PropertyDetailsComponentBuilder builder() {
    return new PropertyDetailsComponentBuilder();
  }

  /**
   * Order matters here. Each field is passed to its factory by its current value, so it must be
   * assigned before any later line reads it. Moving a line above its dependencies would hand a
   * null provider to that factory.
   */
  private void initialize(final PropertyDetailsComponentBuilder builder) {
    // The view depends on appModule alone, so nothing has to be created before it.
    this.navigator = b.a.a_2.a(ProvidePropertyDetailsViewFactory.create(builder.appModule));
    // Values owned by AppComponent get plain providers that ask the parent on each get(). They are
    // not wrapped in b.a.a_2.a like the local bindings.
    this.session = new SessionProvider(builder.component);
    // This Retrofit feeds propertiesService only, while the one from retrofit() feeds
    // propertiesV1Service. Swapping them would send each service through the other instance.
    this.apiV2Retrofit = new ApiV2RetrofitProvider(builder.component);
    this.propertiesService = b.a.a_2.a(ProvidePropertiesRetrofitServiceFactory.create(builder.appModule, apiV2Retrofit));
    this.localeUtil = new LocaleUtilProvider(builder.component);
    // Every repository built below shares this one realm provider.
    this.realm = new RealmProvider(builder.component);
    // Each mapper is created just before the repository that takes it. Each repository gets the
    // shared realm plus its own mapper.
    this.amenityMapper = b.a.a_2.a(AmenityMapperFactory.create(builder.propertiesModule));
    this.amenityRepository = b.a.a_2.a(AmenityDaoFactory.create(builder.propertiesModule, realm, amenityMapper));
    this.attributeMapper = b.a.a_2.a(AttributeMapperFactory.create(builder.propertiesModule));
    this.attributeRepository = b.a.a_2.a(AttributeDaoFactory.create(builder.propertiesModule, realm, attributeMapper));
    this.categoryMapper = b.a.a_2.a(CategoryMapperFactory.create(builder.propertiesModule));
    this.categoryRepository = b.a.a_2.a(CategoryDaoFactory.create(builder.propertiesModule, realm, categoryMapper));
    this.currencyMapper = b.a.a_2.a(CurrencyMapperFactory.create(builder.propertiesModule));
    this.currencyRepository = b.a.a_2.a(CurrencyDaoFactory.create(builder.propertiesModule, realm, currencyMapper));
    this.offerTypeMapper = b.a.a_2.a(OfferTypeMapperFactory.create(builder.propertiesModule));
    this.offerTypeRepository = b.a.a_2.a(OfferTypeRepositoryModule.create(builder.propertiesModule, realm, offerTypeMapper));
    this.sizeUnitMapper = b.a.a_2.a(ProvideSizeUnitMapperFactory.create(builder.propertiesModule));
    this.sizeUnitRepository = b.a.a_2.a(ProvideSizeUnitUseCaseFactory.create(builder.propertiesModule, realm, sizeUnitMapper));
    this.statusMapper = b.a.a_2.a(ProvideStatusMapperFactory.create(builder.propertiesModule));
    this.statusRepository = b.a.a_2.a(ProvideStatusUseCaseFactory.create(builder.propertiesModule, realm, statusMapper));
    this.stateDataSource = b.a.a_2.a(ProvideStateFactory.create(builder.propertiesModule));
    this.stateRepository = b.a.a_2.a(ProvideStateUseCaseFactory.create(builder.propertiesModule, realm, stateDataSource));
    this.cityMapper = b.a.a_2.a(CityMapperFactory.create(builder.propertiesModule));
    this.cityRepository = b.a.a_2.a(CityDaoFactory.create(builder.propertiesModule, realm, cityMapper));
    this.neighbourhoodDataSource = b.a.a_2.a(NeighbourhoodStoreFactory.create(builder.propertiesModule));
    this.contactUseCase = b.a.a_2.a(NeighbourhoodDaoFactory.create(builder.propertiesModule, realm, neighbourhoodDataSource));
    this.blockDataSource = b.a.a_2.a(BlockStoreFactory.create(builder.propertiesModule));
    this.blockUseCase = b.a.a_2.a(BlockDaoFactory.create(builder.propertiesModule, realm, blockDataSource));
    // Takes localeUtil and all eleven repositories above, so it must come after the last of them,
    // blockUseCase.
    this.propertyMapper = b.a.a_2.a(PropertyMapperModule.create(builder.propertiesModule, localeUtil, amenityRepository, attributeRepository, categoryRepository, currencyRepository, offerTypeRepository, sizeUnitRepository, statusRepository, stateRepository, cityRepository, contactUseCase, blockUseCase));
    // Both schedulers are read only by propertiesApi, two lines down.
    this.uiScheduler = new UiSchedulerProvider(builder.component);
    this.ioScheduler = new IoSchedulerProvider(builder.component);
    this.propertiesApi = b.a.a_2.a(ProvidePropertiesApiFactory.create(builder.appModule, propertiesService, propertyMapper, uiScheduler, ioScheduler));
    // propertyCache and propertyLocalRepository are both built on this same propertiesApi.
    this.propertyCache = b.a.a_2.a(ProvidePropertyLoadUseCaseFactory.create(builder.appModule, propertiesApi));
    this.apiClient = new ApiClientProvider(builder.component);
    this.answersUtils = new AnswersUtilsProvider(builder.component);
    this.retrofit = new RetrofitProvider(builder.component);
    // The V1 chain uses the retrofit() instance from AppComponent, not apiV2Retrofit.
    this.propertiesV1Service = b.a.a_2.a(ProvidePropertiesV1RetrofitServiceFactory.create(builder.appModule, retrofit));
    this.propertiesV1Api = b.a.a_2.a(ProvidePropertiesV1ApiFactory.create(builder.appModule, propertiesV1Service));
    // propertiesV1Repository and propertiesV1Sync both come from this one propertiesV1Api.
    this.propertiesV1Repository = b.a.a_2.a(ProvidePropertyLoadV1UseCaseFactory.create(builder.appModule, propertiesV1Api));
    this.propertyLocalRepository = b.a.a_2.a(ProvidePropertyCatalogUseCaseFactory.create(builder.appModule, propertiesApi));
    this.propertiesV1Sync = b.a.a_2.a(ProvidePropertyCatalogV1UseCaseFactory.create(builder.appModule, propertiesV1Api));
    // Must follow every provider it receives: navigator, session, propertyCache, apiClient,
    // answersUtils, the two V1 use cases and propertyLocalRepository.
    this.presenter = b.a.a_2.a(ProvidePropertyDetailsPresenterFactory.create(builder.appModule, navigator, session, propertyCache, apiClient, answersUtils, propertiesV1Repository, propertyLocalRepository, propertiesV1Sync));
    // Built last because it needs presenter. It shares the same session and localeUtil providers
    // as the rest of the graph.
    this.fragmentMembersInjector = sd.aqar.propertydetails.PropertyDetailsFragmentMembersInjector.create(presenter, session, localeUtil);
  }

  /**
   * Fills the fragment's members in place and returns the same instance it was given.
   */
  @Override
  public PropertyDetailsFragment injectFragment(PropertyDetailsFragment fragment) {    fragmentMembersInjector.a(fragment);
    return fragment;
  }

  /**
   * Adapts AppComponent.session() to a provider. Nothing is cached here, and every get() calls the
   * parent again.
   */
  private static class SessionProvider implements javax.a.a_2<SessionManager> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {      return provideSession();
    }

    public SessionManager provideSession() {      return b.a.c_2.a(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies apiV2Retrofit() from the parent. Keep it distinct from RetrofitProvider, which
   * supplies retrofit().
   */
  private static class ApiV2RetrofitProvider implements javax.a.a_2<Retrofit> {
    private final AppComponent appComponent;

    ApiV2RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {      return provideApiV2Retrofit();
    }

    public Retrofit provideApiV2Retrofit() {      return b.a.c_2.a(appComponent.apiV2Retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocaleUtilProvider implements javax.a.a_2<LocaleManager> {
    private final AppComponent appComponent;

    LocaleUtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocaleManager get() {      return provideLocaleUtil();
    }

    public LocaleManager provideLocaleUtil() {      return b.a.c_2.a(appComponent.localeUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Every get() calls appComponent.realm() again, and nothing is held here.
   */
  private static class RealmProvider implements javax.a.a_2<z> {
    private final AppComponent appComponent;

    RealmProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public z get() {      return provideRealm();
    }

    public z provideRealm() {      return b.a.c_2.a(appComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads uiThread(). It shares the type h_2 with IoSchedulerProvider, so only the chosen class
   * tells the two apart.
   */
  private static class UiSchedulerProvider implements javax.a.a_2<h_2> {
    private final AppComponent appComponent;

    UiSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public h_2 get() {      return provideUiScheduler();
    }

    public h_2 provideUiScheduler() {      return b.a.c_2.a(appComponent.uiThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads ioThread(). Passing this where uiScheduler is expected would still compile.
   */
  private static class IoSchedulerProvider implements javax.a.a_2<h_2> {
    private final AppComponent appComponent;

    IoSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public h_2 get() {      return provideIoScheduler();
    }

    public h_2 provideIoScheduler() {      return b.a.c_2.a(appComponent.ioThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiClientProvider implements javax.a.a_2<AppAPIClient> {
    private final AppComponent appComponent;

    ApiClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppAPIClient get() {      return provideApiClient();
    }

    public AppAPIClient provideApiClient() {      return b.a.c_2.a(appComponent.api(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnswersUtilsProvider implements javax.a.a_2<AnalyticsLogger> {
    private final AppComponent appComponent;

    AnswersUtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnalyticsLogger get() {      return provideAnswersUtils();
    }

    public AnalyticsLogger provideAnswersUtils() {      return b.a.c_2.a(appComponent.answersUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies retrofit(), which is used only by the V1 service chain.
   */
  private static class RetrofitProvider implements javax.a.a_2<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {      return provideRetrofit();
    }

    public Retrofit provideRetrofit() {      return b.a.c_2.a(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * appModule and component are required. propertiesModule has no setter, so build() always
   * creates a new PersistenceModule.
   */
  public static final class PropertyDetailsComponentBuilder {
    private PropertyDetailsModule2 appModule;

    private PersistenceModule propertiesModule;

    private AppComponent component;

    private PropertyDetailsComponentBuilder() {
    }

    /**
     * appModule is checked first, so when both are missing the exception names
     * PropertyDetailsModule2.
     */
    public PropertyDetailsFragmentInjector build() {      if (appModule == null) {
        throw new IllegalStateException(PropertyDetailsModule2.class.getCanonicalName() + " must be set");
      }
      if (propertiesModule == null) {
        this.propertiesModule = new PersistenceModule();
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PropertyDetailsComponentImpl2(this);
    }

    /**
     * Returns this so the setters can be chained before build().
     */
    public PropertyDetailsComponentBuilder setAppModule(PropertyDetailsModule2 appModule) {      this.appModule = b.a.c_2.a(appModule);
      return this;
    }

    public PropertyDetailsComponentBuilder setComponent(AppComponent component) {      this.component = b.a.c_2.a(component);
      return this;
    }
  }
}
