/*
 * Injection factory for LookupSupport: create wraps a Provider of LookupApi, and get, through
 * createLookupSupport, obtains a LookupApi and returns a new LookupSupport built around it on
 * every call.
 */
package sd.aqar.domain.lookups;

import javax.inject.Provider;

public final class LookupSupportProvider
        implements dagger.internal.Factory<LookupSupport> {
    private final Provider<LookupApi> provider;

    public LookupSupportProvider(Provider<LookupApi> provider) {
        assert assertionsDisabled || (provider != null);
        this.provider = provider;
    }

    /**
     * The Provider is consulted here, not in the constructor.
     */
    public LookupSupport createLookupSupport() {
        return new LookupSupport(provider.get());
    }

    public static dagger.internal.Factory<LookupSupport> create(
            Provider<LookupApi> provider) {
        return new LookupSupportProvider(provider);
    }

    @Override
    public LookupSupport get() {
        return createLookupSupport();
    }

    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }
}
