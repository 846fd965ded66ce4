/*
 * Dagger factory whose only input is PersistenceModule; every get calls provideSizeUnitMapper and
 * returns the resulting SizeUnitRealmObjectMapper.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.data.sizeunit.SizeUnitRealmObjectMapper;

public final class ProvideSizeUnitMapperFactory implements Factory<SizeUnitRealmObjectMapper> {
    /**
     * True, so the module null guard is skipped.
     */
    private static final boolean $assertionsOff;

    private final PersistenceModule module;

    static {
        $assertionsOff = true;
    }


    public ProvideSizeUnitMapperFactory(PersistenceModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public SizeUnitRealmObjectMapper get() {
        // This class does no caching, so each get asks the module again. A null from the module
        // becomes a NullPointerException.
        return Preconditions.checkNotNull(module.provideSizeUnitMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SizeUnitRealmObjectMapper> create(PersistenceModule module) {
        return new ProvideSizeUnitMapperFactory(module);
    }
}
