/*
 * Supplies AddOfferTypesUseCase objects: get() takes an OfferTypeDataSource from the held provider
 * and passes it to LookupsModule.provideOfferTypeRepository, which builds a new use case.
 */
package sd.aqar.lookups.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.offertypes.AddOfferTypesUseCase;
import sd.aqar.domain.offertypes.OfferTypeDataSource;

public final class OfferTypeRepositoryFactory implements Factory<AddOfferTypesUseCase> {
	private final Provider<OfferTypeDataSource> provider;

	public OfferTypeRepositoryFactory(Provider<OfferTypeDataSource> provider) {
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public AddOfferTypesUseCase get() {
		// The component memoizes both this factory and offerTypeSource, so one use case over one
		// data source exists per component; null throws NullPointerException.
		return Preconditions.checkNotNull(
			LookupsModule.provideOfferTypeRepository(provider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AddOfferTypesUseCase> create(
		Provider<OfferTypeDataSource> provider) {
		return new OfferTypeRepositoryFactory(provider);
	}
}
