/*
 * Supplies the favorite-properties use case. providePropertyUseCase fetches a PropertiesApi from
 * the provider, hands it to the module's provideFavoritePropertiesUseCase and throws
 * NullPointerException if that returns null. Nothing is cached here, so each get repeats the
 * provider call and the module call.
 */
package sd.aqar.properties.list.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.properties.GetFavoriteProperties;
import sd.aqar.domain.properties.PropertiesApi;

public final class PropertyUseCaseFactory implements Factory {
    /**
     * Constant true, so the constructor's AssertionError checks never execute.
     */
    private static final boolean $assertionsOff = true;
    private final PropertyListModule module;
    private final Provider<PropertiesApi> propertyRepositoryProvider;

    @Override
    public Object get() {
        return providePropertyUseCase();
    }

    public PropertyUseCaseFactory(PropertyListModule module,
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
     * The GetFavoriteProperties type returned here matches the Provider<GetFavoriteProperties>
     * that the presenter factory takes third.
     */
    public GetFavoriteProperties providePropertyUseCase() {
        return Preconditions
                .checkNotNull(this.module.provideFavoritePropertiesUseCase(this.propertyRepositoryProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetFavoriteProperties> create(PropertyListModule module,
                                                        Provider<PropertiesApi> propertyRepositoryProvider) {
        return new PropertyUseCaseFactory(module, propertyRepositoryProvider);
    }
}
