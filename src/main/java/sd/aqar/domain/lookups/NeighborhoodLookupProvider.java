/*
 * Creates NeighborhoodLookup objects for dependency injection: the factory keeps a Provider of
 * LookupApi, and each get call resolves a LookupApi from it and returns a new NeighborhoodLookup,
 * never a cached one.
 */
package sd.aqar.domain.lookups;

import javax.inject.Provider;

public final class NeighborhoodLookupProvider
        implements dagger.internal.Factory<NeighborhoodLookup> {
    private final Provider<LookupApi> provider;

    public NeighborhoodLookupProvider(Provider<LookupApi> provider) {
        assert assertionsDisabled || (provider != null);
        this.provider = provider;
    }

    public NeighborhoodLookup createNeighborhoodLookup() {
        return new NeighborhoodLookup(provider.get());
    }

    /**
     * Static entry point that wraps the given Provider; the constructor stores it as is.
     */
    public static dagger.internal.Factory<NeighborhoodLookup> create(
            Provider<LookupApi> provider) {
        return new NeighborhoodLookupProvider(provider);
    }

    @Override
    public NeighborhoodLookup get() {
        return createNeighborhoodLookup();
    }

    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }
}
