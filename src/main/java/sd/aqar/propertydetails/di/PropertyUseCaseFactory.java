/*
 * Applies the same factory pattern to UnfavoriteProperty. get() calls provideUseCase, which
 * resolves a PropertiesApi through its provider and passes it to
 * PropertyDetailsModule.providePropertyUseCase.
 */
package sd.aqar.propertydetails.di;

import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.UnfavoriteProperty;

public final class PropertyUseCaseFactory implements dagger.internal.Factory<UnfavoriteProperty> {
    private final PropertyDetailsModule module;

    private final javax.inject.Provider<PropertiesApi> propertiesApiProvider;

    /**
     * The asserts check for null only when assertions are enabled; otherwise any argument is
     * stored.
     */
    public PropertyUseCaseFactory(PropertyDetailsModule module, javax.inject.Provider<PropertiesApi> propertiesApiProvider) {
        assert module != null;
        this.module = module;
        assert propertiesApiProvider != null;
        this.propertiesApiProvider = propertiesApiProvider;
    }

    @Override
    public UnfavoriteProperty get() {
        return provideUseCase();
    }

    /**
     * Each call yields a new UnfavoriteProperty from the module. A null result throws
     * NullPointerException with the given message.
     */
    public UnfavoriteProperty provideUseCase() {
        return dagger.internal.Preconditions.checkNotNull(
                module.providePropertyUseCase(propertiesApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<UnfavoriteProperty> create(PropertyDetailsModule module, javax.inject.Provider<PropertiesApi> propertiesApiProvider) {
        return new PropertyUseCaseFactory(module, propertiesApiProvider);
    }
}
