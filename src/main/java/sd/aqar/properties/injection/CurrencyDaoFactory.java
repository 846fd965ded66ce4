/*
 * Supplies CurrencyRepository instances via PersistenceModule.provideCurrencyDao, which wraps a
 * Realm and a CurrencyRealmObjectMapper in a CurrencyDao. Every get fetches both from their
 * providers and null-checks the module's answer before handing it back.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;
import sd.aqar.data.currency.CurrencyRealmObjectMapper;
import sd.aqar.domain.currencies.CurrencyRepository;

public final class CurrencyDaoFactory implements Factory {

  @Override
  public Object get() {
    return provideCurrencyDao();
  }

  private final PersistenceModule module;

  private final Provider<Realm> realmProvider;

  private final Provider<CurrencyRealmObjectMapper> mapperProvider;

  public CurrencyDaoFactory(
      PersistenceModule module,
      Provider<Realm> realmProvider,
      Provider<CurrencyRealmObjectMapper> mapperProvider) {
    assert module != null;
    this.module = module;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public CurrencyRepository provideCurrencyDao() {
    // Realm is obtained before the mapper; a null from the module becomes a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(module.provideCurrencyDao(realmProvider.get(), mapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrencyRepository> create(
      PersistenceModule module,
      Provider<Realm> realmProvider,
      Provider<CurrencyRealmObjectMapper> mapperProvider) {
    return new CurrencyDaoFactory(module, realmProvider, mapperProvider);
  }
}
