/*
 * Wires the objects for the property map screen and injects the presenter into a
 * PropertyMapFragment. The Builder collects a PropertyMapModule, an AppComponent and a
 * PersistenceModule, and the private constructor runs initialize once to link providers.
 * Realm-backed repositories feed a PropertyMapper; the mapper, the Retrofit service and two
 * schedulers feed the PropertiesApi; that feeds SearchProperties; and the presenter is built from
 * the view, SearchProperties and the user session. Most providers are wrapped in DoubleCheck, so
 * each object is created on first request and then shared for the life of this component. Values
 * taken from the AppComponent go through small forwarding providers that call it on every request.
 */
package sd.aqar.properties.map.di;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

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
import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.SearchProperties;
import sd.aqar.domain.statuses.StatusRepository;
import sd.aqar.domain.sizeunits.SizeUnitDataSource;
import sd.aqar.domain.states.StateStore;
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
import sd.aqar.properties.map.PropertyMapFragment;
import sd.aqar.properties.map.PropertyMapFragmentMembersInjector;
import sd.aqar.properties.map.PropertyMapPresenter;
import sd.aqar.properties.map.PropertyMapView;
import sd.aqar.util.LocaleManager;

public final class PropertyMapComponentImpl implements PropertyMapInjector {
  /**
   * Not cached here, so each get() calls AppComponent.realm() again; all eleven repository
   * providers receive this same Provider object.
   */
  private Provider<io.realm.Realm> provideRealmProvider;

  /**
   * Read only by the PropertyMapper factory in initialize.
   */
  private Provider<LocaleManager> provideLocaleUtilProvider;

  /**
   * These eleven repository providers are read only inside initialize, as arguments to the
   * PropertyMapper factory; each is DoubleCheck-wrapped, so one repository instance is created per
   * component.
   */
  private Provider<AmenityService>
      amenityRepositoryProvider;

  private Provider<AttributeRepository>
      attributeRepositoryProvider;

  private Provider<CategoryRepository>
      categoryRepositoryProvider;

  private Provider<CurrencyRepository>
      currencyRepositoryProvider;

  private Provider<OfferTypeDataSource>
      offerTypeRepositoryProvider;

  private Provider<SizeUnitDataSource>
      sizeUnitRepositoryProvider;

  private Provider<StatusRepository>
      statusRepositoryProvider;

  private Provider<StateStore> stateRepositoryProvider;

  private Provider<CityRepository2> cityRepositoryProvider;

  private Provider<NeighborhoodDataSource>
      neighborhoodRepositoryProvider;

  private Provider<BlockRepository>
      blockRepositoryProvider;

  /**
   * One PropertyMapper per component, built from the locale manager and all eleven repositories.
   */
  private Provider<PropertyMapper> providePropertyMapperProvider;

  /**
   * The UI and IO schedulers share the Scheduler type; only the field names and the AppComponent
   * methods uiThread() and ioThread() behind them keep them apart.
   */
  private Provider<Scheduler> provideUiThreadProvider;

  private Provider<Scheduler> provideIoThreadProvider;

  /**
   * Cached PropertiesApi; its factory pulls the service, the mapper and both schedulers in a
   * single call.
   */
  private Provider<PropertiesApi>
      providePropertiesRepositoryProvider;

  private Provider<SearchProperties>
      provideGetPropertiesUseCaseProvider;

  /**
   * Forwarded from AppComponent.session() on each get(); the presenter factory reads it once,
   * because the presenter itself is cached.
   */
  private Provider<UserPreferences> provideSessionProvider;

  /**
   * Cached, so every injection through this component receives the same presenter.
   */
  private Provider<PropertyMapPresenter> providePresenterProvider;

  /**
   * Assigned last in initialize; inject depends on it, and the constructor runs initialize before
   * any caller can reach inject.
   */
  private MembersInjector<PropertyMapFragment>
      propertyMapFragmentMembersInjector;

  /**
   * Cached; it returns the fragment held by the PropertyMapModule, which the presenter receives as
   * its view.
   */
  private Provider<PropertyMapView> providePropertyMapViewProvider;

  /**
   * Forwards to AppComponent.apiV2Retrofit() on each get().
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Cached Retrofit service, created from the first Retrofit instance returned.
   */
  private Provider<PropertiesRetrofitService> providePropertiesServiceProvider;

  /**
   * Only Builder.build calls this, after it has checked the required modules.
   */
  private PropertyMapComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set the presenter module and the app component on the returned Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the provider objects passed to create, so every field or
   * local used as an argument must be assigned above its use. For example, moving the
   * PropertiesServiceFactory line above the RetrofitProvider line would pass null and trip that
   * factory's assert, or fail later on get(). The DoubleCheck wrappers put off each factory's
   * get() until the first request.
   */
  private void initialize(final Builder builder) {

    // Wrapped even though the module method only returns a field, so the view is fetched once per
    // component.
    this.providePropertyMapViewProvider =
        dagger.internal.DoubleCheck.provider(PropertyMapViewFactory.create(builder.presenterModule));
    this.provideRetrofitProvider =
        new RetrofitProvider(builder.appComponent);

    // The service is cached but its RetrofitProvider input is not, so Retrofit is asked only once,
    // when the service is first built.
    this.providePropertiesServiceProvider =
        dagger.internal.DoubleCheck.provider(
            PropertiesServiceFactory.create(
                builder.presenterModule, provideRetrofitProvider));

    this.provideLocaleUtilProvider = new LocaleUtilProvider(builder.appComponent);

    this.provideRealmProvider = new RealmProvider(builder.appComponent);

    // Each mapper provider is a local because only the matching repository factory reads it; it is
    // still DoubleCheck-wrapped, so a second read would reuse the first mapper.
    Provider<AmenityRealmObjectMapper>
        amenityMapperProvider =
            dagger.internal.DoubleCheck.provider(
                AmenityMapperFactory.create(builder.propertiesModule));

    // Each repository receives the shared Realm provider plus its own mapper; the same pattern
    // repeats below for attributes, categories, currencies, offer types, size units, statuses,
    // states, cities, neighborhoods and blocks.
    this.amenityRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            AmenityDaoFactory.create(
                builder.propertiesModule,
                provideRealmProvider,
                amenityMapperProvider));

    Provider<AttributeRealmObjectMapper>
        attributeMapperProvider =
            dagger.internal.DoubleCheck.provider(
                AttributeMapperFactory.create(builder.propertiesModule));

    this.attributeRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            AttributeDaoFactory.create(
                builder.propertiesModule,
                provideRealmProvider,
                attributeMapperProvider));

    Provider<CategoryRealmObjectMapper>
        categoryMapperProvider =
            dagger.internal.DoubleCheck.provider(
                CategoryMapperFactory.create(builder.propertiesModule));

    this.categoryRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            CategoryDaoFactory.create(
                builder.propertiesModule,
                provideRealmProvider,
                categoryMapperProvider));

    Provider<CurrencyRealmObjectMapper>
        currencyMapperProvider =
            dagger.internal.DoubleCheck.provider(
                CurrencyMapperFactory.create(builder.propertiesModule));

    this.currencyRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            CurrencyDaoFactory.create(
                builder.propertiesModule,
                provideRealmProvider,
                currencyMapperProvider));

    Provider<OfferTypeRealmObjectMapper>
        offerTypeMapperProvider =
            dagger.internal.DoubleCheck.provider(
                OfferTypeMapperFactory.create(builder.propertiesModule));

    // The offer-type repository comes from OfferTypeRepositoryModule.create rather than a Dao
    // factory, but it takes the same three arguments.
    this.offerTypeRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            OfferTypeRepositoryModule.create(
                builder.propertiesModule, provideRealmProvider, offerTypeMapperProvider));

    Provider<SizeUnitRealmObjectMapper>
        sizeUnitMapperProvider =
            dagger.internal.DoubleCheck.provider(
                ProvideSizeUnitMapperFactory.create(builder.propertiesModule));

    this.sizeUnitRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideSizeUnitUseCaseFactory.create(
                builder.propertiesModule, provideRealmProvider, sizeUnitMapperProvider));

    Provider<StatusRealmObjectMapper>
        statusMapperProvider =
            dagger.internal.DoubleCheck.provider(
                ProvideStatusMapperFactory.create(builder.propertiesModule));

    this.statusRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideStatusUseCaseFactory.create(
                builder.propertiesModule, provideRealmProvider, statusMapperProvider));

    // This local, like neighborhoodDataSourceProvider and blockDataSourceProvider further down,
    // supplies a RealmObjectMapper, passed as the third argument of its repository factory.
    Provider<StateRealmObjectMapper>
        stateDataSourceProvider =
            dagger.internal.DoubleCheck.provider(
                ProvideStateFactory.create(builder.propertiesModule));

    this.stateRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            ProvideStateUseCaseFactory.create(
                builder.propertiesModule, provideRealmProvider, stateDataSourceProvider));

    Provider<CityRealmObjectMapper>
        cityMapperProvider =
            dagger.internal.DoubleCheck.provider(
                CityMapperFactory.create(builder.propertiesModule));

    this.cityRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            CityDaoFactory.create(
                builder.propertiesModule,
                provideRealmProvider,
                cityMapperProvider));

    Provider<NeighborhoodRealmObjectMapper>
        neighborhoodDataSourceProvider =
            dagger.internal.DoubleCheck.provider(
                NeighbourhoodStoreFactory.create(builder.propertiesModule));

    this.neighborhoodRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            NeighbourhoodDaoFactory.create(
                builder.propertiesModule,
                provideRealmProvider,
                neighborhoodDataSourceProvider));

    Provider<BlockRealmObjectMapper>
        blockDataSourceProvider =
            dagger.internal.DoubleCheck.provider(
                BlockStoreFactory.create(builder.propertiesModule));

    this.blockRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            BlockDaoFactory.create(
                builder.propertiesModule,
                provideRealmProvider,
                blockDataSourceProvider));

    // The join point between the Realm lookups and the network path: the locale manager comes
    // first, then the eleven repositories in the positional order that PropertyMapperModule.create
    // declares.
    this.providePropertyMapperProvider =
        dagger.internal.DoubleCheck.provider(
            PropertyMapperModule.create(
                builder.propertiesModule,
                provideLocaleUtilProvider,
                amenityRepositoryProvider,
                attributeRepositoryProvider,
                categoryRepositoryProvider,
                currencyRepositoryProvider,
                offerTypeRepositoryProvider,
                sizeUnitRepositoryProvider,
                statusRepositoryProvider,
                stateRepositoryProvider,
                cityRepositoryProvider,
                neighborhoodRepositoryProvider,
                blockRepositoryProvider));

    // Not cached, so each get() calls AppComponent.uiThread(); it is passed ahead of the IO
    // scheduler, matching the uiSchedulerProvider parameter of PropertiesApiImplFactory.
    this.provideUiThreadProvider =
        new UiThreadProvider(builder.appComponent);

    this.provideIoThreadProvider =
        new IoThreadProvider(builder.appComponent);

    // Depends on the service, the mapper and both schedulers, so it must follow all four
    // assignments above.
    this.providePropertiesRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            PropertiesApiImplFactory.create(
                builder.presenterModule,
                providePropertiesServiceProvider,
                providePropertyMapperProvider,
                provideUiThreadProvider,
                provideIoThreadProvider));

    // Wraps the cached PropertiesApi, so SearchProperties is likewise built once and always holds
    // the same API instance.
    this.provideGetPropertiesUseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            GetPropertiesUseCaseFactory.create(
                builder.presenterModule, providePropertiesRepositoryProvider));

    this.provideSessionProvider =
        new SessionProvider(builder.appComponent);

    // The presenter is the root of this graph. Its first get() fetches the view, then
    // SearchProperties (and through it the API with its service, mapper and repositories), then
    // the session, in that order.
    this.providePresenterProvider =
        dagger.internal.DoubleCheck.provider(
            PropertyMapPresenterFactory.create(
                builder.presenterModule,
                providePropertyMapViewProvider,
                provideGetPropertiesUseCaseProvider,
                provideSessionProvider));

    // Built from the presenter provider; the whole chain above is first built when a fragment's
    // members are injected.
    this.propertyMapFragmentMembersInjector =
        PropertyMapFragmentMembersInjector.create(providePresenterProvider);
  }

  /**
   * Sets the fragment's injected members from the component's single presenter and returns the
   * same fragment object, so callers can chain on it.
   */
  @Override
  public PropertyMapFragment inject(PropertyMapFragment propertyMapFragment) {
    propertyMapFragmentMembersInjector.injectMembers(propertyMapFragment);
    return propertyMapFragment;
  }

  /**
   * Each nested provider holds the AppComponent and forwards one accessor call per get(), failing
   * with a NullPointerException if that call returns null; none of them caches, so the
   * AppComponent decides whether a value is shared.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // Takes the API v2 Retrofit instance, matching the @APIv2 qualifier on
      // PropertyMapModule.providePropertiesService.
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

  private static class RealmProvider implements Provider<io.realm.Realm> {
    private final AppComponent appComponent;

    RealmProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public io.realm.Realm get() {
      // Called whenever a repository factory asks for a Realm; AppComponent.realm() decides
      // whether the same Realm comes back.
      return Preconditions.checkNotNull(appComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * uiThread() and ioThread() both return Scheduler, so this class and IoThreadProvider differ
   * only in the method they call.
   */
  private static class UiThreadProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    UiThreadProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.uiThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IoThreadProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    IoThreadProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(appComponent.ioThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Collects the modules for a component; build can be called more than once, and each call yields
   * a new component with its own cached objects over the same module instances.
   */
  public static final class Builder {
    private PropertyMapModule presenterModule;

    /**
     * The Builder has no setter for this field, so build fills it with a new PersistenceModule.
     */
    private PersistenceModule propertiesModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException when presenterModule or appComponent is missing;
     * because of the check order, a missing presenter module is reported first when both are
     * absent.
     */
    public PropertyMapInjector build() {
      if (presenterModule == null) {
        throw new IllegalStateException(PropertyMapModule.class.getCanonicalName() + " must be set");
      }
      if (propertiesModule == null) {
        this.propertiesModule = new PersistenceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PropertyMapComponentImpl(this);
    }

    public Builder setPresenterModule(PropertyMapModule presenterModule) {
      // Rejects null at once with a NullPointerException, so build's null check catches only a
      // module that was never set; setAppComponent below behaves the same way.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
