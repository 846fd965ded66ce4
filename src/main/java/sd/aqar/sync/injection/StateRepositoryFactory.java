/*
 * Builds the StateDataSource by taking the state Retrofit service from its provider and passing it
 * to SyncModule.provideStateRepository, which wraps it in a StateApi.
 */
package sd.aqar.sync.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.data.state.StateRetrofitService;
import sd.aqar.domain.states.StateDataSource;

public final class StateRepositoryFactory implements Factory<StateDataSource> {
    private final Provider<StateRetrofitService> stateServiceProvider;

    public StateRepositoryFactory(Provider<StateRetrofitService> stateServiceProvider) {
        assert stateServiceProvider != null;
        this.stateServiceProvider = stateServiceProvider;
    }

    @Override public StateDataSource get() {
        return createInstance();
    }

    /**
     * The provider is asked for the service on every call, and a null module result is rejected
     * with a NullPointerException carrying this message.
     */
    public StateDataSource createInstance() {
        return Preconditions.checkNotNull(
                SyncModule.provideStateRepository(stateServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StateDataSource> create(
            Provider<StateRetrofitService> stateServiceProvider) {
        return new StateRepositoryFactory(stateServiceProvider);
    }
}
