/*
 * Produces a GetNeighborhoodsByCityUseCase by taking a NeighborhoodDataSource from its provider
 * and passing it to SelectLocationModule.provideGetNeighborhoodsUseCase. A null result is turned
 * into a NullPointerException.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.domain.neighborhoods.GetNeighborhoodsByCityUseCase;
import sd.aqar.domain.neighborhoods.NeighborhoodDataSource;

public final class NeighborhoodsUseCaseFactory implements Factory<GetNeighborhoodsByCityUseCase> {
    /**
     * Always true, so the constructor accepts null arguments without complaint, and they fail
     * later in get.
     */
    private static final boolean assertionsOff = true;
    private final SelectLocationModule module;
    private final javax.inject.Provider<NeighborhoodDataSource> neighborhoodRepositoryProvider;

    public NeighborhoodsUseCaseFactory(
            SelectLocationModule module,
            javax.inject.Provider<NeighborhoodDataSource> neighborhoodRepositoryProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && neighborhoodRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.neighborhoodRepositoryProvider = neighborhoodRepositoryProvider;
    }

    @Override
    public GetNeighborhoodsByCityUseCase get() {
        // The data source is requested again on every call. Inside the component this happens
        // once, because the use case provider there is wrapped in DoubleCheck.
        return Preconditions.checkNotNull(
                module.provideGetNeighborhoodsUseCase(neighborhoodRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<GetNeighborhoodsByCityUseCase> create(
            SelectLocationModule module,
            javax.inject.Provider<NeighborhoodDataSource> neighborhoodRepositoryProvider) {
        return new NeighborhoodsUseCaseFactory(module, neighborhoodRepositoryProvider);
    }
}
