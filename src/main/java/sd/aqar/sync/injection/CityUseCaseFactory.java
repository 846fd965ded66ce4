/*
 * Wraps the CityRepository from its provider in a CitiesQuery through
 * SyncModule.provideCityUseCase, which completes the city chain of service, repository and use
 * case.
 */
package sd.aqar.sync.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.cities.CitiesQuery;
import sd.aqar.domain.cities.CityRepository;

public final class CityUseCaseFactory implements Factory<CitiesQuery> {
    private final Provider<CityRepository> cityRepositoryProvider;

    public CityUseCaseFactory(Provider<CityRepository> cityRepositoryProvider) {
        assert cityRepositoryProvider != null;
        this.cityRepositoryProvider = cityRepositoryProvider;
    }

    @Override public CitiesQuery get() {
        return createInstance();
    }

    public CitiesQuery createInstance() {
        // Throws a NullPointerException with this message if the module method returns null, so
        // dependents never receive a null CitiesQuery.
        return Preconditions.checkNotNull(
                SyncModule.provideCityUseCase(cityRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CitiesQuery> create(Provider<CityRepository> cityRepositoryProvider) {
        return new CityUseCaseFactory(cityRepositoryProvider);
    }
}
