package sd.aqar.domain.lookups;

import javax.inject.Provider;

/**
 * Each get() builds a new SizeUnitLookup from a fresh provider.get() result; no instance is
 * shared.
 */
public final class SizeUnitLookupProvider
        implements b.a.b_2<SizeUnitLookup> {
    private final Provider<LookupApi> provider;

    public SizeUnitLookupProvider(Provider<LookupApi> provider) {
        assert assertionsDisabled || (provider != null);
        this.provider = provider;
    }

    public SizeUnitLookup createSizeUnitLookup() {
        return new SizeUnitLookup(provider.get());
    }

    /**
     * Static factory, equivalent to the constructor with the same provider.
     */
    public static b.a.b_2<SizeUnitLookup> create(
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
