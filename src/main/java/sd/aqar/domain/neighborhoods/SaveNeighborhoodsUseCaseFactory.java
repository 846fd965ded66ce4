/*
 * Dagger factory that builds a new SaveNeighborhoodsUseCase on each get() call, taking the data
 * source from the injected provider at that moment, so two calls give two separate use cases.
 */
package sd.aqar.domain.neighborhoods;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SaveNeighborhoodsUseCaseFactory implements Factory<SaveNeighborhoodsUseCase> {
    private final Provider<NeighborhoodDataSource> dataSourceProvider;

    public SaveNeighborhoodsUseCaseFactory(Provider<NeighborhoodDataSource> dataSourceProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public SaveNeighborhoodsUseCase get() {
        return new SaveNeighborhoodsUseCase(dataSourceProvider.get());
    }

    public static Factory<SaveNeighborhoodsUseCase> create(Provider<NeighborhoodDataSource> dataSourceProvider) {
        return new SaveNeighborhoodsUseCaseFactory(dataSourceProvider);
    }
}
