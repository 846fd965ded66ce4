/*
 * Assembles the add-property screen's dependencies and injects the resulting AddPropertyPresenter2
 * into an AddPropertyActivity. The Builder collects an AddPropertyModule, a PersistenceModule and
 * an AppComponent, and initialize turns them into a chain of providers: Realm-backed stores for
 * amenities, attributes, categories and eight other kinds of record feed a PropertyMapper, the
 * mapper and a Retrofit service feed a PropertiesApi, the API feeds two use cases, and those feed
 * the presenter. Objects made by module factories are memoized once per component, while values
 * taken from the AppComponent are fetched afresh on each get.
 */
package sd.aqar.addproperty.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.realm.Realm;

import retrofit2.Retrofit;

import rx.Scheduler;

import sd.aqar.addproperty.AddPropertyActivity;
import sd.aqar.addproperty.AddPropertyActivityMembersInjector;
import sd.aqar.addproperty.AddPropertyPresenter;
import sd.aqar.addproperty.AddPropertyPresenter2;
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
import sd.aqar.domain.properties.SubmitProperty;
import sd.aqar.domain.properties.UpdateProperty;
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
import sd.aqar.util.AnalyticsLogger;
import sd.aqar.util.LocaleManager;

public final class DaggerAddPropertyComponent implements AddPropertyComponent {
  /**
   * The AddPropertyModule's activity, typed as AddPropertyPresenter and passed into
   * AddPropertyPresenter2 as its first argument.
   */
  private Provider<AddPropertyPresenter> presenter;
  private Provider<Retrofit> retrofitProvider;
  private Provider<PropertiesRetrofitService> providePropertiesRetrofitServiceProvider;
  private Provider<LocaleManager> localeUtilProvider;
  /**
   * Not memoized, so each get calls AppComponent.realm(); because every store below is memoized,
   * each store requests the Realm only once per component.
   */
  private Provider<Realm> realmProvider;
  /**
   * Fields from here to blockDaoProvider come in pairs, a Realm object mapper followed by the
   * store built from that mapper and the Realm, for 11 kinds of record.
   */
  private Provider<AmenityRealmObjectMapper> amenityMapperProvider;
  private Provider<AmenityService> amenityDaoProvider;
  private Provider<AttributeRealmObjectMapper> attributeMapperProvider;
  private Provider<AttributeRepository> attributeDaoProvider;
  private Provider<CategoryRealmObjectMapper> categoryMapperProvider;
  private Provider<CategoryRepository> categoryDaoProvider;
  private Provider<CurrencyRealmObjectMapper> currencyMapperProvider;
  private Provider<CurrencyRepository> currencyDaoProvider;
  private Provider<OfferTypeRealmObjectMapper> offerTypeMapperProvider;
  private Provider<OfferTypeDataSource> offerTypeRepositoryModuleProvider;
  private Provider<SizeUnitRealmObjectMapper> provideSizeUnitMapperProvider;
  private Provider<SizeUnitDataSource> provideSizeUnitUseCaseProvider;
  private Provider<StatusRealmObjectMapper> provideStatusMapperProvider;
  private Provider<StatusRepository> provideStatusUseCaseProvider;
  private Provider<StateRealmObjectMapper> provideStateProvider;
  private Provider<StateStore> provideStateUseCaseProvider;
  private Provider<CityRealmObjectMapper> cityMapperProvider;
  private Provider<CityRepository2> cityDaoProvider;
  private Provider<NeighborhoodRealmObjectMapper> neighbourhoodStoreProvider;
  private Provider<NeighborhoodDataSource> neighbourhoodDaoProvider;
  private Provider<BlockRealmObjectMapper> blockStoreProvider;
  private Provider<BlockRepository> blockDaoProvider;
  private Provider<PropertyMapper> propertyMapperModuleProvider;
  /**
   * Both schedulers share the Scheduler type and are told apart only by which AppComponent method
   * their provider calls.
   */
  private Provider<Scheduler> uiThreadSchedulerProvider;
  private Provider<Scheduler> ioThreadSchedulerProvider;
  private Provider<PropertiesApi> providePropertiesRepositoryProvider;
  private Provider<SubmitProperty> provideAddPropertyUseCaseProvider;
  private Provider<UpdateProperty> provideSubmitPropertyUseCaseProvider;
  private Provider<UserPreferences> sessionProvider;
  private Provider<AnalyticsLogger> answersUtilProvider;
  /**
   * The final product of the graph, memoized so repeated use within this component reuses one
   * presenter.
   */
  private Provider<AddPropertyPresenter2> providePresenterProvider;
  private MembersInjector<AddPropertyActivity> addPropertyActivityMembersInjector;

  /**
   * Only Builder.build calls this, after it has checked the required parts; the assert runs only
   * with assertions enabled.
   */
  private DaggerAddPropertyComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statements are ordered so every provider is assigned before it is passed to another factory;
   * moving one below its user would hand that factory a null field.
   */
  private void initialize(final Builder builder) {  
    this.presenter = DoubleCheck.provider(ProvideAddPropertyComponentFactory.create(builder.addPropertyModule));
    // APIv2Provider reads apiV2Retrofit(), matching the @APIv2 qualifier that the module's service
    // method expects.
    this.retrofitProvider = new APIv2Provider(builder.appComponent);
    this.providePropertiesRetrofitServiceProvider = DoubleCheck.provider(ProvidePropertiesRetrofitServiceFactory.create(builder.addPropertyModule, retrofitProvider));
    // Locale and Realm come straight from the AppComponent, without memoization.
    this.localeUtilProvider = new LocaleUtilProvider(builder.appComponent);
    this.realmProvider = new RealmProvider(builder.appComponent);
    // Each mapper needs only the persistence module, while the store on the next line needs the
    // Realm provider and that mapper, so the mapper has to be assigned first.
    this.amenityMapperProvider = DoubleCheck.provider(AmenityMapperFactory.create(builder.persistenceModule));
    this.amenityDaoProvider = DoubleCheck.provider(AmenityDaoFactory.create(builder.persistenceModule, realmProvider, amenityMapperProvider));
    this.attributeMapperProvider = DoubleCheck.provider(AttributeMapperFactory.create(builder.persistenceModule));
    this.attributeDaoProvider = DoubleCheck.provider(AttributeDaoFactory.create(builder.persistenceModule, realmProvider, attributeMapperProvider));
    this.categoryMapperProvider = DoubleCheck.provider(CategoryMapperFactory.create(builder.persistenceModule));
    this.categoryDaoProvider = DoubleCheck.provider(CategoryDaoFactory.create(builder.persistenceModule, realmProvider, categoryMapperProvider));
    this.currencyMapperProvider = DoubleCheck.provider(CurrencyMapperFactory.create(builder.persistenceModule));
    this.currencyDaoProvider = DoubleCheck.provider(CurrencyDaoFactory.create(builder.persistenceModule, realmProvider, currencyMapperProvider));
    this.offerTypeMapperProvider = DoubleCheck.provider(OfferTypeMapperFactory.create(builder.persistenceModule));
    this.offerTypeRepositoryModuleProvider = DoubleCheck.provider(OfferTypeRepositoryModule.create(builder.persistenceModule, realmProvider, offerTypeMapperProvider));
    this.provideSizeUnitMapperProvider = DoubleCheck.provider(ProvideSizeUnitMapperFactory.create(builder.persistenceModule));
    this.provideSizeUnitUseCaseProvider = DoubleCheck.provider(ProvideSizeUnitUseCaseFactory.create(builder.persistenceModule, realmProvider, provideSizeUnitMapperProvider));
    this.provideStatusMapperProvider = DoubleCheck.provider(ProvideStatusMapperFactory.create(builder.persistenceModule));
    this.provideStatusUseCaseProvider = DoubleCheck.provider(ProvideStatusUseCaseFactory.create(builder.persistenceModule, realmProvider, provideStatusMapperProvider));
    this.provideStateProvider = DoubleCheck.provider(ProvideStateFactory.create(builder.persistenceModule));
    this.provideStateUseCaseProvider = DoubleCheck.provider(ProvideStateUseCaseFactory.create(builder.persistenceModule, realmProvider, provideStateProvider));
    this.cityMapperProvider = DoubleCheck.provider(CityMapperFactory.create(builder.persistenceModule));
    this.cityDaoProvider = DoubleCheck.provider(CityDaoFactory.create(builder.persistenceModule, realmProvider, cityMapperProvider));
    this.neighbourhoodStoreProvider = DoubleCheck.provider(NeighbourhoodStoreFactory.create(builder.persistenceModule));
    this.neighbourhoodDaoProvider = DoubleCheck.provider(NeighbourhoodDaoFactory.create(builder.persistenceModule, realmProvider, neighbourhoodStoreProvider));
    this.blockStoreProvider = DoubleCheck.provider(BlockStoreFactory.create(builder.persistenceModule));
    this.blockDaoProvider = DoubleCheck.provider(BlockDaoFactory.create(builder.persistenceModule, realmProvider, blockStoreProvider));
    // The PropertyMapper takes the locale provider and all 11 stores, so it can be wired only
    // after the last store, blockDaoProvider, has been assigned.
    this.propertyMapperModuleProvider = DoubleCheck.provider(PropertyMapperModule.create(builder.persistenceModule, localeUtilProvider, amenityDaoProvider, attributeDaoProvider, categoryDaoProvider, currencyDaoProvider, offerTypeRepositoryModuleProvider, provideSizeUnitUseCaseProvider, provideStatusUseCaseProvider, provideStateUseCaseProvider, cityDaoProvider, neighbourhoodDaoProvider, blockDaoProvider));
    this.uiThreadSchedulerProvider = new UiThreadSchedulerProvider(builder.appComponent);
    this.ioThreadSchedulerProvider = new IoThreadSchedulerProvider(builder.appComponent);
    // Combines the HTTP service, the mapper and both schedulers; being memoized, the one
    // PropertiesApi built here is shared by both use cases below.
    this.providePropertiesRepositoryProvider = DoubleCheck.provider(ProvidePropertiesRepositoryFactory.create(builder.addPropertyModule, providePropertiesRetrofitServiceProvider, propertyMapperModuleProvider, uiThreadSchedulerProvider, ioThreadSchedulerProvider));
    // Example: the first get on providePresenterProvider asks for SubmitProperty and then for
    // UpdateProperty; the first request builds the PropertiesApi and the second receives that same
    // memoized instance, so both use cases work through one repository.
    this.provideAddPropertyUseCaseProvider = DoubleCheck.provider(ProvideAddPropertyUseCaseFactory.create(builder.addPropertyModule, providePropertiesRepositoryProvider));
    this.provideSubmitPropertyUseCaseProvider = DoubleCheck.provider(ProvideSubmitPropertyUseCaseFactory.create(builder.addPropertyModule, providePropertiesRepositoryProvider));
    // Session and analytics are fetched from the AppComponent on each get, but since the presenter
    // is memoized its factory asks for them only once per component.
    this.sessionProvider = new SessionProvider(builder.appComponent);
    this.answersUtilProvider = new AnswersUtilProvider(builder.appComponent);
    // Arguments follow the order of AddPropertyModule.providePresenter: activity as presenter,
    // submit use case, update use case, session, analytics.
    this.providePresenterProvider = DoubleCheck.provider(ProvidePresenterFactory.create(builder.addPropertyModule, presenter, provideAddPropertyUseCaseProvider, provideSubmitPropertyUseCaseProvider, sessionProvider, answersUtilProvider));
    this.addPropertyActivityMembersInjector = AddPropertyActivityMembersInjector.create(providePresenterProvider);
  }

  @Override
  public AddPropertyActivity inject(AddPropertyActivity activity) {
    addPropertyActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  public static final class Builder {
    private AddPropertyModule addPropertyModule;
    private PersistenceModule persistenceModule;
    private AppComponent appComponent;
  
    private Builder() {
    }
  
    /**
     * A missing AddPropertyModule or AppComponent throws IllegalStateException naming the class,
     * while a missing persistence module is filled in.
     */
    public AddPropertyComponent build() {
      if (addPropertyModule == null) {
        throw new IllegalStateException(AddPropertyModule.class.getCanonicalName() + " must be set");
      }
      // The persistence module needs no arguments, so a default one is created when none was given
      if (persistenceModule == null) {
        // The Builder declares no persistenceModule setter, so this branch runs on every build.
        this.persistenceModule = new PersistenceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddPropertyComponent(this);
    }
  
    /**
     * checkNotNull throws a NullPointerException at once on null, so build's checks only catch
     * setters that were never called.
     */
    public Builder addPropertyModule(AddPropertyModule addPropertyModule) {
      this.addPropertyModule = Preconditions.checkNotNull(addPropertyModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The seven nested providers below share one pattern: each holds the AppComponent, calls one of
   * its accessors on every get without caching, and turns a null result into a
   * NullPointerException carrying the message shown.
   */
  private static class AnswersUtilProvider implements Provider<AnalyticsLogger> {
    private final AppComponent appComponent;
  
    AnswersUtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public AnalyticsLogger get() {
      // Reads answersUtils(), the AppComponent accessor that yields the AnalyticsLogger.
      return Preconditions.checkNotNull(
          appComponent.answersUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionProvider implements Provider<UserPreferences> {
    private final AppComponent appComponent;
  
    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns ioThread() while UiThreadSchedulerProvider returns uiThread(); since both are
   * Scheduler, swapping the two classes would still compile but move work to the other thread.
   */
  private static class IoThreadSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;
  
    IoThreadSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          appComponent.ioThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UiThreadSchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;
  
    UiThreadSchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public Scheduler get() {
      return Preconditions.checkNotNull(
          appComponent.uiThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RealmProvider implements Provider<Realm> {
    private final AppComponent appComponent;
  
    RealmProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public Realm get() {
      return Preconditions.checkNotNull(
          appComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocaleUtilProvider implements Provider<LocaleManager> {
    private final AppComponent appComponent;
  
    LocaleUtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public LocaleManager get() {
      return Preconditions.checkNotNull(
          appComponent.localeUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class APIv2Provider implements Provider<Retrofit> {
    private final AppComponent appComponent;
  
    APIv2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  
    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.apiV2Retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
