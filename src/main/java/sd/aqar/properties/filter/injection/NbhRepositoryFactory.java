/*
 * Builds the NeighborhoodDataSource used for looking up neighborhoods by city. It reads a Realm
 * and a NeighborhoodRealmObjectMapper from its providers and passes them to
 * FilterModule.provideNbhRepository. A null result is rejected with NullPointerException.
 */
package sd.aqar.properties.filter.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;

import javax.inject.Provider;

import sd.aqar.data.nbh.NeighborhoodRealmObjectMapper;
import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;

public final class NbhRepositoryFactory implements Factory<NeighborhoodDataSource> {
  private final FilterModule module;

  private final Provider<Realm> realmProvider;

  /**
   * Mapper provider; the component supplies its cached nbhStore here.
   */
  private final Provider<NeighborhoodRealmObjectMapper> nbhStoreProvider;

  public NbhRepositoryFactory(
      FilterModule module, 
      Provider<Realm> realmProvider, 
      Provider<NeighborhoodRealmObjectMapper> nbhStoreProvider) {  
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert nbhStoreProvider != null;
    this.nbhStoreProvider = nbhStoreProvider;
  }

  @Override
  public NeighborhoodDataSource get() {  
    // The Realm is read before the mapper, the same order as the module method's parameters.
    NeighborhoodDataSource provided = module.provideNbhRepository(realmProvider.get(), nbhStoreProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NeighborhoodDataSource> create(
      FilterModule module, 
      Provider<Realm> realmProvider, 
      Provider<NeighborhoodRealmObjectMapper> nbhStoreProvider) {  
    // Factory method the component calls with the shared Realm provider and the neighborhood
    // mapper provider.
    return new NbhRepositoryFactory(module, realmProvider, nbhStoreProvider);
  }
}
