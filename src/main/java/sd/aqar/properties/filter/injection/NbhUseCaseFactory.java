/*
 * Builds the neighborhood-by-city use case. It takes a NeighborhoodDataSource from its provider,
 * passes it to FilterModule.provideNbhUseCase, and throws if the result is null.
 */
package sd.aqar.properties.filter.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.neighborhoods.GetNeighborhoodsByCityUseCase;
import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;

public final class NbhUseCaseFactory implements Factory<GetNeighborhoodsByCityUseCase> {
  private final FilterModule module;

  /**
   * Data source provider; its first read can create the neighborhood data access object together
   * with its Realm and mapper.
   */
  private final Provider<NeighborhoodDataSource> nbhRepositoryProvider;

  public NbhUseCaseFactory(
      FilterModule module, 
      Provider<NeighborhoodDataSource> nbhRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert nbhRepositoryProvider != null;
    this.nbhRepositoryProvider = nbhRepositoryProvider;
  }

  @Override
  public GetNeighborhoodsByCityUseCase get() {  
    GetNeighborhoodsByCityUseCase provided = module.provideNbhUseCase(nbhRepositoryProvider.get());
    // The non-null check guarantees the presenter receives a usable neighborhood use case or setup
    // stops with NullPointerException.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetNeighborhoodsByCityUseCase> create(
      FilterModule module, 
      Provider<NeighborhoodDataSource> nbhRepositoryProvider) {  
    return new NbhUseCaseFactory(module, nbhRepositoryProvider);
  }
}
