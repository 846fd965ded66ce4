/*
 * Supplies the StateRealmObjectMapper from FilterModule.provideStateStore and throws
 * NullPointerException if the module returns null.
 */
package sd.aqar.properties.filter.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.data.state.StateRealmObjectMapper;

public final class StateStoreFactory implements Factory<StateRealmObjectMapper> {
  private final FilterModule module;

  public StateStoreFactory(FilterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public StateRealmObjectMapper get() {  
    StateRealmObjectMapper provided = module.provideStateStore();
    // The module creates a new mapper per call; caching is left to the component's wrapper.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StateRealmObjectMapper> create(FilterModule module) {  
    return new StateStoreFactory(module);
  }
}
