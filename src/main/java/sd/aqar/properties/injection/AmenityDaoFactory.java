/*
 * Supplies AmenityService instances to Dagger by delegating to
 * PersistenceModule.provideAmenityDao. Each get call pulls a Realm and an AmenityRealmObjectMapper
 * from the two providers, passes them to the module and rejects a null result. Whether instances
 * are shared therefore depends on those providers and on the module.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;
import sd.aqar.data.amenity.AmenityRealmObjectMapper;
import sd.aqar.domain.amenities.AmenityService;

public final class AmenityDaoFactory implements Factory {

  @Override
  public Object get() {
    return provideAmenityDao();
  }

  private final PersistenceModule module;

  private final Provider<Realm> realmProvider;

  private final Provider<AmenityRealmObjectMapper> mapperProvider;

  public AmenityDaoFactory(
      PersistenceModule module,
      Provider<Realm> realmProvider,
      Provider<AmenityRealmObjectMapper> mapperProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, when get first uses it.
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public AmenityService provideAmenityDao() {
    return Preconditions.checkNotNull(module.provideAmenityDao(realmProvider.get(), mapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmenityService> create(
      PersistenceModule module,
      Provider<Realm> realmProvider,
      Provider<AmenityRealmObjectMapper> mapperProvider) {
    return new AmenityDaoFactory(module, realmProvider, mapperProvider);
  }
}
