/*
 * Returns the CityRealmObjectMapper made by SelectLocationModule.provideCityMapper and throws a
 * NullPointerException with the given message if the module returns null.
 */
package sd.aqar.addproperty.selectlocation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.data.city.CityRealmObjectMapper;

public final class CityMapperFactory implements Factory<CityRealmObjectMapper> {
    /**
     * Always true, so the constructor never checks the module; a null one fails in get.
     */
    private static final boolean assertionsOff = true;
    private final SelectLocationModule module;

    public CityMapperFactory(SelectLocationModule module) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public CityRealmObjectMapper get() {
        return Preconditions.checkNotNull(module.provideCityMapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CityRealmObjectMapper> create(SelectLocationModule module) {
        return new CityMapperFactory(module);
    }
}
