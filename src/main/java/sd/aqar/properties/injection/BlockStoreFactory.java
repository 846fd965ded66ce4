/*
 * Exposes PersistenceModule.provideBlockStore to Dagger as a Factory of BlockRealmObjectMapper.
 * The module constructs a new mapper each time and nothing is cached here, so every get yields a
 * distinct instance.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.data.block.BlockRealmObjectMapper;

public final class BlockStoreFactory implements Factory {

  @Override
  public Object get() {
    return provideBlockStore();
  }

  private final PersistenceModule module;

  public BlockStoreFactory(PersistenceModule module) {
    assert module != null;
    this.module = module;
  }

  public BlockRealmObjectMapper provideBlockStore() {
    return Preconditions.checkNotNull(module.provideBlockStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockRealmObjectMapper> create(PersistenceModule module) {
    return new BlockStoreFactory(module);
  }
}
