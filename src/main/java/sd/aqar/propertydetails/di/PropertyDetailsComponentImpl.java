/*
 * Builds the object graph for the property details activity. A Builder collects a
 * PropertyDetailsModule and an AppComponent and defaults the PersistenceModule. initialize then
 * wires Providers from Realm mappers through repositories, a PropertyMapper, a PropertiesApi and
 * the favourite and get-property use cases up to a PropertyDetailsPresenter, and inject hands that
 * presenter to the activity. App-wide objects (session, Retrofit, locale manager, Realm and
 * schedulers) are fetched from the AppComponent on each request, while most others are wrapped in
 * DoubleCheck so each is created once per component.
 */
package sd.aqar.propertydetails.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import retrofit2.Retrofit;

import rx.Scheduler;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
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
import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;
import sd.aqar.domain.offertypes.OfferTypeDataSource;
import sd.aqar.domain.properties.FavoriteProperty;
import sd.aqar.domain.properties.FavoritePropertyFactory;
import sd.aqar.domain.properties.GetProperty;
import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.UnfavoriteProperty;
import sd.aqar.domain.properties.models.PropertyFavorites;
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
import sd.aqar.propertydetails.PropertyDetailsActivity;
import sd.aqar.propertydetails.PropertyDetailsInjector;
import sd.aqar.propertydetails.PropertyDetailsPresenter;
import sd.aqar.propertydetails.PropertyDetailsView;
import sd.aqar.util.LocaleManager;

public final class PropertyDetailsComponentImpl implements PropertyDetailsActivitySubcomponent {
  /**
   * Set to true in the static block, so the constructor's null check on the builder never runs.
   */
  private static final boolean assertionsOff;
  /**
   * Each field holds a Provider, not an instance; objects are created only when a dependent
   * Provider or the activity injector asks for them.
   */
  private Provider<PropertyDetailsView> view;
  private Provider<UserPreferences> session;
  private Provider<Retrofit> retrofit;
  private Provider<PropertiesRetrofitService> propertiesService;
  private Provider<LocaleManager> localeManager;
  private Provider<Realm> realm;
  private Provider<AmenityRealmObjectMapper> amenityRealmMapper;
  private Provider<AmenityService> amenityService;
  private Provider<AttributeRealmObjectMapper> attributeRealmMapper;
  private Provider<AttributeRepository> attributeRepository;
  private Provider<CategoryRealmObjectMapper> categoryRealmMapper;
  private Provider<CategoryRepository> categoryRepository;
  private Provider<CurrencyRealmObjectMapper> currencyRealmMapper;
  private Provider<CurrencyRepository> currencyRepository;
  private Provider<OfferTypeRealmObjectMapper> offerTypeRealmMapper;
  private Provider<OfferTypeDataSource> offerTypeDataSource;
  private Provider<SizeUnitRealmObjectMapper> sizeUnitRealmMapper;
  private Provider<SizeUnitDataSource> sizeUnitDataSource;
  private Provider<StatusRealmObjectMapper> statusRealmMapper;
  private Provider<StatusRepository> statusRepository;
  private Provider<StateRealmObjectMapper> stateRealmMapper;
  private Provider<StateStore> stateStore;
  private Provider<CityRealmObjectMapper> cityRealmMapper;
  private Provider<CityRepository2> cityRepository;
  private Provider<NeighborhoodRealmObjectMapper> neighbourhoodRealmMapper;
  private Provider<NeighborhoodDataSource> neighbourhoodDataSource;
  private Provider<BlockRealmObjectMapper> blockRealmMapper;
  private Provider<BlockRepository> blockRepository;
  private Provider<PropertyMapper> propertyMapper;
  private Provider<Scheduler> uiScheduler;
  private Provider<Scheduler> ioScheduler;
  private Provider<PropertiesApi> propertiesApi;
  private Provider<PropertyFavorites> propertyFavorites;
  /**
   * Not wrapped in DoubleCheck, so every get() builds a new FavoriteProperty instead of reusing
   * one.
   */
  private Provider<FavoriteProperty> favoriteProperty;
  private Provider<UnfavoriteProperty> unfavoriteProperty;
  private Provider<GetProperty> getPropertyUseCase;
  /**
   * Memoised, so the activity and anything else in this component share one presenter.
   */
  private Provider<PropertyDetailsPresenter> presenter;
  private MembersInjector<PropertyDetailsActivity> activityInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing details module or app
   * component.
   */
  private PropertyDetailsComponentImpl(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each Provider is built from Providers assigned above it, so moving a line above
   * its dependencies would pass a null Provider into a factory.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider caches the first created value and returns it on later calls, using
    // double-checked locking so concurrent callers still get one instance.
    this.view = DoubleCheck.provider(PropertyDetailsViewFactory.create(builder.propertyDetailsModule));
    // These wrappers are not cached here; each get() asks the AppComponent again, and any reuse
    // depends on the AppComponent itself.
    this.session = new SessionProvider(builder.appComponent);
    this.retrofit = new RetrofitProvider(builder.appComponent);
    this.propertiesService = DoubleCheck.provider(PropertiesServiceFactory.create(builder.propertyDetailsModule, retrofit));
    this.localeManager = new LocaleUtilProvider(builder.appComponent);
    this.realm = new RealmProvider(builder.appComponent);
    // From here, each lookup entity uses the same two steps: a mapper built from the persistence
    // module, then a repository built from that mapper and the shared Realm Provider.
    this.amenityRealmMapper = DoubleCheck.provider(AmenityMapperFactory.create(builder.persistenceModule));
    this.amenityService = DoubleCheck.provider(AmenityDaoFactory.create(builder.persistenceModule, realm, amenityRealmMapper));
    this.attributeRealmMapper = DoubleCheck.provider(AttributeMapperFactory.create(builder.persistenceModule));
    this.attributeRepository = DoubleCheck.provider(AttributeDaoFactory.create(builder.persistenceModule, realm, attributeRealmMapper));
    this.categoryRealmMapper = DoubleCheck.provider(CategoryMapperFactory.create(builder.persistenceModule));
    this.categoryRepository = DoubleCheck.provider(CategoryDaoFactory.create(builder.persistenceModule, realm, categoryRealmMapper));
    this.currencyRealmMapper = DoubleCheck.provider(CurrencyMapperFactory.create(builder.persistenceModule));
    this.currencyRepository = DoubleCheck.provider(CurrencyDaoFactory.create(builder.persistenceModule, realm, currencyRealmMapper));
    this.offerTypeRealmMapper = DoubleCheck.provider(OfferTypeMapperFactory.create(builder.persistenceModule));
    this.offerTypeDataSource = DoubleCheck.provider(OfferTypeRepositoryModule.create(builder.persistenceModule, realm, offerTypeRealmMapper));
    this.sizeUnitRealmMapper = DoubleCheck.provider(ProvideSizeUnitMapperFactory.create(builder.persistenceModule));
    this.sizeUnitDataSource = DoubleCheck.provider(ProvideSizeUnitUseCaseFactory.create(builder.persistenceModule, realm, sizeUnitRealmMapper));
    this.statusRealmMapper = DoubleCheck.provider(ProvideStatusMapperFactory.create(builder.persistenceModule));
    this.statusRepository = DoubleCheck.provider(ProvideStatusUseCaseFactory.create(builder.persistenceModule, realm, statusRealmMapper));
    this.stateRealmMapper = DoubleCheck.provider(ProvideStateFactory.create(builder.persistenceModule));
    this.stateStore = DoubleCheck.provider(ProvideStateUseCaseFactory.create(builder.persistenceModule, realm, stateRealmMapper));
    this.cityRealmMapper = DoubleCheck.provider(CityMapperFactory.create(builder.persistenceModule));
    this.cityRepository = DoubleCheck.provider(CityDaoFactory.create(builder.persistenceModule, realm, cityRealmMapper));
    this.neighbourhoodRealmMapper = DoubleCheck.provider(NeighbourhoodStoreFactory.create(builder.persistenceModule));
    this.neighbourhoodDataSource = DoubleCheck.provider(NeighbourhoodDaoFactory.create(builder.persistenceModule, realm, neighbourhoodRealmMapper));
    this.blockRealmMapper = DoubleCheck.provider(BlockStoreFactory.create(builder.persistenceModule));
    this.blockRepository = DoubleCheck.provider(BlockDaoFactory.create(builder.persistenceModule, realm, blockRealmMapper));
    // The property mapper needs the locale manager and all eleven repositories above, so it must
    // come after the last of them.
    this.propertyMapper = DoubleCheck.provider(PropertyMapperModule.create(builder.persistenceModule, localeManager, amenityService, attributeRepository, categoryRepository, currencyRepository, offerTypeDataSource, sizeUnitDataSource, statusRepository, stateStore, cityRepository, neighbourhoodDataSource, blockRepository));
    this.uiScheduler = new UiSchedulerProvider(builder.appComponent);
    this.ioScheduler = new IoSchedulerProvider(builder.appComponent);
    // Combines the Retrofit service, the property mapper and both schedulers from the AppComponent
    // into one API used by every use case below.
    this.propertiesApi = DoubleCheck.provider(PropertiesApiFactory.create(builder.propertyDetailsModule, propertiesService, propertyMapper, uiScheduler, ioScheduler));
    this.propertyFavorites = DoubleCheck.provider(PropertyDetailsModelFactory.create(builder.propertyDetailsModule, propertiesApi));
    this.favoriteProperty = FavoritePropertyFactory.create(propertiesApi);
    this.unfavoriteProperty = DoubleCheck.provider(PropertyUseCaseFactory.create(builder.propertyDetailsModule, propertiesApi));
    this.getPropertyUseCase = DoubleCheck.provider(PropertyHelperFactory.create(builder.propertyDetailsModule, propertiesApi));
    // The presenter receives the view, the session, the favourites model and three use cases, so
    // it is built last among the Providers.
    this.presenter = DoubleCheck.provider(PropertyDetailsPresenterFactory.create(builder.propertyDetailsModule, view, session, propertyFavorites, favoriteProperty, unfavoriteProperty, getPropertyUseCase));
    // The members injector holds the presenter Provider, so the presenter is created when inject
    // runs, not here.
    this.activityInjector = PropertyDetailsInjector.create(presenter);
  }

  @Override
  public PropertyDetailsActivity inject(PropertyDetailsActivity activity) {
    activityInjector.injectMembers(activity);
    return activity;
  }

  public static final class Builder {
    private PropertyDetailsModule propertyDetailsModule;
    private PersistenceModule persistenceModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing details module or app component fails with an IllegalStateException that names the
     * missing class. No setter here assigns a PersistenceModule, so build always creates a default
     * one.
     */
    public PropertyDetailsActivitySubcomponent build() {
      if (propertyDetailsModule == null) {
        throw new IllegalStateException(PropertyDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PropertyDetailsComponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at once with a NullPointerException, rather than
     * waiting for build.
     */
    public Builder setModule(PropertyDetailsModule module) {
      this.propertyDetailsModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * get() delegates to provide(), which asks the AppComponent each time and throws a
   * NullPointerException with the given message if it returns null. The wrappers below follow the
   * same pattern.
   */
  private static class SessionProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserPreferences get() {
      return provide();
    }

    public UserPreferences provide() {
      return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's Retrofit, which the properties service factory uses to create the
   * remote service.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return provide();
    }

    public Retrofit provide() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's locale manager, which only the property mapper consumes.
   */
  private static class LocaleUtilProvider implements Provider<LocaleManager> {
    private final AppComponent appComponent;

    LocaleUtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocaleManager get() {
      return provide();
    }

    public LocaleManager provide() {
      return Preconditions.checkNotNull(appComponent.localeUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Every get() calls appComponent.realm() again, so each repository factory receives whatever
   * Realm the AppComponent returns at that moment.
   */
  private static class RealmProvider implements Provider<Realm> {
    private final AppComponent appComponent;

    RealmProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Realm get() {
      return provide();
    }

    public Realm provide() {
      return Preconditions.checkNotNull(appComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's UI-thread scheduler to PropertiesApi.
   */
  private static class UiSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    UiSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return provide();
    }

    public Scheduler provide() {
      return Preconditions.checkNotNull(appComponent.uiThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppComponent's io scheduler to PropertiesApi, alongside the UI scheduler above.
   */
  private static class IoSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    IoSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return provide();
    }

    public Scheduler provide() {
      return Preconditions.checkNotNull(appComponent.ioThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static {
    // Because the flag is fixed at true, the constructor never throws AssertionError, even for a
    // null builder.
    assertionsOff = true;
  }
}
