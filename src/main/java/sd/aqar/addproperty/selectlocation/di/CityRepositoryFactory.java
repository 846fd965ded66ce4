/*
 * Builds a CityRepository2 from a Realm and a city mapper, fetched from their providers on each
 * get and passed to SelectLocationModule.provideCityRepository. A null result is rejected with a
 * NullPointerException.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import sd.aqar.data.city.CityRealmObjectMapper;
import sd.aqar.domain.cities.CityRepository2;

public final class CityRepositoryFactory implements Factory<CityRepository2> {
    /**
     * Always true, which leaves all three constructor null checks inactive.
     */
    private static final boolean assertionsOff = true;
    private final SelectLocationModule module;
    private final javax.inject.Provider<Realm> realmProvider;
    private final javax.inject.Provider<CityRealmObjectMapper> cityMapperProvider;

    public CityRepositoryFactory(
            SelectLocationModule module,
            javax.inject.Provider<Realm> realmProvider,
            javax.inject.Provider<CityRealmObjectMapper> cityMapperProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && realmProvider == null) {
            throw new AssertionError();
        }
        this.realmProvider = realmProvider;
        if (!assertionsOff && cityMapperProvider == null) {
            throw new AssertionError();
        }
        this.cityMapperProvider = cityMapperProvider;
    }

    @Override
    public CityRepository2 get() {
        // A fresh repository comes out of every call. Sharing one instance is left to the
        // DoubleCheck wrapper the component puts around this factory.
        return Preconditions.checkNotNull(
                module.provideCityRepository(realmProvider.get(), cityMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<CityRepository2> create(
            SelectLocationModule module,
            javax.inject.Provider<Realm> realmProvider,
            javax.inject.Provider<CityRealmObjectMapper> cityMapperProvider) {
        return new CityRepositoryFactory(module, realmProvider, cityMapperProvider);
    }
}
