/*
 * Supplies OfferTypeDataSource to Dagger. get() takes a Realm and an OfferTypeRealmObjectMapper
 * from their providers and passes them to PersistenceModule.provideOfferTypeDao. Each get()
 * repeats that call and caches nothing, and a null result from the module is turned into an
 * exception.
 */
package sd.aqar.properties.injection;

import sd.aqar.data.offertype.OfferTypeRealmObjectMapper;
import sd.aqar.domain.offertypes.OfferTypeDataSource;

public final class OfferTypeRepositoryModule
        implements dagger.internal.Factory<OfferTypeDataSource> {
    /**
     * Fixed at true, so the constructor's null checks never run and null arguments are stored as
     * is.
     */
    private static final boolean $assertionsOff = true;
    private final PersistenceModule module;
    private final javax.inject.Provider<io.realm.Realm> realmProvider;
    private final javax.inject.Provider<OfferTypeRealmObjectMapper> offerTypeMapperProvider;

    public OfferTypeRepositoryModule(PersistenceModule module, javax.inject.Provider<io.realm.Realm> realmProvider, javax.inject.Provider<OfferTypeRealmObjectMapper> offerTypeMapperProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && realmProvider == null) {
            throw new AssertionError();
        }
        this.realmProvider = realmProvider;
        if (!$assertionsOff && offerTypeMapperProvider == null) {
            throw new AssertionError();
        }
        this.offerTypeMapperProvider = offerTypeMapperProvider;
    }

    @Override

    public OfferTypeDataSource get() {
        return provideOfferType();
    }

    public OfferTypeDataSource provideOfferType() {
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so get() never returns null.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideOfferTypeDao(realmProvider.get(), offerTypeMapperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor; it only stores the module and providers, reading nothing from them.
     */
    public static dagger.internal.Factory<OfferTypeDataSource> create(PersistenceModule module, javax.inject.Provider<io.realm.Realm> realmProvider, javax.inject.Provider<OfferTypeRealmObjectMapper> offerTypeMapperProvider) {
        return new OfferTypeRepositoryModule(module, realmProvider, offerTypeMapperProvider);
    }
}
