/*
 * Builds a StateStore for Dagger. On each provide it pulls a Realm and a StateRealmObjectMapper
 * from their Providers and passes them to SelectLocationModule.provideStateRepository. get
 * delegates to provide and create wraps the constructor. Nothing is cached, so each request
 * reaches the module again.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

import sd.aqar.data.state.StateRealmObjectMapper;
import sd.aqar.domain.states.StateStore;

public final class ProvideStateUseCaseFactory implements Factory {
    private static final boolean assertionsOff;
    private final SelectLocationModule module;
    private final Provider<StateRealmObjectMapper> stateProvider;
    private final Provider<Realm> realmProvider;

    static {
        assertionsOff = true;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ProvideStateUseCaseFactory(SelectLocationModule module, Provider<Realm> realmProvider, Provider<StateRealmObjectMapper> stateProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        // Because assertionsOff is true, the nested checks always fall through to the assignments
        // and the return, and the AssertionError branches are not reached.
        if (assertionsOff || realmProvider != null) {
            this.realmProvider = realmProvider;
            if (assertionsOff || stateProvider != null) {
                this.stateProvider = stateProvider;
                return;
            }
            throw new AssertionError();
        } else {
            throw new AssertionError();
        }
    }

    public StateStore provide() {
        // The Realm provider is read before the mapper provider, matching the module's parameter
        // order. A null result raises NullPointerException with the given message.
        return Preconditions.checkNotNull(this.module.provideStateRepository(this.realmProvider.get(), this.stateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StateStore> create(SelectLocationModule module, Provider<Realm> realmProvider, Provider<StateRealmObjectMapper> stateProvider) {
        return new ProvideStateUseCaseFactory(module, realmProvider, stateProvider);
    }
}
