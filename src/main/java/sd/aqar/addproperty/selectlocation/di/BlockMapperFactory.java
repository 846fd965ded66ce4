/*
 * Hands out the BlockRealmObjectMapper from SelectLocationModule.provideBlockMapper and turns a
 * null result into a NullPointerException with the given message.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.data.block.BlockRealmObjectMapper;

public final class BlockMapperFactory implements Factory<BlockRealmObjectMapper> {
    /**
     * Always true, so the constructor's null check never runs, and a null module fails only when
     * get is called.
     */
    private static final boolean assertionsOff = true;
    private final SelectLocationModule module;

    public BlockMapperFactory(SelectLocationModule module) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public BlockRealmObjectMapper get() {
        return Preconditions.checkNotNull(module.provideBlockMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlockRealmObjectMapper> create(SelectLocationModule module) {
        return new BlockMapperFactory(module);
    }
}
