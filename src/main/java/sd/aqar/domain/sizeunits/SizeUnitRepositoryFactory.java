/*
 * Dagger factory that produces a new AddSizeUnitsUseCase on every get() call, each one wrapping
 * the SizeUnitDataSource the provider returns at that call.
 */
package sd.aqar.domain.sizeunits;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SizeUnitRepositoryFactory implements Factory<AddSizeUnitsUseCase> {
    private final Provider<SizeUnitDataSource> repositoryProvider;

    public SizeUnitRepositoryFactory(Provider<SizeUnitDataSource> repositoryProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, at
        // get().
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AddSizeUnitsUseCase get() {
        return new AddSizeUnitsUseCase(repositoryProvider.get());
    }

    public static Factory<AddSizeUnitsUseCase> create(Provider<SizeUnitDataSource> repositoryProvider) {
        return new SizeUnitRepositoryFactory(repositoryProvider);
    }
}
