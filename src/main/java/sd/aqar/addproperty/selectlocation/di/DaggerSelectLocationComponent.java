/*
 * Wires the location picker's objects. initialize builds one provider per dependency, each from
 * the providers it needs: mappers and Realm feed stores, stores feed use cases, and the use cases,
 * view and session feed the presenter. The module-backed providers are wrapped in DoubleCheck and
 * so yield one instance per component, while session, Realm and locale are fetched from the app
 * component on each request. inject gives the fragment the presenter and the locale manager, and
 * Builder requires both the module and the app component.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import sd.aqar.addproperty.selectlocation.SelectLocationFragment;
import sd.aqar.addproperty.selectlocation.SelectLocationFragment_MembersInjector;
import sd.aqar.addproperty.selectlocation.SelectLocationPresenter;
import sd.aqar.addproperty.selectlocation.SelectLocationView;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.block.BlockRealmObjectMapper;
import sd.aqar.data.city.CityRealmObjectMapper;
import sd.aqar.data.nbh.NeighborhoodRealmObjectMapper;
import sd.aqar.data.state.StateRealmObjectMapper;
import sd.aqar.domain.blocks.BlockRepository;
import sd.aqar.domain.blocks.BlockUseCase;
import sd.aqar.domain.cities.CityRepository2;
import sd.aqar.domain.cities.CityUseCase;
import sd.aqar.domain.neighborhoods.GetNeighborhoodsByCityUseCase;
import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;
import sd.aqar.domain.states.GetStates;
import sd.aqar.domain.states.StateStore;
import sd.aqar.util.LocaleManager;

public final class DaggerSelectLocationComponent implements SelectLocationComponent {
    /**
     * Always true, so the constructor skips its builder null check; build has already rejected a
     * missing module or app component.
     */
    private static final boolean assertionsOff = true;
    private javax.inject.Provider<SelectLocationView> viewProvider;
    private javax.inject.Provider<UserPreferences> sessionProvider;
    private javax.inject.Provider<Realm> realmProvider;
    private javax.inject.Provider<StateRealmObjectMapper> stateMapperProvider;
    private javax.inject.Provider<StateStore> stateRepositoryProvider;
    private javax.inject.Provider<GetStates> statesUseCaseProvider;
    private javax.inject.Provider<CityRealmObjectMapper> cityMapperProvider;
    private javax.inject.Provider<CityRepository2> cityRepositoryProvider;
    private javax.inject.Provider<CityUseCase> citiesUseCaseProvider;
    private javax.inject.Provider<NeighborhoodRealmObjectMapper> neighborhoodMapperProvider;
    private javax.inject.Provider<NeighborhoodDataSource> neighborhoodRepositoryProvider;
    private javax.inject.Provider<GetNeighborhoodsByCityUseCase> neighborhoodsUseCaseProvider;
    private javax.inject.Provider<BlockRealmObjectMapper> blockMapperProvider;
    private javax.inject.Provider<BlockRepository> blockRepositoryProvider;
    private javax.inject.Provider<BlockUseCase> blocksUseCaseProvider;
    private javax.inject.Provider<SelectLocationPresenter> presenterProvider;
    private javax.inject.Provider<LocaleManager> localeUtilProvider;
    private MembersInjector<SelectLocationFragment> fragmentInjector;

    private DaggerSelectLocationComponent(Builder builder) {
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: every field is read by a later create call, so a provider used before its
     * assignment would be captured as null and fail only on its first request. realmProvider, for
     * example, must exist before the four store providers that take it. Only providers are
     * assembled here; nothing calls get.
     */
    private void initialize(final Builder builder) {

        // DoubleCheck keeps the first result, so every later request within this component gets
        // the same view.
        this.viewProvider =
                DoubleCheck.provider(
                        ProvideViewModelFactory.create(builder.module));

        // Not cached: each get calls appComponent.session() again.
        this.sessionProvider =
                new sd.aqar.addproperty.selectlocation.di.DaggerSelectLocationComponent.SessionProvider(
                        builder.appComponent);

        // Also uncached, but it is asked only when a store is first built, and the stores are
        // cached, so each store keeps the Realm it first received.
        this.realmProvider =
                new sd.aqar.addproperty.selectlocation.di.DaggerSelectLocationComponent.RealmProvider(
                        builder.appComponent);

        this.stateMapperProvider =
                DoubleCheck.provider(
                        ProvideStateFactory.create(builder.module));

        // Supplies the StateStore built from realmProvider and the state mapper;
        // statesUseCaseProvider consumes it next.
        this.stateRepositoryProvider =
                DoubleCheck.provider(
                        ProvideStateUseCaseFactory.create(
                                builder.module, realmProvider, stateMapperProvider));

        this.statesUseCaseProvider =
                DoubleCheck.provider(
                        StatesUseCaseFactory.create(builder.module, stateRepositoryProvider));

        this.cityMapperProvider =
                DoubleCheck.provider(
                        CityMapperFactory.create(builder.module));

        this.cityRepositoryProvider =
                DoubleCheck.provider(
                        CityRepositoryFactory.create(
                                builder.module, realmProvider, cityMapperProvider));

        this.citiesUseCaseProvider =
                DoubleCheck.provider(
                        CitiesUseCaseFactory.create(builder.module, cityRepositoryProvider));

        this.neighborhoodMapperProvider =
                DoubleCheck.provider(
                        ProvideNbhFactory.create(builder.module));

        this.neighborhoodRepositoryProvider =
                DoubleCheck.provider(
                        ProvideDomainFactory.create(
                                builder.module, realmProvider, neighborhoodMapperProvider));

        this.neighborhoodsUseCaseProvider =
                DoubleCheck.provider(
                        NeighborhoodsUseCaseFactory.create(
                                builder.module, neighborhoodRepositoryProvider));

        this.blockMapperProvider =
                DoubleCheck.provider(
                        BlockMapperFactory.create(builder.module));

        this.blockRepositoryProvider =
                DoubleCheck.provider(
                        BlockRepositoryFactory.create(
                                builder.module, realmProvider, blockMapperProvider));

        this.blocksUseCaseProvider =
                DoubleCheck.provider(
                        BlocksUseCaseFactory.create(builder.module, blockRepositoryProvider));

        // Cached, so every request in this component shares one presenter and therefore one set of
        // pending loads.
        this.presenterProvider =
                DoubleCheck.provider(
                        ProvideUseCaseFactory.create(
                                builder.module,
                                viewProvider,
                                sessionProvider,
                                statesUseCaseProvider,
                                citiesUseCaseProvider,
                                neighborhoodsUseCaseProvider,
                                blocksUseCaseProvider));

        this.localeUtilProvider =
                new sd.aqar.addproperty.selectlocation.di.DaggerSelectLocationComponent.LocaleUtilProvider(
                        builder.appComponent);

        this.fragmentInjector =
                SelectLocationFragment_MembersInjector.create(presenterProvider, localeUtilProvider);
    }

    @Override
    public SelectLocationFragment inject(SelectLocationFragment fragment) {
        fragmentInjector.injectMembers(fragment);
        return fragment;
    }

    /**
     * Both setters reject null at once with a NullPointerException; build then checks that neither
     * setter was skipped.
     */
    public static final class Builder {
        private SelectLocationModule module;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException naming the missing type, e.g. a builder given only a module
         * fails with the AppComponent name.
         */
        public SelectLocationComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        sd.aqar.addproperty.selectlocation.di.SelectLocationModule.class.getCanonicalName()
                                + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        sd.aqar.app.di.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectLocationComponent(this);
        }

        public sd.aqar.addproperty.selectlocation.di.DaggerSelectLocationComponent.Builder module(
                SelectLocationModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public sd.aqar.addproperty.selectlocation.di.DaggerSelectLocationComponent.Builder appComponent(
                AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Brings the app component's localeUtil into this component and rejects a null return with a
     * NullPointerException; RealmProvider and SessionProvider below do the same for realm and
     * session.
     */
    private static class LocaleUtilProvider implements javax.inject.Provider<LocaleManager> {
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

    private static class RealmProvider implements javax.inject.Provider<Realm> {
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

    private static class SessionProvider implements javax.inject.Provider<UserPreferences> {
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
}
