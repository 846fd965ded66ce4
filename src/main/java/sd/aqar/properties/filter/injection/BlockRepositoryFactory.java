/*
 * Builds the BlockRepository for the filter screen. It reads a Realm and a BlockRealmObjectMapper
 * from its two providers, hands them to FilterModule.provideBlockRepository, and throws if the
 * module returns null. Each get call goes back to the providers and the module, so any sharing of
 * one repository comes from the wrapper placed around this factory.
 */
package sd.aqar.properties.filter.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;

import javax.inject.Provider;

import sd.aqar.data.block.BlockRealmObjectMapper;
import sd.aqar.domain.blocks.BlockRepository;

public final class BlockRepositoryFactory implements Factory<BlockRepository> {
  private final FilterModule module;

  private final Provider<Realm> realmProvider;

  /**
   * Supplies the mapper handed to the module as its second argument.
   */
  private final Provider<BlockRealmObjectMapper> blockStoreProvider;

  public BlockRepositoryFactory(
      FilterModule module, 
      Provider<Realm> realmProvider, 
      Provider<BlockRealmObjectMapper> blockStoreProvider) {  
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored as given.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert blockStoreProvider != null;
    this.blockStoreProvider = blockStoreProvider;
  }

  @Override
  public BlockRepository get() {  
    // Java evaluates arguments left to right, so the Realm is fetched before the mapper, matching
    // provideBlockRepository(realm, blockStore).
    BlockRepository provided = module.provideBlockRepository(realmProvider.get(), blockStoreProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockRepository> create(
      FilterModule module, 
      Provider<Realm> realmProvider, 
      Provider<BlockRealmObjectMapper> blockStoreProvider) {  
    // Static entry point used when the component wires its providers; it does the same as the
    // public constructor.
    return new BlockRepositoryFactory(module, realmProvider, blockStoreProvider);
  }
}
