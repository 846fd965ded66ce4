/*
 * Turns the city Retrofit service into a CityRepository by fetching it from the provider and
 * passing it to SyncModule.provideCityRepository, which wraps it in a CityApi.
 */
package sd.aqar.sync.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.data.city.CityRetrofitService;
import sd.aqar.domain.cities.CityRepository;

public final class CityRepositoryFactory implements Factory<CityRepository> {
    private final Provider<CityRetrofitService> cityServiceProvider;

    public CityRepositoryFactory(Provider<CityRetrofitService> cityServiceProvider) {
        assert cityServiceProvider != null;
        this.cityServiceProvider = cityServiceProvider;
    }

    @Override public CityRepository get() {
        return createInstance();
    }

    /**
     * The service provider is asked on every call, so this factory keeps no state beyond the
     * provider reference.
     */
    public CityRepository createInstance() {
        return Preconditions.checkNotNull(
                SyncModule.provideCityRepository(cityServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CityRepository> create(Provider<CityRetrofitService> cityServiceProvider) {
        return new CityRepositoryFactory(cityServiceProvider);
    }
}
