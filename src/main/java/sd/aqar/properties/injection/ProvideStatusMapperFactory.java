/*
 * Dagger factory that returns PersistenceModule.provideStatusMapper() as the
 * StatusRealmObjectMapper binding, with one module call per get.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.data.status.StatusRealmObjectMapper;

public final class ProvideStatusMapperFactory implements Factory<StatusRealmObjectMapper> {
    /**
     * Its true value means a null module is stored without error.
     */
    private static final boolean $assertionsOff;

    private final PersistenceModule module;

    static {
        $assertionsOff = true;
    }


    public ProvideStatusMapperFactory(PersistenceModule module) {
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public StatusRealmObjectMapper get() {
        // No result is kept between calls, and a null from the module throws NullPointerException.
        return Preconditions.checkNotNull(module.provideStatusMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StatusRealmObjectMapper> create(PersistenceModule module) {
        return new ProvideStatusMapperFactory(module);
    }
}
