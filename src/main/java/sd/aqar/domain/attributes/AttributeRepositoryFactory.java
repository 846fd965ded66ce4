/*
 * Dagger factory that builds an AttributeRepository2 around whatever AttributeRepository the
 * provider supplies.
 */
package sd.aqar.domain.attributes;

public final class AttributeRepositoryFactory implements dagger.internal.Factory<AttributeRepository2> {
	@Override
	public AttributeRepository2 get() {
		// No caching here: each call makes a new AttributeRepository2 and asks the provider again.
		return createUseCase();
	}

	public AttributeRepositoryFactory(javax.inject.Provider<AttributeRepository> provider) {
		// Java assert, active only with assertions enabled.
		assert provider != null;
		this.provider = provider;
	}

	public AttributeRepository2 createUseCase() {
		return new AttributeRepository2(provider.get());
	}

	public static dagger.internal.Factory<AttributeRepository2> create(javax.inject.Provider<AttributeRepository> provider) {
		return new AttributeRepositoryFactory(provider);
	}

	private final javax.inject.Provider<AttributeRepository> provider;
}
