/*
 * Bridges Dagger to PersistenceModule.provideCityDao, which builds a CityDao over a Realm and a
 * CityRealmObjectMapper and returns it typed as CityRepository2. The factory owns only its three
 * constructor references; everything else comes from the providers at call time.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;
import sd.aqar.data.city.CityRealmObjectMapper;
import sd.aqar.domain.cities.CityRepository2;

/**
 * Builds a CityRepository2 from PersistenceModule. It takes a Realm and a mapper from their
 * providers on every call and caches nothing.
 */
public final class CityDaoFactory implements Factory {

  @Override
  public Object get() {
    return provideCityDao();
  }

  private final PersistenceModule module;

  private final Provider<Realm> realmProvider;

  private final Provider<CityRealmObjectMapper> mapperProvider;

  public CityDaoFactory(
      PersistenceModule module,
      Provider<Realm> realmProvider,
      Provider<CityRealmObjectMapper> mapperProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public CityRepository2 provideCityDao() {
    // Argument order matches the module signature, Realm first and then mapper.
    // Preconditions.checkNotNull raises NullPointerException with this message if the module ever
    // returns null.
    return Preconditions.checkNotNull(module.provideCityDao(realmProvider.get(), mapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityRepository2> create(
      PersistenceModule module,
      Provider<Realm> realmProvider,
      Provider<CityRealmObjectMapper> mapperProvider) {
    return new CityDaoFactory(module, realmProvider, mapperProvider);
  }
}
