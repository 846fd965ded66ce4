/*
 * Builds the BlockUseCase by taking a BlockRepository from its provider and passing it to
 * FilterModule.provideBlockUseCase. A null result is rejected with NullPointerException.
 */
package sd.aqar.properties.filter.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.blocks.BlockRepository;
import sd.aqar.domain.blocks.BlockUseCase;

public final class BlockUseCaseFactory implements Factory<BlockUseCase> {
  private final FilterModule module;

  /**
   * Holds the repository provider; in the filter component this is the cached block repository, so
   * every use case sees the same one.
   */
  private final Provider<BlockRepository> blockRepositoryProvider;

  public BlockUseCaseFactory(
      FilterModule module, 
      Provider<BlockRepository> blockRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert blockRepositoryProvider != null;
    this.blockRepositoryProvider = blockRepositoryProvider;
  }

  @Override
  public BlockUseCase get() {  
    // Asking the provider for the repository may build it on first access, which in turn pulls a
    // Realm and a mapper.
    BlockUseCase provided = module.provideBlockUseCase(blockRepositoryProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockUseCase> create(
      FilterModule module, 
      Provider<BlockRepository> blockRepositoryProvider) {  
    return new BlockUseCaseFactory(module, blockRepositoryProvider);
  }
}
