/*
 * Dagger factory for StatusRepository: get takes a Realm and a StatusRealmObjectMapper from their
 * providers and passes both to PersistenceModule.provideStatusDao. The factory keeps no state
 * beyond its three references, so each get performs the whole lookup again.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.data.status.StatusRealmObjectMapper;
import sd.aqar.domain.statuses.StatusRepository;

public final class ProvideStatusUseCaseFactory implements Factory<StatusRepository> {
    /**
     * Fixed at true, so the three constructor null guards are skipped.
     */
    private static final boolean $assertionsOff;

    private final PersistenceModule module;
    private final Provider<io.realm.Realm> realmProvider;
    private final Provider<StatusRealmObjectMapper> statusMapperProvider;

    static {
        $assertionsOff = true;
    }


    public ProvideStatusUseCaseFactory(PersistenceModule module,
            Provider<io.realm.Realm> realmProvider,
            Provider<StatusRealmObjectMapper> statusMapperProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && realmProvider == null) {
            throw new AssertionError();
        }
        this.realmProvider = realmProvider;
        if (!$assertionsOff && statusMapperProvider == null) {
            throw new AssertionError();
        }
        this.statusMapperProvider = statusMapperProvider;
    }

    @Override
    public StatusRepository get() {
        // Arguments are evaluated left to right, so the Realm provider is asked first. A null
        // repository from the module becomes a NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.provideStatusDao(realmProvider.get(), statusMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Forwards to the constructor without calling either provider, so creating the factory never
     * opens a Realm.
     */
    public static Factory<StatusRepository> create(PersistenceModule module,
            Provider<io.realm.Realm> realmProvider,
            Provider<StatusRealmObjectMapper> statusMapperProvider) {
        return new ProvideStatusUseCaseFactory(module, realmProvider, statusMapperProvider);
    }
}
