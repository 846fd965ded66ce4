/*
 * Dagger factory that builds a CategoryRepository2 around whatever CategoryRepository the provider
 * supplies.
 */
package sd.aqar.domain.categories;

public final class CategoryRepository2Factory implements dagger.internal.Factory<CategoryRepository2> {
	@Override
	public CategoryRepository2 get() {
		// No caching here: each call makes a new CategoryRepository2 and asks the provider again.
		return createUseCase();
	}

	public CategoryRepository2Factory(javax.inject.Provider<CategoryRepository> provider) {
		// Java assert, active only with assertions enabled.
		assert provider != null;
		this.provider = provider;
	}

	public CategoryRepository2 createUseCase() {
		return new CategoryRepository2(provider.get());
	}

	public static dagger.internal.Factory<CategoryRepository2> create(javax.inject.Provider<CategoryRepository> provider) {
		return new CategoryRepository2Factory(provider);
	}

	private final javax.inject.Provider<CategoryRepository> provider;
}
