/*
 * Injection factory for StateLookup: each get fetches a LookupApi from the wrapped Provider and
 * constructs a fresh StateLookup, so no instance is shared between calls.
 */
package sd.aqar.domain.lookups;

import javax.inject.Provider;

public final class StateLookupProvider
        implements dagger.internal.Factory<StateLookup> {
    private final Provider<LookupApi> provider;

    public StateLookupProvider(Provider<LookupApi> provider) {
        assert assertionsDisabled || (provider != null);
        this.provider = provider;
    }

    public StateLookup createStateLookup() {
        return new StateLookup(provider.get());
    }

    /**
     * Static entry point; it only wraps the Provider in a new factory.
     */
    public static dagger.internal.Factory<StateLookup> create(
            Provider<LookupApi> provider) {
        return new StateLookupProvider(provider);
    }

    @Override
    public StateLookup get() {
        return createStateLookup();
    }

    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }
}
