/*
 * Produces a listing service by feeding the module four provider results: a Retrofit ad service, a
 * property mapper, and two RxJava schedulers, one for input/output work and one for the main
 * thread. Each request pulls all four afresh and rejects a null result from the module. The create
 * method is the typed entry point, and the constructor only stores the providers.
 */
package sd.aqar.properties.list.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

import sd.aqar.data.ad.AdRetrofitService;
import sd.aqar.data.properties.PropertyMapper;
import sd.aqar.domain.listings.ListingService;

public final class AdRepositoryFactory implements Factory {
    /**
     * Always true, so none of the null checks in the constructor below ever runs.
     */
    private static final boolean $assertionsOff = true;
    private final PropertyListModule module;
    private final Provider<AdRetrofitService> adServiceProvider;
    private final Provider<PropertyMapper> propertyMapperProvider;
    /**
     * The two Scheduler providers share one type, so only their position tells them apart;
     * swapping ioSchedulerProvider and mainSchedulerProvider in a call to create would still
     * compile.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;

    @Override
    public Object get() {
        return provideAdRepository();
    }

    public AdRepositoryFactory(PropertyListModule module,
                               Provider<AdRetrofitService> adServiceProvider, Provider<PropertyMapper> propertyMapperProvider,
                               Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        if (!$assertionsOff) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
        if (!$assertionsOff) {
            if (adServiceProvider == null) {
                throw new AssertionError();
            }
        }
        this.adServiceProvider = adServiceProvider;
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
     * Java evaluates the four provider calls left to right before the module call, so an exception
     * from adServiceProvider stops the mapper and both schedulers from being fetched.
     */
    public ListingService provideAdRepository() {
        return Preconditions.checkNotNull(this.module.provideAdRepository(this.adServiceProvider.get(),
                this.propertyMapperProvider.get(), this.ioSchedulerProvider.get(),
                this.mainSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Arguments must follow the constructor's order, with the io scheduler before the main one.
     */
    public static Factory<ListingService> create(PropertyListModule module,
                                                 Provider<AdRetrofitService> adServiceProvider, Provider<PropertyMapper> propertyMapperProvider,
                                                 Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        return new AdRepositoryFactory(module, adServiceProvider, propertyMapperProvider, ioSchedulerProvider,
                mainSchedulerProvider);
    }
}
