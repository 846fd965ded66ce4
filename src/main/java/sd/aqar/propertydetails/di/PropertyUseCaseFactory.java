package sd.aqar.propertydetails.di;

import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.UnfavoriteProperty;

/**
 * Supplies UnfavoriteProperty through PropertyDetailsModule.providePropertyUseCase.
 */
public final class PropertyUseCaseFactory implements b.a.b_2<UnfavoriteProperty> {
    private final PropertyDetailsModule module;

    private final javax.a.a_2<PropertiesApi> propertiesApiProvider;

    /**
     * The asserts run only with assertions enabled, and otherwise nothing here checks for null.
     */
    public PropertyUseCaseFactory(PropertyDetailsModule module, javax.a.a_2<PropertiesApi> propertiesApiProvider) {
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
     * Resolves PropertiesApi and calls the module on every call, keeping no result here.
     */
    public UnfavoriteProperty provideUseCase() {
        return b.a.c_2.a(
                module.providePropertyUseCase(propertiesApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<UnfavoriteProperty> create(PropertyDetailsModule module, javax.a.a_2<PropertiesApi> propertiesApiProvider) {
        return new PropertyUseCaseFactory(module, propertiesApiProvider);
    }
}
