/*
 * Builds the CityRepository2 used by the city use case. It pulls a Realm and a
 * CityRealmObjectMapper from its providers and passes both to FilterModule.provideCityRepository,
 * which returns a CityDao. A null result throws NullPointerException with a fixed message.
 */
package sd.aqar.properties.filter.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;

import javax.inject.Provider;

import sd.aqar.data.city.CityRealmObjectMapper;
import sd.aqar.domain.cities.CityRepository2;

public final class CityRepositoryFactory implements Factory<CityRepository2> {
  private final FilterModule module;

  private final Provider<Realm> realmProvider;

  /**
   * Mapper provider; the component passes its cached cityMapper here, so the repository and any
   * other consumer share one mapper.
   */
  private final Provider<CityRealmObjectMapper> cityMapperProvider;

  public CityRepositoryFactory(
      FilterModule module, 
      Provider<Realm> realmProvider, 
      Provider<CityRealmObjectMapper> cityMapperProvider) {  
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert cityMapperProvider != null;
    this.cityMapperProvider = cityMapperProvider;
  }

  @Override
  public CityRepository2 get() {  
    // The Realm is fetched first, then the mapper, following left-to-right argument evaluation and
    // the module's parameter order.
    CityRepository2 provided = module.provideCityRepository(realmProvider.get(), cityMapperProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityRepository2> create(
      FilterModule module, 
      Provider<Realm> realmProvider, 
      Provider<CityRealmObjectMapper> cityMapperProvider) {  
    // Factory method the component calls with its own Realm and mapper providers.
    return new CityRepositoryFactory(module, realmProvider, cityMapperProvider);
  }
}
