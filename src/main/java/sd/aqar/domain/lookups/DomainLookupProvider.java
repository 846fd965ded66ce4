/*
 * Builds DomainLookup instances on demand: each get asks the stored Provider for a LookupApi and
 * wraps it in a new DomainLookup, so the LookupApi is resolved per call, not at construction.
 */
package sd.aqar.domain.lookups;

import javax.inject.Provider;

public final class DomainLookupProvider
        implements dagger.internal.Factory<DomainLookup> {
    private final Provider<LookupApi> provider;

    public DomainLookupProvider(Provider<LookupApi> provider) {
        assert assertionsDisabled || (provider != null);
        this.provider = provider;
    }

    public DomainLookup createDomainLookup() {
        return new DomainLookup(provider.get());
    }

    public static dagger.internal.Factory<DomainLookup> create(
            Provider<LookupApi> provider) {
        return new DomainLookupProvider(provider);
    }

    @Override
    public DomainLookup get() {
        return createDomainLookup();
    }

    /**
     * Assigned true in the static block; the constructor's assert reads it.
     */
    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }
}
