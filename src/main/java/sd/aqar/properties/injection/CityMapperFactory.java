/*
 * Exposes PersistenceModule.provideCityMapper to Dagger. Each get calls the module again, which
 * builds a new CityRealmObjectMapper, and a null result is rejected.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.data.city.CityRealmObjectMapper;

public final class CityMapperFactory implements Factory {

  @Override
  public Object get() {
    return provideCityMapper();
  }

  private final PersistenceModule module;

  public CityMapperFactory(PersistenceModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public CityRealmObjectMapper provideCityMapper() {
    return Preconditions.checkNotNull(module.provideCityMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityRealmObjectMapper> create(PersistenceModule module) {
    return new CityMapperFactory(module);
  }
}
