/*
 * Supplies LastSyncDateQuery objects: get() takes a SyncApi from the held provider and passes it
 * to LookupsModule.provideSyncDateHelper, which builds a new query object.
 */
package sd.aqar.lookups.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.aqar.domain.syncdate.LastSyncDateQuery;
import sd.aqar.domain.syncdate.SyncApi;

public final class SyncDateHelperFactory implements Factory<LastSyncDateQuery> {
	private final Provider<SyncApi> provider;

	public SyncDateHelperFactory(Provider<SyncApi> provider) {
		assert provider != null;
		this.provider = provider;
	}

	@Override
	public LastSyncDateQuery get() {
		// The SyncApi comes from the memoized syncDateSource, the same one LastSyncDateUpdater
		// uses; null throws NullPointerException.
		return Preconditions.checkNotNull(
			LookupsModule.provideSyncDateHelper(provider.get()),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<LastSyncDateQuery> create(Provider<SyncApi> provider) {
		return new SyncDateHelperFactory(provider);
	}
}
