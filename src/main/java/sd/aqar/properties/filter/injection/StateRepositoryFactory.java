/*
 * Builds the StateStore for the filter screen. It passes a Realm and a StateRealmObjectMapper from
 * its providers to FilterModule.provideStateRepository, which returns a StateDao. A null result
 * throws NullPointerException with a fixed message.
 */
package sd.aqar.properties.filter.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;

import javax.inject.Provider;

import sd.aqar.data.state.StateRealmObjectMapper;
import sd.aqar.domain.states.StateStore;

public final class StateRepositoryFactory implements Factory<StateStore> {
  private final FilterModule module;

  private final Provider<Realm> realmProvider;

  /**
   * Mapper provider; in the component this is the cached stateStore, so one mapper backs the
   * repository.
   */
  private final Provider<StateRealmObjectMapper> stateStoreProvider;

  public StateRepositoryFactory(
      FilterModule module, 
      Provider<Realm> realmProvider, 
      Provider<StateRealmObjectMapper> stateStoreProvider) {  
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert stateStoreProvider != null;
    this.stateStoreProvider = stateStoreProvider;
  }

  @Override
  public StateStore get() {  
    // Fetches the Realm before the mapper, as the module's (realm, stateStore) parameters expect.
    StateStore provided = module.provideStateRepository(realmProvider.get(), stateStoreProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StateStore> create(
      FilterModule module, 
      Provider<Realm> realmProvider, 
      Provider<StateRealmObjectMapper> stateStoreProvider) {  
    // Factory method used during component wiring; it is equivalent to the constructor.
    return new StateRepositoryFactory(module, realmProvider, stateStoreProvider);
  }
}
