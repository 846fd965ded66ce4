/*
 * Supplies AmenityUseCase objects for injection: get() takes an AmenityService from the held
 * provider and passes it to LookupsModule.provideAmenityRepository, which wraps it in a new
 * AmenityUseCase.
 */
package sd.aqar.lookups.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.amenities.AmenityService;
import sd.aqar.domain.amenities.AmenityUseCase;

public final class CategoryRepositoryFactory implements Factory<AmenityUseCase> {
	private final Provider<AmenityService> provider;

	public CategoryRepositoryFactory(Provider<AmenityService> provider) {
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public AmenityUseCase get() {
		// A null result throws NullPointerException with this message, so callers never receive
		// null; the component memoizes this factory, so it runs once per component.
		return Preconditions.checkNotNull(
			LookupsModule.provideAmenityRepository(provider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AmenityUseCase> create(Provider<AmenityService> provider) {
		return new CategoryRepositoryFactory(provider);
	}
}
