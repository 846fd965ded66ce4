package sd.aqar.properties.injection;

import sd.aqar.data.offertype.OfferTypeRealmObjectMapper;
import sd.aqar.domain.offertypes.OfferTypeDataSource;

/**
 * Factory that supplies an OfferTypeDataSource built by PersistenceModule from a Realm instance
 * and an OfferTypeRealmObjectMapper.
 */
public final class OfferTypeRepositoryModule
        implements b.a.b_2<OfferTypeDataSource> {
    private static final boolean $assertionsOff = true;
    private final PersistenceModule module;
    private final javax.a.a_2<io.realm.z> realmProvider;
    private final javax.a.a_2<OfferTypeRealmObjectMapper> offerTypeMapperProvider;

    public OfferTypeRepositoryModule(PersistenceModule module, javax.a.a_2<io.realm.z> realmProvider, javax.a.a_2<OfferTypeRealmObjectMapper> offerTypeMapperProvider) {
        // $assertionsOff is always true, so none of these null checks can throw; a null argument
        // is stored and fails only when get() runs.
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

    /**
     * Takes one value from each provider on every call and passes the built data source on
     * together with the non-null message text.
     */
    public OfferTypeDataSource provideOfferType() {
        return b.a.c_2.a(
                module.provideOfferTypeDao(realmProvider.get(), offerTypeMapperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<OfferTypeDataSource> create(PersistenceModule module, javax.a.a_2<io.realm.z> realmProvider, javax.a.a_2<OfferTypeRealmObjectMapper> offerTypeMapperProvider) {
        return new OfferTypeRepositoryModule(module, realmProvider, offerTypeMapperProvider);
    }
}
