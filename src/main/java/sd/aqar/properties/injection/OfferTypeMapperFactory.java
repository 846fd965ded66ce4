/*
 * Exposes PersistenceModule.provideOfferTypeMapper to Dagger. Each get calls the module again,
 * which constructs a new OfferTypeRealmObjectMapper, and a null result is rejected with
 * NullPointerException.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.data.offertype.OfferTypeRealmObjectMapper;

public final class OfferTypeMapperFactory implements Factory {

  @Override
  public Object get() {
    return provideOfferTypeMapper();
  }

  private final PersistenceModule module;

  public OfferTypeMapperFactory(PersistenceModule module) {
    // Active only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public OfferTypeRealmObjectMapper provideOfferTypeMapper() {
    return Preconditions.checkNotNull(module.provideOfferTypeMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfferTypeRealmObjectMapper> create(PersistenceModule module) {
    return new OfferTypeMapperFactory(module);
  }
}
