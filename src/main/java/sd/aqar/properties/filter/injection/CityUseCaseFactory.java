/*
 * Produces the CityUseCase by taking a CityRepository2 from its provider and passing it to
 * FilterModule.provideCityUseCase. It rejects a null result.
 */
package sd.aqar.properties.filter.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.cities.CityRepository2;
import sd.aqar.domain.cities.CityUseCase;

public final class CityUseCaseFactory implements Factory<CityUseCase> {
  private final FilterModule module;

  /**
   * Repository provider; reading it may trigger the first creation of the city repository and its
   * Realm and mapper inputs.
   */
  private final Provider<CityRepository2> cityRepositoryProvider;

  public CityUseCaseFactory(
      FilterModule module, 
      Provider<CityRepository2> cityRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  @Override
  public CityUseCase get() {  
    CityUseCase provided = module.provideCityUseCase(cityRepositoryProvider.get());
    // Fails with NullPointerException rather than returning null, so the presenter never receives
    // a missing city use case.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityUseCase> create(
      FilterModule module, 
      Provider<CityRepository2> cityRepositoryProvider) {  
    return new CityUseCaseFactory(module, cityRepositoryProvider);
  }
}
