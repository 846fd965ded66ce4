/*
 * Supplies the SearchProperties use case by passing the PropertiesApi from its provider to the
 * module's providePropertiesUseCase. Each get repeats both calls, and a null from the module
 * throws NullPointerException with the standard message. PropertyUseCaseFactory and
 * PropertyDetailUseCaseFactory take the same input type and differ only in the module method they
 * call.
 */
package sd.aqar.properties.list.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.properties.PropertiesApi;
import sd.aqar.domain.properties.SearchProperties;

public final class PropertySearchUseCaseFactory implements Factory {
    /**
     * Always true, so null arguments pass through the constructor unchecked.
     */
    private static final boolean $assertionsOff = true;
    private final PropertyListModule module;
    private final Provider<PropertiesApi> propertyRepositoryProvider;

    @Override
    public Object get() {
        return provideSearchUseCase();
    }

    public PropertySearchUseCaseFactory(PropertyListModule module,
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
     * The module method is named providePropertiesUseCase; the SearchProperties return type is
     * what ties it to the search slot of the presenter factory.
     */
    public SearchProperties provideSearchUseCase() {
        return Preconditions
                .checkNotNull(this.module.providePropertiesUseCase(this.propertyRepositoryProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchProperties> create(PropertyListModule module,
                                                   Provider<PropertiesApi> propertyRepositoryProvider) {
        return new PropertySearchUseCaseFactory(module, propertyRepositoryProvider);
    }
}
