/*
 * Static builder methods, each turning one dependency into one new object: an AssetManager into a
 * LookupsDao, a LookupApi into an AmenityLookup or an OfferTypeLookup, data sources into the
 * amenity and offer-type use cases, and a Realm into a SyncDateDao that backs LastSyncDateUpdater
 * and LastSyncDateQuery. None of them caches or checks for null. The factory classes reject null
 * results, and the component decides sharing with DoubleCheck.provider.
 */
package sd.aqar.lookups.injection;

import android.content.res.AssetManager;

import io.realm.Realm;

import sd.aqar.app.di.PerActivity;
import sd.aqar.data.lookups.LookupsDao;
import sd.aqar.data.syncdate.SyncDateDao;
import sd.aqar.domain.amenities.AmenityService;
import sd.aqar.domain.amenities.AmenityUseCase;
import sd.aqar.domain.lookups.AmenityLookup;
import sd.aqar.domain.lookups.LookupApi;
import sd.aqar.domain.lookups.OfferTypeLookup;
import sd.aqar.domain.offertypes.AddOfferTypesUseCase;
import sd.aqar.domain.offertypes.OfferTypeDataSource;
import sd.aqar.domain.syncdate.LastSyncDateQuery;
import sd.aqar.domain.syncdate.LastSyncDateUpdater;
import sd.aqar.domain.syncdate.SyncApi;

public class LookupsModule {
	@PerActivity
	public static LookupApi provideLookupsDao(AssetManager assetManager) {
		return new LookupsDao(assetManager);
	}

	@PerActivity
	public static AmenityLookup provideLookupsCache(LookupApi lookupApi) {
		return new AmenityLookup(lookupApi);
	}

	@PerActivity
	public static OfferTypeLookup provideLookupsReader(LookupApi lookupApi) {
		return new OfferTypeLookup(lookupApi);
	}

	@PerActivity
	public static AmenityUseCase provideAmenityRepository(AmenityService dataSource) {
		return new AmenityUseCase(dataSource);
	}

	@PerActivity
	public static AddOfferTypesUseCase provideOfferTypeRepository(OfferTypeDataSource dataSource) {
		return new AddOfferTypesUseCase(dataSource);
	}

	/**
	 * Builds a SyncDateDao over the given Realm; syncDateSource memoizes the result, so both
	 * sync-date objects use the one built here.
	 */
	@PerActivity
	public static SyncApi provideSyncDateSource(Realm realm) {
		return new SyncDateDao(realm);
	}

	@PerActivity
	public static LastSyncDateUpdater provideSyncDateRepository(SyncApi dataSource) {
		return new LastSyncDateUpdater(dataSource);
	}

	@PerActivity
	public static LastSyncDateQuery provideSyncDateHelper(SyncApi dataSource) {
		return new LastSyncDateQuery(dataSource);
	}
}
