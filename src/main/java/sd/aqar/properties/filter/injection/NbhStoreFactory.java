/*
 * Supplies the NeighborhoodRealmObjectMapper from FilterModule.provideNbhStore, which takes no
 * inputs, and rejects a null result.
 */
package sd.aqar.properties.filter.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.data.nbh.NeighborhoodRealmObjectMapper;

public final class NbhStoreFactory implements Factory<NeighborhoodRealmObjectMapper> {
  private final FilterModule module;

  public NbhStoreFactory(FilterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public NeighborhoodRealmObjectMapper get() {  
    NeighborhoodRealmObjectMapper provided = module.provideNbhStore();
    // Every call yields a new mapper from the module, so only a caching wrapper keeps it to one
    // instance.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NeighborhoodRealmObjectMapper> create(FilterModule module) {  
    return new NbhStoreFactory(module);
  }
}
