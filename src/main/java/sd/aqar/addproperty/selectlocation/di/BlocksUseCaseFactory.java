/*
 * Produces a BlockUseCase by taking a BlockRepository from its provider and passing it to
 * SelectLocationModule.provideGetBlocksUseCase, rejecting a null result with a
 * NullPointerException. create is the static entry point the component calls.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.domain.blocks.BlockRepository;
import sd.aqar.domain.blocks.BlockUseCase;

public final class BlocksUseCaseFactory implements Factory<BlockUseCase> {
    /**
     * Being always true, this disables the constructor checks, so a null module or provider shows
     * up only when get runs.
     */
    private static final boolean assertionsOff = true;
    private final SelectLocationModule module;
    private final javax.inject.Provider<BlockRepository> blockRepositoryProvider;

    public BlocksUseCaseFactory(
            SelectLocationModule module, javax.inject.Provider<BlockRepository> blockRepositoryProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && blockRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.blockRepositoryProvider = blockRepositoryProvider;
    }

    @Override
    public BlockUseCase get() {
        return Preconditions.checkNotNull(
                module.provideGetBlocksUseCase(blockRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<BlockUseCase> create(
            SelectLocationModule module, javax.inject.Provider<BlockRepository> blockRepositoryProvider) {
        return new BlocksUseCaseFactory(module, blockRepositoryProvider);
    }
}
