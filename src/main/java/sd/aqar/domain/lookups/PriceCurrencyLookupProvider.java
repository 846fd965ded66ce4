/*
 * Factory that hands out PriceCurrencyLookup instances: get calls createPriceCurrencyLookup, which
 * reads a LookupApi from the wrapped Provider and builds a new PriceCurrencyLookup each time.
 */
package sd.aqar.domain.lookups;

import javax.inject.Provider;

public final class PriceCurrencyLookupProvider
        implements dagger.internal.Factory<PriceCurrencyLookup> {
    private final Provider<LookupApi> provider;

    public PriceCurrencyLookupProvider(Provider<LookupApi> provider) {
        assert assertionsDisabled || (provider != null);
        this.provider = provider;
    }

    public PriceCurrencyLookup createPriceCurrencyLookup() {
        return new PriceCurrencyLookup(provider.get());
    }

    public static dagger.internal.Factory<PriceCurrencyLookup> create(
            Provider<LookupApi> provider) {
        return new PriceCurrencyLookupProvider(provider);
    }

    @Override
    public PriceCurrencyLookup get() {
        return createPriceCurrencyLookup();
    }

    /**
     * Fixed to true by the static initializer before any constructor runs; the constructor's
     * assert reads it.
     */
    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }
}
