/*
 * Builds StatusLookup objects for injection: the constructor stores a Provider of LookupApi, and
 * get, via createStatusLookup, resolves a LookupApi and returns a new StatusLookup on every call.
 */
package sd.aqar.domain.lookups;

import javax.inject.Provider;

public final class StatusLookupProvider
        implements dagger.internal.Factory<StatusLookup> {
    private final Provider<LookupApi> provider;

    public StatusLookupProvider(Provider<LookupApi> provider) {
        assert assertionsDisabled || (provider != null);
        this.provider = provider;
    }

    public StatusLookup createStatusLookup() {
        return new StatusLookup(provider.get());
    }

    public static dagger.internal.Factory<StatusLookup> create(
            Provider<LookupApi> provider) {
        return new StatusLookupProvider(provider);
    }

    @Override
    public StatusLookup get() {
        return createStatusLookup();
    }

    /**
     * Assigned true in the static initializer and read only by the constructor's assert.
     */
    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }
}
