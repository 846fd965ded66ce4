/*
 * Produces the neighbourhood Retrofit service by handing the Retrofit instance from its provider
 * to SyncModule.provideNeighborhoodService, which calls Retrofit.create on the service interface.
 */
package sd.aqar.sync.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.nbh.NeighborhoodRetrofitService;

public final class NeighborhoodServiceFactory
        implements Factory<NeighborhoodRetrofitService> {
    private final Provider<Retrofit> retrofitProvider;

    public NeighborhoodServiceFactory(Provider<Retrofit> retrofitProvider) {
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public NeighborhoodRetrofitService get() {
        return createInstance();
    }

    public NeighborhoodRetrofitService createInstance() {
        // The Retrofit provider is read on each call. In the component, that provider asks the app
        // component for its API v2 Retrofit every time.
        return Preconditions.checkNotNull(
                SyncModule.provideNeighborhoodService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NeighborhoodRetrofitService> create(
            Provider<Retrofit> retrofitProvider) {
        return new NeighborhoodServiceFactory(retrofitProvider);
    }
}
