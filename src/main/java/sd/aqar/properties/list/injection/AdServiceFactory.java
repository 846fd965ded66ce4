/*
 * Turns the shared Retrofit instance into the ad-specific Retrofit service through the module,
 * once per call to get, with no caching here. A null from the module becomes a
 * NullPointerException carrying the standard message.
 */
package sd.aqar.properties.list.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.ad.AdRetrofitService;

public final class AdServiceFactory implements Factory {
    /**
     * A true constant, so the constructor's AssertionError branches never run and nulls are stored
     * as given.
     */
    private static final boolean $assertionsOff = true;
    private final PropertyListModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        return provideAdService();
    }

    public AdServiceFactory(PropertyListModule module, Provider<Retrofit> retrofitProvider) {
        if (!$assertionsOff) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
        if (!$assertionsOff) {
            if (retrofitProvider == null) {
                throw new AssertionError();
            }
        }
        this.retrofitProvider = retrofitProvider;
    }

    public AdRetrofitService provideAdService() {
        return Preconditions.checkNotNull(this.module.provideAdService(this.retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns the raw class under the typed Factory interface, so callers receive
     * AdRetrofitService without a cast.
     */
    public static Factory<AdRetrofitService> create(PropertyListModule module,
                                                    Provider<Retrofit> retrofitProvider) {
        return new AdServiceFactory(module, retrofitProvider);
    }
}
