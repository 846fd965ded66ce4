/*
 * Supplies the city Retrofit service: it takes a Retrofit instance from its provider and lets
 * SyncModule.provideCityService create the CityRetrofitService proxy from it.
 */
package sd.aqar.sync.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.city.CityRetrofitService;

public final class CityServiceFactory implements Factory<CityRetrofitService> {
    private final Provider<Retrofit> retrofitProvider;

    public CityServiceFactory(Provider<Retrofit> retrofitProvider) {
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public CityRetrofitService get() {
        return createInstance();
    }

    public CityRetrofitService createInstance() {
        return Preconditions.checkNotNull(
                SyncModule.provideCityService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry the component uses to chain providers without calling the constructor directly.
     */
    public static Factory<CityRetrofitService> create(Provider<Retrofit> retrofitProvider) {
        return new CityServiceFactory(retrofitProvider);
    }
}
