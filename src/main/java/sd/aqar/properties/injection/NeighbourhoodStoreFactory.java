/*
 * Exposes PersistenceModule.provideNeighbourhoodStore to Dagger. Despite the store name, that
 * method returns a new NeighborhoodRealmObjectMapper, so each get yields a distinct mapper and
 * nothing is cached.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.data.nbh.NeighborhoodRealmObjectMapper;

public final class NeighbourhoodStoreFactory implements Factory {

  @Override
  public Object get() {
    return provideNeighbourhoodStore();
  }

  private final PersistenceModule module;

  public NeighbourhoodStoreFactory(PersistenceModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public NeighborhoodRealmObjectMapper provideNeighbourhoodStore() {
    return Preconditions.checkNotNull(module.provideNeighbourhoodStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NeighborhoodRealmObjectMapper> create(PersistenceModule module) {
    return new NeighbourhoodStoreFactory(module);
  }
}
