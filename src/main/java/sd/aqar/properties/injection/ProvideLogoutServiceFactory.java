/*
 * Dagger factory that produces the LogoutService from Retrofit via
 * MainActivityModule.provideLogoutService. The component wraps it in DoubleCheck, so the service
 * is built once and shared with the LogoutRepository factory.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.aqar.data.logout.LogoutService;

public final class ProvideLogoutServiceFactory implements Factory<LogoutService> {
    /**
     * Being true, it disables both constructor null guards.
     */
    private static final boolean $assertionsOff;

    private final MainActivityModule module;
    private final Provider<Retrofit> retrofitProvider;

    static {
        $assertionsOff = true;
    }


    public ProvideLogoutServiceFactory(MainActivityModule module, Provider<Retrofit> retrofitProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && retrofitProvider == null) {
            throw new AssertionError();
        }
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LogoutService get() {
        // Pulls a Retrofit from the provider on each call. The module must not return null, or
        // checkNotNull throws.
        return Preconditions.checkNotNull(module.provideLogoutService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LogoutService> create(MainActivityModule module,
            Provider<Retrofit> retrofitProvider) {
        return new ProvideLogoutServiceFactory(module, retrofitProvider);
    }
}
