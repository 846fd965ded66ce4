/*
 * Supplies AttributeRepository instances by asking PersistenceModule.provideAttributeDao, which
 * builds an AttributeLookupDao from a Realm and an AttributeRealmObjectMapper. Both dependencies
 * are fetched from their providers on every get, so nothing is kept between calls beyond the three
 * references set in the constructor.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;
import sd.aqar.data.attribute.mapper.AttributeRealmObjectMapper;
import sd.aqar.domain.attributes.AttributeRepository;

public final class AttributeDaoFactory implements Factory {

  @Override
  public Object get() {
    return provideAttributeDao();
  }

  private final PersistenceModule module;

  private final Provider<Realm> realmProvider;

  private final Provider<AttributeRealmObjectMapper> mapperProvider;

  public AttributeDaoFactory(
      PersistenceModule module,
      Provider<Realm> realmProvider,
      Provider<AttributeRealmObjectMapper> mapperProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public AttributeRepository provideAttributeDao() {
    // The Realm is fetched before the mapper because Java evaluates arguments left to right; a
    // null result raises NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideAttributeDao(realmProvider.get(), mapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AttributeRepository> create(
      PersistenceModule module,
      Provider<Realm> realmProvider,
      Provider<AttributeRealmObjectMapper> mapperProvider) {
    return new AttributeDaoFactory(module, realmProvider, mapperProvider);
  }
}
