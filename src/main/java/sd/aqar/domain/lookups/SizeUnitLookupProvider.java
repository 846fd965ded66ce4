/*
 * Supplies SizeUnitLookup instances: create wraps a Provider of LookupApi, and every get builds a
 * new SizeUnitLookup around a LookupApi fetched from that Provider at call time.
 */
package sd.aqar.domain.lookups;

import javax.inject.Provider;

public final class SizeUnitLookupProvider
        implements dagger.internal.Factory<SizeUnitLookup> {
    private final Provider<LookupApi> provider;

    public SizeUnitLookupProvider(Provider<LookupApi> provider) {
        assert assertionsDisabled || (provider != null);
        this.provider = provider;
    }

    /**
     * Resolving the Provider here means each lookup gets whatever LookupApi the Provider returns
     * now.
     */
    public SizeUnitLookup createSizeUnitLookup() {
        return new SizeUnitLookup(provider.get());
    }

    public static dagger.internal.Factory<SizeUnitLookup> create(
            Provider<LookupApi> provider) {
        return new SizeUnitLookupProvider(provider);
    }

    @Override
    public SizeUnitLookup get() {
        return createSizeUnitLookup();
    }

    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }
}
