package sd.aqar.domain.sizeunits;

import javax.inject.Provider;

import b.a.b_2;

/**
 * Despite its name, this factory produces AddSizeUnitsUseCase, a new one on every get().
 */
public final class SizeUnitRepositoryFactory implements b_2<AddSizeUnitsUseCase> {
    private final Provider<SizeUnitDataSource> repositoryProvider;

    public SizeUnitRepositoryFactory(Provider<SizeUnitDataSource> repositoryProvider) {
        // Checked only when assertions are enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AddSizeUnitsUseCase get() {
        return new AddSizeUnitsUseCase(repositoryProvider.get());
    }

    public static b_2<AddSizeUnitsUseCase> create(Provider<SizeUnitDataSource> repositoryProvider) {
        return new SizeUnitRepositoryFactory(repositoryProvider);
    }
}
