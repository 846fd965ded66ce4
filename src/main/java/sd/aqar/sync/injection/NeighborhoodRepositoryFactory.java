/*
 * Provides the NeighborhoodRepository by taking the neighbourhood Retrofit service from its
 * provider and passing it to SyncModule.provideNeighborhoodRepository, which returns a
 * NeighborhoodApi around it.
 */
package sd.aqar.sync.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.data.nbh.NeighborhoodRetrofitService;
import sd.aqar.domain.neighborhoods.NeighborhoodRepository;

public final class NeighborhoodRepositoryFactory
        implements Factory<NeighborhoodRepository> {
    private final Provider<NeighborhoodRetrofitService> neighborhoodServiceProvider;

    public NeighborhoodRepositoryFactory(
            Provider<NeighborhoodRetrofitService> neighborhoodServiceProvider) {
        // Assertions run only with -ea; otherwise a null provider shows up on the first get.
        assert neighborhoodServiceProvider != null;
        this.neighborhoodServiceProvider = neighborhoodServiceProvider;
    }

    /**
     * Every call builds a fresh NeighborhoodApi. The component wraps this factory in DoubleCheck
     * so that one instance is shared per component.
     */
    @Override public NeighborhoodRepository get() {
        return createInstance();
    }

    public NeighborhoodRepository createInstance() {
        return Preconditions.checkNotNull(
                SyncModule.provideNeighborhoodRepository(neighborhoodServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NeighborhoodRepository> create(
            Provider<NeighborhoodRetrofitService> neighborhoodServiceProvider) {
        return new NeighborhoodRepositoryFactory(neighborhoodServiceProvider);
    }
}
