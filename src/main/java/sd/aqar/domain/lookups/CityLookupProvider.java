/*
 * Supplies CityLookup objects to dependency injection: get delegates to createCityLookup, which
 * pulls a LookupApi from the wrapped Provider at that moment and constructs a fresh CityLookup.
 */
package sd.aqar.domain.lookups;

import javax.inject.Provider;

public final class CityLookupProvider
        implements dagger.internal.Factory<CityLookup> {
    private final Provider<LookupApi> provider;

    public CityLookupProvider(Provider<LookupApi> provider) {
        assert assertionsDisabled || (provider != null);
        this.provider = provider;
    }

    public CityLookup createCityLookup() {
        return new CityLookup(provider.get());
    }

    /**
     * Static entry point that wraps the given Provider in a new factory.
     */
    public static dagger.internal.Factory<CityLookup> create(
            Provider<LookupApi> provider) {
        return new CityLookupProvider(provider);
    }

    @Override
    public CityLookup get() {
        return createCityLookup();
    }

    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }
}
