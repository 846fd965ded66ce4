/*
 * Produces the GetStates use case by reading a StateStore from its provider and passing it to
 * FilterModule.provideStateUseCase. It rejects a null result.
 */
package sd.aqar.properties.filter.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.states.GetStates;
import sd.aqar.domain.states.StateStore;

public final class StateUseCaseFactory implements Factory<GetStates> {
  private final FilterModule module;

  /**
   * State repository provider; its first read may create the state data access object and its
   * inputs.
   */
  private final Provider<StateStore> stateRepositoryProvider;

  public StateUseCaseFactory(
      FilterModule module, 
      Provider<StateStore> stateRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert stateRepositoryProvider != null;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  @Override
  public GetStates get() {  
    GetStates provided = module.provideStateUseCase(stateRepositoryProvider.get());
    // Rejecting null here keeps a missing state use case from reaching the presenter.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetStates> create(
      FilterModule module, 
      Provider<StateStore> stateRepositoryProvider) {  
    return new StateUseCaseFactory(module, stateRepositoryProvider);
  }
}
