/*
 * Dagger factory that builds a CurrencyRepository2 around whatever CurrencyRepository the provider
 * supplies.
 */
package sd.aqar.domain.currencies;

public final class CurrencyRepositoryFactory implements dagger.internal.Factory<CurrencyRepository2> {
	@Override
	public CurrencyRepository2 get() {
		// No caching here: each call makes a new CurrencyRepository2 and asks the provider again.
		return createUseCase();
	}

	public CurrencyRepositoryFactory(javax.inject.Provider<CurrencyRepository> provider) {
		// Java assert, active only with assertions enabled.
		assert provider != null;
		this.provider = provider;
	}

	public CurrencyRepository2 createUseCase() {
		return new CurrencyRepository2(provider.get());
	}


	public static dagger.internal.Factory<CurrencyRepository2> create(javax.inject.Provider<CurrencyRepository> provider) {
		return new CurrencyRepositoryFactory(provider);
	}

	private final javax.inject.Provider<CurrencyRepository> provider;
}
