/*
 * Produces a GetStates use case by taking a StateStore from its provider and passing it to
 * SelectLocationModule.provideGetStatesUseCase. A null result is rejected with a
 * NullPointerException.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.domain.states.GetStates;
import sd.aqar.domain.states.StateStore;

public final class StatesUseCaseFactory implements Factory<GetStates> {
    /**
     * Always true, so the constructor's null checks are skipped and a null argument fails only in
     * get.
     */
    private static final boolean assertionsOff = true;
    private final SelectLocationModule module;
    private final javax.inject.Provider<StateStore> stateRepositoryProvider;

    public StatesUseCaseFactory(
            SelectLocationModule module, javax.inject.Provider<StateStore> stateRepositoryProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && stateRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.stateRepositoryProvider = stateRepositoryProvider;
    }

    @Override
    public GetStates get() {
        return Preconditions.checkNotNull(
                module.provideGetStatesUseCase(stateRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<GetStates> create(
            SelectLocationModule module, javax.inject.Provider<StateStore> stateRepositoryProvider) {
        return new StatesUseCaseFactory(module, stateRepositoryProvider);
    }
}
