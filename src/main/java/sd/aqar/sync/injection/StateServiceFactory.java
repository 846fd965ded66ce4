/*
 * Supplies the state Retrofit service: the Retrofit instance from its provider goes to
 * SyncModule.provideStateService, which creates the StateRetrofitService proxy.
 */
package sd.aqar.sync.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.state.StateRetrofitService;

public final class StateServiceFactory implements Factory<StateRetrofitService> {
    private final Provider<Retrofit> retrofitProvider;

    public StateServiceFactory(Provider<Retrofit> retrofitProvider) {
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Keeps no cache, so each get creates a new service unless the caller wraps this factory, as
     * the component does with DoubleCheck.
     */
    @Override public StateRetrofitService get() {
        return createInstance();
    }

    public StateRetrofitService createInstance() {
        return Preconditions.checkNotNull(
                SyncModule.provideStateService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StateRetrofitService> create(Provider<Retrofit> retrofitProvider) {
        return new StateServiceFactory(retrofitProvider);
    }
}
