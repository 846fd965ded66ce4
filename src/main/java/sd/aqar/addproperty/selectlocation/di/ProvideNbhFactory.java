/*
 * Supplies a NeighborhoodRealmObjectMapper to Dagger by calling
 * SelectLocationModule.provideNeighborhoodMapper on each get or provide call. create only wraps
 * the constructor, and nothing is cached between calls.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.data.nbh.NeighborhoodRealmObjectMapper;

public final class ProvideNbhFactory implements Factory {
    private static final boolean assertionsOff;
    private final SelectLocationModule module;

    static {
        assertionsOff = true;
    }

    @Override
    public Object get() {
        return provide();
    }

    public ProvideNbhFactory(SelectLocationModule module) {
        // assertionsOff is always true here, so module is stored even when null, and a null module
        // only fails later, in provide.
        if (assertionsOff || module != null) {
            this.module = module;
        } else {
            throw new AssertionError();
        }
    }

    public NeighborhoodRealmObjectMapper provide() {
        return Preconditions.checkNotNull(this.module.provideNeighborhoodMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NeighborhoodRealmObjectMapper> create(SelectLocationModule module) {
        return new ProvideNbhFactory(module);
    }
}
