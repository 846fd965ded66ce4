/*
 * Supplies the LookupApi that every lookup provider reads: get() takes an AssetManager from the
 * held provider and wraps it in a LookupsDao through LookupsModule.provideLookupsDao.
 */
package sd.aqar.lookups.injection;

import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.lookups.LookupApi;

public final class LookupsDataSourceFactory implements Factory<LookupApi> {
	private final Provider<AssetManager> provider;

	public LookupsDataSourceFactory(Provider<AssetManager> provider) {
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public LookupApi get() {
		// Null results throw NullPointerException; because the component memoizes this factory,
		// one LookupsDao serves all lookups.
		return Preconditions.checkNotNull(
			LookupsModule.provideLookupsDao(provider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<LookupApi> create(Provider<AssetManager> provider) {
		return new LookupsDataSourceFactory(provider);
	}
}
