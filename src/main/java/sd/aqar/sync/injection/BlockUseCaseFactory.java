/*
 * Creates the BlockQueries use case from the BlockRemoteRepository that the injected provider
 * yields, via SyncModule.provideBlockUseCase. It is the last link of the block chain of service,
 * repository and use case.
 */
package sd.aqar.sync.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.blocks.BlockQueries;
import sd.aqar.domain.blocks.BlockRemoteRepository;

public final class BlockUseCaseFactory implements Factory<BlockQueries> {
    private final Provider<BlockRemoteRepository>
            blockRepositoryProvider;

    public BlockUseCaseFactory(Provider<BlockRemoteRepository> blockRepositoryProvider) {
        // This is checked only when the JVM runs with assertions enabled; otherwise a null
        // provider fails later, at the first createInstance call.
        assert blockRepositoryProvider != null;
        this.blockRepositoryProvider = blockRepositoryProvider;
    }

    @Override public BlockQueries get() {
        return createInstance();
    }

    public BlockQueries createInstance() {
        return Preconditions.checkNotNull(
                SyncModule.provideBlockUseCase(blockRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlockQueries> create(
            Provider<BlockRemoteRepository> blockRepositoryProvider) {
        return new BlockUseCaseFactory(blockRepositoryProvider);
    }
}
