/*
 * Supplies the BlockRealmObjectMapper by calling FilterModule.provideBlockStore, which takes no
 * inputs.
 */
package sd.aqar.properties.filter.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.data.block.BlockRealmObjectMapper;

public final class BlockStoreFactory implements Factory<BlockRealmObjectMapper> {
  private final FilterModule module;

  public BlockStoreFactory(FilterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BlockRealmObjectMapper get() {  
    BlockRealmObjectMapper provided = module.provideBlockStore();
    // The module returns a new mapper on every call, so the caller keeps one shared instance only
    // by wrapping this factory in a caching provider.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockRealmObjectMapper> create(FilterModule module) {  
    return new BlockStoreFactory(module);
  }
}
