/*
 * Supplies a MyProperties use case that the module's provideOwnerPropertiesUseCase builds from the
 * PropertiesApi the provider yields. Each get call repeats both the provider call and the module
 * call. A null result throws NullPointerException with the standard message. The search and
 * favorites factories in this package take the same PropertiesApi provider type.
 */
package sd.aqar.properties.list.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.properties.MyProperties;
import sd.aqar.domain.properties.PropertiesApi;

public final class PropertyDetailUseCaseFactory implements Factory {
    /**
     * Always true, so neither constructor argument is checked for null.
     */
    private static final boolean $assertionsOff = true;
    private final PropertyListModule module;
    private final Provider<PropertiesApi> propertyRepositoryProvider;

    @Override
    public Object get() {
        return provideDetailUseCase();
    }

    public PropertyDetailUseCaseFactory(PropertyListModule module,
                                        Provider<PropertiesApi> propertyRepositoryProvider) {
        if (!$assertionsOff) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
        if (!$assertionsOff) {
            if (propertyRepositoryProvider == null) {
                throw new AssertionError();
            }
        }
        this.propertyRepositoryProvider = propertyRepositoryProvider;
    }

    /**
     * A null from provideOwnerPropertiesUseCase throws here, so it is not handed on to whatever
     * requests a MyProperties.
     */
    public MyProperties provideDetailUseCase() {
        return Preconditions
                .checkNotNull(this.module.provideOwnerPropertiesUseCase(this.propertyRepositoryProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyProperties> create(PropertyListModule module,
                                               Provider<PropertiesApi> propertyRepositoryProvider) {
        return new PropertyDetailUseCaseFactory(module, propertyRepositoryProvider);
    }
}
