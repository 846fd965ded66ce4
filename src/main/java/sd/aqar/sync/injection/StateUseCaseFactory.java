/*
 * Wraps the StateDataSource from its provider in a StateSearch via SyncModule.provideStateUseCase,
 * which closes the state chain of service, data source and search.
 */
package sd.aqar.sync.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.states.StateDataSource;
import sd.aqar.domain.states.StateSearch;

public final class StateUseCaseFactory implements Factory<StateSearch> {
    private final Provider<StateDataSource> stateRepositoryProvider;

    public StateUseCaseFactory(Provider<StateDataSource> stateRepositoryProvider) {
        assert stateRepositoryProvider != null;
        this.stateRepositoryProvider = stateRepositoryProvider;
    }

    @Override public StateSearch get() {
        return createInstance();
    }

    public StateSearch createInstance() {
        return Preconditions.checkNotNull(
                SyncModule.provideStateUseCase(stateRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The component uses this to link this factory to the state repository provider it built just
     * before.
     */
    public static Factory<StateSearch> create(Provider<StateDataSource> stateRepositoryProvider) {
        return new StateUseCaseFactory(stateRepositoryProvider);
    }
}
