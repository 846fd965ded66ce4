/*
 * Dagger factory that builds a CityRepository3 around the CityRepository2 supplied by its
 * provider.
 */
package sd.aqar.domain.cities;

public final class CitySyncerFactory implements dagger.internal.Factory<CityRepository3> {
	@Override
	public CityRepository3 get() {
		return createUseCase();
	}

	public CitySyncerFactory(javax.inject.Provider<CityRepository2> provider) {
		// Checked only when assertions are enabled at run time.
		assert provider != null;
		this.provider = provider;
	}

	/**
	 * Each call builds a new instance from a fresh provider.get(); nothing is cached.
	 */
	public CityRepository3 createUseCase() {
		return new CityRepository3(provider.get());
	}

	public static dagger.internal.Factory<CityRepository3> create(javax.inject.Provider<CityRepository2> provider) {
		return new CitySyncerFactory(provider);
	}

	private final javax.inject.Provider<CityRepository2> provider;
}
