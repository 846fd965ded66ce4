/*
 * Supplies BlockRepository instances through PersistenceModule.provideBlockDao, which wraps a
 * Realm and a BlockRealmObjectMapper in a BlockLocalDataSource. Each get pulls both inputs from
 * their providers and null-checks the module's result.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;
import sd.aqar.data.block.BlockRealmObjectMapper;
import sd.aqar.domain.blocks.BlockRepository;

public final class BlockDaoFactory implements Factory {

  @Override
  public Object get() {
    return provideBlockDao();
  }

  private final PersistenceModule module;

  private final Provider<Realm> realmProvider;

  /**
   * Despite its name, this provider yields the BlockRealmObjectMapper, which the module receives
   * as its store parameter.
   */
  private final Provider<BlockRealmObjectMapper> storeProvider;

  public BlockDaoFactory(
      PersistenceModule module,
      Provider<Realm> realmProvider,
      Provider<BlockRealmObjectMapper> storeProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public BlockRepository provideBlockDao() {
    // A null from the module becomes a NullPointerException here rather than a null dependency
    // further on.
    return Preconditions.checkNotNull(module.provideBlockDao(realmProvider.get(), storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockRepository> create(
      PersistenceModule module,
      Provider<Realm> realmProvider,
      Provider<BlockRealmObjectMapper> storeProvider) {
    return new BlockDaoFactory(module, realmProvider, storeProvider);
  }
}
