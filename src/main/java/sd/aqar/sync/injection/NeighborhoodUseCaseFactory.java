/*
 * Creates the GetNeighborhoodsUseCase from the NeighborhoodRepository that its provider yields,
 * via SyncModule.provideNeighborhoodUseCase. It ends the neighbourhood chain that starts at the
 * Retrofit service.
 */
package sd.aqar.sync.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.neighborhoods.GetNeighborhoodsUseCase;
import sd.aqar.domain.neighborhoods.NeighborhoodRepository;

public final class NeighborhoodUseCaseFactory implements Factory<GetNeighborhoodsUseCase> {
    private final Provider<NeighborhoodRepository>
            neighborhoodRepositoryProvider;

    public NeighborhoodUseCaseFactory(
            Provider<NeighborhoodRepository> neighborhoodRepositoryProvider) {
        assert neighborhoodRepositoryProvider != null;
        this.neighborhoodRepositoryProvider = neighborhoodRepositoryProvider;
    }

    @Override public GetNeighborhoodsUseCase get() {
        return createInstance();
    }

    /**
     * A null from the module method becomes a NullPointerException with this message. Otherwise
     * each call returns a new use case built on the repository the provider returns, which is the
     * shared one when that provider is DoubleCheck-wrapped.
     */
    public GetNeighborhoodsUseCase createInstance() {
        return Preconditions.checkNotNull(
                SyncModule.provideNeighborhoodUseCase(neighborhoodRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetNeighborhoodsUseCase> create(
            Provider<NeighborhoodRepository> neighborhoodRepositoryProvider) {
        return new NeighborhoodUseCaseFactory(neighborhoodRepositoryProvider);
    }
}
