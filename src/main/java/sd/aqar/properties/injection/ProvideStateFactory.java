/*
 * Dagger factory that returns PersistenceModule.provideStateStore() as the StateRealmObjectMapper
 * binding, making one module call per get.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.data.state.StateRealmObjectMapper;

public final class ProvideStateFactory implements Factory<StateRealmObjectMapper> {
    /**
     * Its true value turns off the constructor's module check.
     */
    private static final boolean $assertionsOff;

    private final PersistenceModule module;

    static {
        $assertionsOff = true;
    }


    public ProvideStateFactory(PersistenceModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public StateRealmObjectMapper get() {
        // The module's result must be non-null; otherwise checkNotNull throws with the message
        // given.
        return Preconditions.checkNotNull(module.provideStateStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StateRealmObjectMapper> create(PersistenceModule module) {
        return new ProvideStateFactory(module);
    }
}
