/*
 * Dagger factory that turns a LogoutService into a LogoutRepository through
 * MainActivityModule.provideLogoutApi. The component creates it with create and wraps it in
 * DoubleCheck, so get normally runs once per component.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.data.logout.LogoutService;
import sd.aqar.domain.logout.LogoutRepository;

public final class ProvideLogoutApiFactory implements Factory<LogoutRepository> {
    /**
     * Always true, so the constructor's null guards never throw and null arguments are stored as
     * given.
     */
    private static final boolean $assertionsOff;

    private final MainActivityModule module;
    private final Provider<LogoutService> retrofitServiceProvider;

    static {
        $assertionsOff = true;
    }


    public ProvideLogoutApiFactory(MainActivityModule module,
            Provider<LogoutService> retrofitServiceProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && retrofitServiceProvider == null) {
            throw new AssertionError();
        }
        this.retrofitServiceProvider = retrofitServiceProvider;
    }

    @Override
    public LogoutRepository get() {
        // Each call fetches the service first and then asks the module. A null result throws
        // NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.provideLogoutApi(retrofitServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LogoutRepository> create(MainActivityModule module,
            Provider<LogoutService> retrofitServiceProvider) {
        return new ProvideLogoutApiFactory(module, retrofitServiceProvider);
    }
}
