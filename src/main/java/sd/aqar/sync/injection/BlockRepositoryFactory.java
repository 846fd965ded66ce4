/*
 * Builds the remote block repository. It takes a BlockRetrofitService from the injected provider
 * and hands it to SyncModule.provideBlockRepository, which wraps it in a BlockRemoteDataSource.
 */
package sd.aqar.sync.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.data.block.BlockRetrofitService;
import sd.aqar.domain.blocks.BlockRemoteRepository;

public final class BlockRepositoryFactory implements Factory<BlockRemoteRepository> {
    private final Provider<BlockRetrofitService> blockServiceProvider;

    public BlockRepositoryFactory(Provider<BlockRetrofitService> blockServiceProvider) {
        assert blockServiceProvider != null;
        this.blockServiceProvider = blockServiceProvider;
    }

    /**
     * Each call builds a new repository. One shared instance exists only when the caller wraps
     * this factory, as the component does with DoubleCheck.
     */
    @Override public BlockRemoteRepository get() {
        return createInstance();
    }

    public BlockRemoteRepository createInstance() {
        return Preconditions.checkNotNull(
                SyncModule.provideBlockRepository(blockServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlockRemoteRepository> create(Provider<BlockRetrofitService> blockServiceProvider) {
        return new BlockRepositoryFactory(blockServiceProvider);
    }
}
