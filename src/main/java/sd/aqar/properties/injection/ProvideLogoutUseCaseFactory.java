/*
 * Dagger factory for the LogoutClient the presenter uses, built by
 * MainActivityModule.provideLogoutUseCase from the LogoutRepository provider. The component caches
 * its result with DoubleCheck before handing it to the presenter provider.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.logout.LogoutRepository;
import sd.aqar.domain.logout.LogoutClient;

public final class ProvideLogoutUseCaseFactory implements Factory<LogoutClient> {
    /**
     * Because this is true, a null module or provider passes the constructor unchecked.
     */
    private static final boolean $assertionsOff;

    private final MainActivityModule module;
    private final Provider<LogoutRepository> logoutApiProvider;

    static {
        $assertionsOff = true;
    }


    public ProvideLogoutUseCaseFactory(MainActivityModule module, Provider<LogoutRepository> logoutApiProvider) {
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
        // Gets the repository, builds the client through the module, and rejects a null result
        // with a NullPointerException.
        return Preconditions.checkNotNull(module.provideLogoutUseCase(logoutApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LogoutClient> create(MainActivityModule module,
            Provider<LogoutRepository> logoutApiProvider) {
        return new ProvideLogoutUseCaseFactory(module, logoutApiProvider);
    }
}
