/*
 * Produces a CityUseCase by taking a CityRepository2 from its provider and passing it to
 * SelectLocationModule.provideGetCitiesUseCase, rejecting a null result with a
 * NullPointerException. A new use case is built on each get unless the caller caches it.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.domain.cities.CityRepository2;
import sd.aqar.domain.cities.CityUseCase;

public final class CitiesUseCaseFactory implements Factory<CityUseCase> {
    /**
     * Always true, which skips the constructor's null checks, so a missing argument is found only
     * in get.
     */
    private static final boolean assertionsOff = true;
    private final SelectLocationModule module;
    private final javax.inject.Provider<CityRepository2> cityRepositoryProvider;

    public CitiesUseCaseFactory(
            SelectLocationModule module, javax.inject.Provider<CityRepository2> cityRepositoryProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && cityRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.cityRepositoryProvider = cityRepositoryProvider;
    }

    @Override
    public CityUseCase get() {
        return Preconditions.checkNotNull(module.provideGetCitiesUseCase(cityRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CityUseCase> create(SelectLocationModule module, javax.inject.Provider<CityRepository2> cityRepositoryProvider) {
        return new CitiesUseCaseFactory(module, cityRepositoryProvider);
    }
}
