/*
 * Builds the PropertiesApi repository, the input type of the search, favorites and MyProperties
 * use-case factories in this package. For each request it fetches, left to right, the properties
 * Retrofit service, the property mapper, and the input/output and main-thread schedulers from
 * their providers. It passes them to the module's providePropertiesApi and throws
 * NullPointerException if the module returns null. No result is kept here, so sharing depends on
 * the providers and the module.
 */
package sd.aqar.properties.list.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

import sd.aqar.data.properties.PropertiesRetrofitService;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.domain.properties.PropertiesApi;

public final class PropertyRepositoryFactory implements Factory {
    /**
     * Constant true, which skips every null guard in the constructor.
     */
    private static final boolean $assertionsOff = true;
    private final PropertyListModule module;
    private final Provider<PropertiesRetrofitService> propertiesServiceProvider;
    private final Provider<PropertyMapper> propertyMapperProvider;
    /**
     * The io and main Scheduler providers share a type, and only their position in the constructor
     * and in create distinguishes them. Swapping them still compiles but exchanges the threads the
     * repository is given.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;

    @Override
    public Object get() {
        return providePropertyRepository();
    }

    public PropertyRepositoryFactory(PropertyListModule module,
                                     Provider<PropertiesRetrofitService> propertiesServiceProvider, Provider<PropertyMapper> propertyMapperProvider,
                                     Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        if (!$assertionsOff) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
        if (!$assertionsOff) {
            if (propertiesServiceProvider == null) {
                throw new AssertionError();
            }
        }
        this.propertiesServiceProvider = propertiesServiceProvider;
        if (!$assertionsOff) {
            if (propertyMapperProvider == null) {
                throw new AssertionError();
            }
        }
        this.propertyMapperProvider = propertyMapperProvider;
        if (!$assertionsOff) {
            if (ioSchedulerProvider == null) {
                throw new AssertionError();
            }
        }
        this.ioSchedulerProvider = ioSchedulerProvider;
        if (!$assertionsOff) {
            if (mainSchedulerProvider == null) {
                throw new AssertionError();
            }
        }
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    /**
     * Because arguments are evaluated in order, an exception from propertiesServiceProvider
     * prevents the mapper and both schedulers from being requested.
     */
    public PropertiesApi providePropertyRepository() {
        return Preconditions.checkNotNull(
                this.module.providePropertiesApi(this.propertiesServiceProvider.get(),
                        this.propertyMapperProvider.get(), this.ioSchedulerProvider.get(),
                        this.mainSchedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Parameters mirror the constructor exactly; keep the io scheduler before the main one.
     */
    public static Factory<PropertiesApi> create(PropertyListModule module,
                                                Provider<PropertiesRetrofitService> propertiesServiceProvider, Provider<PropertyMapper> propertyMapperProvider,
                                                Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new PropertyRepositoryFactory(module, propertiesServiceProvider, propertyMapperProvider, ioSchedulerProvider,
                mainSchedulerProvider);
    }
}
