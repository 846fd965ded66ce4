/*
 * Supplies AmenityLookup objects: get() takes a LookupApi from the held provider and passes it to
 * LookupsModule.provideLookupsCache, which builds a new AmenityLookup.
 */
package sd.aqar.lookups.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.lookups.AmenityLookup;
import sd.aqar.domain.lookups.LookupApi;

public final class LookupsCacheFactory implements Factory<AmenityLookup> {
	private final Provider<LookupApi> provider;

	public LookupsCacheFactory(Provider<LookupApi> provider) {
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public AmenityLookup get() {
		// The component memoizes this factory, so this runs once per component; a null result
		// throws NullPointerException.
		return Preconditions.checkNotNull(
			LookupsModule.provideLookupsCache(provider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AmenityLookup> create(Provider<LookupApi> provider) {
		return new LookupsCacheFactory(provider);
	}
}
