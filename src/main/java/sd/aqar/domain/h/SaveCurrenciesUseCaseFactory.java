package sd.aqar.domain.h;

/**
 * Every get() builds a new CurrencyRepository2 around whatever the provider returns at that
 * moment; nothing is cached.
 */
public final class SaveCurrenciesUseCaseFactory implements dagger.internal.Factory<CurrencyRepository2> {
	@Override
	public CurrencyRepository2 get() {
		return createUseCase();
	}

	public SaveCurrenciesUseCaseFactory(javax.inject.Provider<CurrencyRepository> provider) {
		// This check runs only when assertions are enabled.
		assert provider != null;
		this.provider = provider;
	}

	public CurrencyRepository2 createUseCase() {
		return new CurrencyRepository2(provider.get());
	}


	public static dagger.internal.Factory<CurrencyRepository2> create(javax.inject.Provider<CurrencyRepository> provider) {
		return new SaveCurrenciesUseCaseFactory(provider);
	}

	private final javax.inject.Provider<CurrencyRepository> provider;
}
