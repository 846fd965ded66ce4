/*
 * Supplies the properties Retrofit service by handing the Retrofit instance from its provider to
 * the module's providePropertiesService. The constructor only stores the module and the provider.
 * Each get call then reaches providePropertiesService, which fetches Retrofit again and rejects a
 * null result.
 */
package sd.aqar.properties.list.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.properties.PropertiesRetrofitService;

public final class PropertiesServiceFactory implements Factory {
    /**
     * Fixed at true, which keeps the constructor's null guards from ever firing.
     */
    private static final boolean $assertionsOff = true;
    private final PropertyListModule module;
    private final Provider<Retrofit> retrofitProvider;

    public PropertiesServiceFactory(PropertyListModule module,
                                    Provider<Retrofit> retrofitProvider) {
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

    public PropertiesRetrofitService providePropertiesService() {
        return Preconditions
                .checkNotNull(this.module.providePropertiesService(this.retrofitProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PropertiesRetrofitService> create(PropertyListModule module,
                                                            Provider<Retrofit> retrofitProvider) {
        return new PropertiesServiceFactory(module, retrofitProvider);
    }

    /**
     * Declared last but is the Factory entry point; it returns the service as Object because the
     * class implements the raw Factory type.
     */
    @Override
    public Object get() {
        return providePropertiesService();
    }
}
