/*
 * Hands Dagger the AmenityRealmObjectMapper produced by PersistenceModule.provideAmenityMapper,
 * making one new module call per get with no caching here.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.data.amenity.AmenityRealmObjectMapper;

public final class AmenityMapperFactory implements Factory {

  @Override
  public Object get() {
    return provideAmenityMapper();
  }

  private final PersistenceModule module;

  public AmenityMapperFactory(PersistenceModule module) {
    assert module != null;
    this.module = module;
  }

  public AmenityRealmObjectMapper provideAmenityMapper() {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // instead of passing null on to dependents.
    return Preconditions.checkNotNull(module.provideAmenityMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmenityRealmObjectMapper> create(PersistenceModule module) {
    return new AmenityMapperFactory(module);
  }
}
