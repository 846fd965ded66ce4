/*
 * Supplies NeighborhoodDataSource instances via PersistenceModule.provideNeighbourhoodDao, which
 * builds a NeighborhoodDao from a Realm and a NeighborhoodRealmObjectMapper. Both inputs are taken
 * from their providers on every get, and the module's result is null-checked.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;
import sd.aqar.data.nbh.NeighborhoodRealmObjectMapper;
import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;

public final class NeighbourhoodDaoFactory implements Factory {

  @Override
  public Object get() {
    return provideNeighbourhoodDao();
  }

  private final PersistenceModule module;

  private final Provider<Realm> realmProvider;

  /**
   * Named as a store, but it yields the NeighborhoodRealmObjectMapper that the module takes as its
   * mapper argument.
   */
  private final Provider<NeighborhoodRealmObjectMapper> storeProvider;

  public NeighbourhoodDaoFactory(
      PersistenceModule module,
      Provider<Realm> realmProvider,
      Provider<NeighborhoodRealmObjectMapper> storeProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public NeighborhoodDataSource provideNeighbourhoodDao() {
    // A null return from the module throws NullPointerException here instead of reaching
    // dependents.
    return Preconditions.checkNotNull(module.provideNeighbourhoodDao(realmProvider.get(), storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NeighborhoodDataSource> create(
      PersistenceModule module,
      Provider<Realm> realmProvider,
      Provider<NeighborhoodRealmObjectMapper> storeProvider) {
    return new NeighbourhoodDaoFactory(module, realmProvider, storeProvider);
  }
}
