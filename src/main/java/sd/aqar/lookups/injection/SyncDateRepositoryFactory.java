/*
 * Supplies LastSyncDateUpdater objects: get() takes a SyncApi from the held provider and passes it
 * to LookupsModule.provideSyncDateRepository, which builds a new updater.
 */
package sd.aqar.lookups.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.syncdate.LastSyncDateUpdater;
import sd.aqar.domain.syncdate.SyncApi;

public final class SyncDateRepositoryFactory implements Factory<LastSyncDateUpdater> {
	private final Provider<SyncApi> provider;

	public SyncDateRepositoryFactory(Provider<SyncApi> provider) {
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public LastSyncDateUpdater get() {
		// Shares its SyncApi with LastSyncDateQuery, because syncDateSource is memoized; a null
		// result throws NullPointerException with this message.
		return Preconditions.checkNotNull(
			LookupsModule.provideSyncDateRepository(provider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<LastSyncDateUpdater> create(Provider<SyncApi> provider) {
		return new SyncDateRepositoryFactory(provider);
	}
}
