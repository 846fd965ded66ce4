/*
 * Supplies CategoryRepository instances by calling PersistenceModule.provideCategoryDao, which
 * pairs a Realm with a CategoryRealmObjectMapper in a CategoryDao. Both inputs come fresh from
 * their providers on each get, and the result is null-checked before it is returned.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;
import sd.aqar.data.category.CategoryRealmObjectMapper;
import sd.aqar.domain.categories.CategoryRepository;

public final class CategoryDaoFactory implements Factory {

  @Override
  public Object get() {
    return provideCategoryDao();
  }

  private final PersistenceModule module;

  private final Provider<Realm> realmProvider;

  private final Provider<CategoryRealmObjectMapper> mapperProvider;

  public CategoryDaoFactory(
      PersistenceModule module,
      Provider<Realm> realmProvider,
      Provider<CategoryRealmObjectMapper> mapperProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public CategoryRepository provideCategoryDao() {
    // Argument order follows the module signature, Realm then mapper; a null return raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCategoryDao(realmProvider.get(), mapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryRepository> create(
      PersistenceModule module,
      Provider<Realm> realmProvider,
      Provider<CategoryRealmObjectMapper> mapperProvider) {
    return new CategoryDaoFactory(module, realmProvider, mapperProvider);
  }
}
