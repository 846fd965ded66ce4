/*
 * Injection factory for CategoryLookup: create wraps a Provider of LookupApi, and each get call
 * fetches a LookupApi from it and builds a new CategoryLookup, so instances are never reused.
 */
package sd.aqar.domain.lookups;

import javax.inject.Provider;

public final class CategoryLookupProvider
        implements dagger.internal.Factory<CategoryLookup> {
    private final Provider<LookupApi> provider;

    public CategoryLookupProvider(Provider<LookupApi> provider) {
        assert assertionsDisabled || (provider != null);
        this.provider = provider;
    }

    public CategoryLookup createCategoryLookup() {
        return new CategoryLookup(provider.get());
    }

    public static dagger.internal.Factory<CategoryLookup> create(
            Provider<LookupApi> provider) {
        return new CategoryLookupProvider(provider);
    }

    @Override
    public CategoryLookup get() {
        return createCategoryLookup();
    }

    /**
     * Set to true once by the static initializer and read by the constructor's assert.
     */
    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }
}
