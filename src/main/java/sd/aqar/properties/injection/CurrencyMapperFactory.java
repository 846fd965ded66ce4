/*
 * Exposes PersistenceModule.provideCurrencyMapper to Dagger. Each get makes a fresh module call
 * that constructs a new CurrencyRealmObjectMapper, and a null result is rejected.
 */
package sd.aqar.properties.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sd.aqar.data.currency.CurrencyRealmObjectMapper;

public final class CurrencyMapperFactory implements Factory {

  @Override
  public Object get() {
    return provideCurrencyMapper();
  }

  private final PersistenceModule module;

  public CurrencyMapperFactory(PersistenceModule module) {
    // Checked only with assertions on.
    assert module != null;
    this.module = module;
  }

  public CurrencyRealmObjectMapper provideCurrencyMapper() {
    return Preconditions.checkNotNull(module.provideCurrencyMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrencyRealmObjectMapper> create(PersistenceModule module) {
    return new CurrencyMapperFactory(module);
  }
}
