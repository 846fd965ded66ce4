/*
 * Wraps PersistenceModule.provideAttributeMapper as a Dagger Factory. get and
 * provideAttributeMapper both call the module anew, so each call yields whatever the module
 * returns, which is a new mapper.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.data.attribute.mapper.AttributeRealmObjectMapper;

public final class AttributeMapperFactory implements Factory {

  @Override
  public Object get() {
    return provideAttributeMapper();
  }

  private final PersistenceModule module;

  public AttributeMapperFactory(PersistenceModule module) {
    // Checked only when assertions are enabled; the module must be non-null before get is used.
    assert module != null;
    this.module = module;
  }

  public AttributeRealmObjectMapper provideAttributeMapper() {
    return Preconditions.checkNotNull(module.provideAttributeMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AttributeRealmObjectMapper> create(PersistenceModule module) {
    return new AttributeMapperFactory(module);
  }
}
