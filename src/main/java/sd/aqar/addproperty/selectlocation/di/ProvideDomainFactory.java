/*
 * Builds a NeighborhoodDataSource for Dagger. A Realm and a NeighborhoodRealmObjectMapper are each
 * fetched from their Provider at call time and passed to
 * SelectLocationModule.provideNeighborhoodRepository. create wraps the constructor, and get and
 * provide run the same path. No result is cached, so every call goes to the module again.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

import sd.aqar.data.nbh.NeighborhoodRealmObjectMapper;
import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;

public final class ProvideDomainFactory implements Factory {
    /**
     * Set to true in the static block, so each constructor null check below short-circuits and the
     * arguments are stored without being tested.
     */
    private static final boolean assertionsOff;
    private final SelectLocationModule module;
    private final Provider<NeighborhoodRealmObjectMapper> nbhProvider;
    private final Provider<Realm> realmProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ProvideDomainFactory(SelectLocationModule module, Provider<Realm> realmProvider, Provider<NeighborhoodRealmObjectMapper> nbhProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (assertionsOff || realmProvider != null) {
            this.realmProvider = realmProvider;
            if (assertionsOff || nbhProvider != null) {
                this.nbhProvider = nbhProvider;
                return;
            }
            throw new AssertionError();
        } else {
            throw new AssertionError();
        }
    }

    public NeighborhoodDataSource provide() {
        // The Realm provider is read before the mapper provider, in the module's parameter order.
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(this.module.provideNeighborhoodRepository(this.realmProvider.get(), this.nbhProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NeighborhoodDataSource> create(SelectLocationModule module, Provider<Realm> realmProvider, Provider<NeighborhoodRealmObjectMapper> nbhProvider) {
        return new ProvideDomainFactory(module, realmProvider, nbhProvider);
    }
}
