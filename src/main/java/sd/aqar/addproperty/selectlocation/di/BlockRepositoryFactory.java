/*
 * Builds a BlockRepository by taking a Realm and a block mapper from their providers and passing
 * them to SelectLocationModule.provideBlockRepository. A null repository is rejected with a
 * NullPointerException.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import sd.aqar.data.block.BlockRealmObjectMapper;
import sd.aqar.domain.blocks.BlockRepository;

public final class BlockRepositoryFactory implements Factory<BlockRepository> {
    /**
     * Always true, so none of the constructor's null checks run, and a missing argument surfaces
     * only inside get.
     */
    private static final boolean assertionsOff = true;
    private final SelectLocationModule module;
    private final javax.inject.Provider<Realm> realmProvider;
    private final javax.inject.Provider<BlockRealmObjectMapper> blockMapperProvider;

    public BlockRepositoryFactory(
            SelectLocationModule module,
            javax.inject.Provider<Realm> realmProvider,
            javax.inject.Provider<BlockRealmObjectMapper> blockMapperProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && realmProvider == null) {
            throw new AssertionError();
        }
        this.realmProvider = realmProvider;
        if (!assertionsOff && blockMapperProvider == null) {
            throw new AssertionError();
        }
        this.blockMapperProvider = blockMapperProvider;
    }

    @Override
    public BlockRepository get() {
        // Each call asks both providers again and builds a new repository through the module. The
        // component wraps this factory in DoubleCheck, so there it runs only once.
        return Preconditions.checkNotNull(
                module.provideBlockRepository(realmProvider.get(), blockMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<BlockRepository> create(
            SelectLocationModule module,
            javax.inject.Provider<Realm> realmProvider,
            javax.inject.Provider<BlockRealmObjectMapper> blockMapperProvider) {
        return new BlockRepositoryFactory(module, realmProvider, blockMapperProvider);
    }
}
