/*
 * Supplies OfferTypeLookup objects: get() takes a LookupApi from the held provider and hands it to
 * LookupsModule.provideLookupsReader, which builds a new OfferTypeLookup.
 */
package sd.aqar.lookups.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.lookups.LookupApi;
import sd.aqar.domain.lookups.OfferTypeLookup;

public final class LookupsReaderFactory implements Factory<OfferTypeLookup> {
	private final Provider<LookupApi> provider;

	public LookupsReaderFactory(Provider<LookupApi> provider) {
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public OfferTypeLookup get() {
		// Memoized by the component, so it runs once and shares its LookupApi with AmenityLookup;
		// null throws NullPointerException.
		return Preconditions.checkNotNull(
			LookupsModule.provideLookupsReader(provider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<OfferTypeLookup> create(Provider<LookupApi> provider) {
		return new LookupsReaderFactory(provider);
	}
}
