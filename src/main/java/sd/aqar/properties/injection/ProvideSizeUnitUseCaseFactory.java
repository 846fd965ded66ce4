/*
 * Dagger factory that combines a Realm and a SizeUnitRealmObjectMapper into a SizeUnitDataSource
 * through PersistenceModule.provideSizeUnitDao. Both inputs come from providers supplied at
 * creation. Whatever scoping those providers apply decides whether successive data sources share a
 * Realm or a mapper.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.data.sizeunit.SizeUnitRealmObjectMapper;
import sd.aqar.domain.sizeunits.SizeUnitDataSource;

public final class ProvideSizeUnitUseCaseFactory implements Factory<SizeUnitDataSource> {
    /**
     * Fixed at true, so none of the three constructor guards can throw.
     */
    private static final boolean $assertionsOff;

    private final PersistenceModule module;
    private final Provider<io.realm.Realm> realmProvider;
    private final Provider<SizeUnitRealmObjectMapper> sizeUnitMapperProvider;

    static {
        $assertionsOff = true;
    }


    public ProvideSizeUnitUseCaseFactory(PersistenceModule module,
            Provider<io.realm.Realm> realmProvider,
            Provider<SizeUnitRealmObjectMapper> sizeUnitMapperProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && realmProvider == null) {
            throw new AssertionError();
        }
        this.realmProvider = realmProvider;
        if (!$assertionsOff && sizeUnitMapperProvider == null) {
            throw new AssertionError();
        }
        this.sizeUnitMapperProvider = sizeUnitMapperProvider;
    }

    @Override
    public SizeUnitDataSource get() {
        // Java evaluates arguments left to right, so the Realm is fetched before the mapper on
        // every call. A null data source throws NullPointerException.
        return Preconditions.checkNotNull(module.provideSizeUnitDao(realmProvider.get(), sizeUnitMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only forwards to the constructor, so neither provider is asked for anything until get runs.
     */
    public static Factory<SizeUnitDataSource> create(PersistenceModule module,
            Provider<io.realm.Realm> realmProvider,
            Provider<SizeUnitRealmObjectMapper> sizeUnitMapperProvider) {
        return new ProvideSizeUnitUseCaseFactory(module, realmProvider, sizeUnitMapperProvider);
    }
}
