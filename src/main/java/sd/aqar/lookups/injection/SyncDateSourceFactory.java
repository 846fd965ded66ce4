package sd.aqar.lookups.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import sd.aqar.domain.syncdate.SyncApi;

/**
 * Each get() asks the provider for Realm again and wraps it in a new SyncDateDao. A null from the
 * module method throws NullPointerException.
 */
public final class SyncDateSourceFactory implements Factory<SyncApi> {
	private final Provider<Realm> provider;

	public SyncDateSourceFactory(Provider<Realm> provider) {
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public SyncApi get() {
		return Preconditions.checkNotNull(
			LookupsModule.provideSyncDateSource(provider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<SyncApi> create(Provider<Realm> provider) {
		return new SyncDateSourceFactory(provider);
	}
}
