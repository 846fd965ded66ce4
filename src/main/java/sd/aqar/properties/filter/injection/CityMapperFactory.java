/*
 * Supplies the CityRealmObjectMapper from FilterModule.provideCityMapper. It needs no other
 * inputs, and a null from the module ends in NullPointerException.
 */
package sd.aqar.properties.filter.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.aqar.data.city.CityRealmObjectMapper;

public final class CityMapperFactory implements Factory<CityRealmObjectMapper> {
  private final FilterModule module;

  public CityMapperFactory(FilterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CityRealmObjectMapper get() {  
    CityRealmObjectMapper provided = module.provideCityMapper();
    // The module creates a new mapper on each call; single-instance behaviour comes from the
    // caller's caching wrapper.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityRealmObjectMapper> create(FilterModule module) {  
    return new CityMapperFactory(module);
  }
}
