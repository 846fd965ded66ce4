/*
 * Exposes PersistenceModule.provideCategoryMapper to Dagger. Each get makes a new module call,
 * which constructs a new CategoryRealmObjectMapper, and nothing is cached.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.data.category.CategoryRealmObjectMapper;

public final class CategoryMapperFactory implements Factory {

  @Override
  public Object get() {
    return provideCategoryMapper();
  }

  private final PersistenceModule module;

  public CategoryMapperFactory(PersistenceModule module) {
    // Runs only with assertions enabled, so a null module otherwise surfaces on the first get.
    assert module != null;
    this.module = module;
  }

  public CategoryRealmObjectMapper provideCategoryMapper() {
    return Preconditions.checkNotNull(module.provideCategoryMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryRealmObjectMapper> create(PersistenceModule module) {
    return new CategoryMapperFactory(module);
  }
}
