package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.logout.LogoutApi2;
import sd.aqar.domain.logout.LogoutClient;

/**
 * Adapts provideLogoutUseCase to a Factory. Each get() builds a new LogoutClient from the API
 * provider's current value.
 */
public final class ProvideLogoutUseCaseFactory implements Factory<LogoutClient> {
    private static final boolean $assertionsOff;

    private final MainActivityModule module;
    private final Provider<LogoutApi2> logoutApiProvider;

    static {
        $assertionsOff = true;
    }


    public ProvideLogoutUseCaseFactory(MainActivityModule module, Provider<LogoutApi2> logoutApiProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && logoutApiProvider == null) {
            throw new AssertionError();
        }
        this.logoutApiProvider = logoutApiProvider;
    }

    @Override
    public LogoutClient get() {
        // A null from the module becomes NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideLogoutUseCase(logoutApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LogoutClient> create(MainActivityModule module,
            Provider<LogoutApi2> logoutApiProvider) {
        return new ProvideLogoutUseCaseFactory(module, logoutApiProvider);
    }
}
