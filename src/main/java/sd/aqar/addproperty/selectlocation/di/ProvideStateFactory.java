/*
 * Supplies a StateRealmObjectMapper to Dagger by calling SelectLocationModule.provideStateMapper
 * each time get or provide runs, with no caching. create only wraps the constructor.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.data.state.StateRealmObjectMapper;

public final class ProvideStateFactory implements Factory {
    private static final boolean assertionsOff;
    private final SelectLocationModule module;

    static {
        assertionsOff = true;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ProvideStateFactory(SelectLocationModule module) {
        if (assertionsOff || module != null) {
            this.module = module;
        } else {
            throw new AssertionError();
        }
    }

    public StateRealmObjectMapper provide() {
        // A null from the module is turned into a NullPointerException carrying this message
        // rather than being handed to the caller.
        return Preconditions.checkNotNull(this.module.provideStateMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StateRealmObjectMapper> create(SelectLocationModule module) {
        return new ProvideStateFactory(module);
    }
}
