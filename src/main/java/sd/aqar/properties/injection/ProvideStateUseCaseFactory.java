/*
 * Dagger factory for StateStore: get passes a Realm and a StateRealmObjectMapper, each taken from
 * its own provider, to PersistenceModule.provideStateDao. Nothing is cached here, so every get
 * makes a fresh module call with freshly fetched inputs.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.data.state.StateRealmObjectMapper;
import sd.aqar.domain.states.StateStore;

public final class ProvideStateUseCaseFactory implements Factory<StateStore> {
    /**
     * Set to true, so the module, Realm and mapper guards never fire.
     */
    private static final boolean $assertionsOff;

    private final PersistenceModule module;
    private final Provider<io.realm.Realm> realmProvider;
    private final Provider<StateRealmObjectMapper> stateProvider;

    static {
        $assertionsOff = true;
    }


    public ProvideStateUseCaseFactory(PersistenceModule module,
            Provider<io.realm.Realm> realmProvider,
            Provider<StateRealmObjectMapper> stateProvider) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsOff && realmProvider == null) {
            throw new AssertionError();
        }
        this.realmProvider = realmProvider;
        if (!$assertionsOff && stateProvider == null) {
            throw new AssertionError();
        }
        this.stateProvider = stateProvider;
    }

    @Override
    public StateStore get() {
        // The Realm is fetched before the mapper because arguments evaluate left to right. A null
        // StateStore becomes a NullPointerException.
        return Preconditions.checkNotNull(module.provideStateDao(realmProvider.get(), stateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StateStore> create(PersistenceModule module,
            Provider<io.realm.Realm> realmProvider,
            Provider<StateRealmObjectMapper> stateProvider) {
        return new ProvideStateUseCaseFactory(module, realmProvider, stateProvider);
    }
}
