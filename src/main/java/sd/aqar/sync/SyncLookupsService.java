/*
 * Runs a background job that pulls changed states, cities, neighborhoods and blocks, saves them
 * locally, and then records when the sync finished. onHandleWork first injects the use cases, then
 * blocks while reading the stored last sync date. If a date is present, handleLastSyncDate formats
 * it as text and passes that text to all four fetch queries. The four fetch-then-save pipelines
 * are merged, and the calling thread waits for them. Only when every pipeline completes does
 * saveLastSyncDate store the current time. A failure in any pipeline is posted as a SyncErrorEvent
 * on the event bus instead.
 */
package sd.aqar.sync;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

import sd.aqar.app.AqarApp;
import sd.aqar.app.di.AppComponent;
import sd.aqar.domain.blocks.BlockQueries;
import sd.aqar.domain.blocks.BlockRepository2;
import sd.aqar.domain.cities.CitiesQuery;
import sd.aqar.domain.cities.CityRepository3;
import sd.aqar.domain.neighborhoods.GetNeighborhoodsUseCase;
import sd.aqar.domain.neighborhoods.SaveNeighborhoodsUseCase;
import sd.aqar.domain.states.SaveStates;
import sd.aqar.domain.states.StateSearch;
import sd.aqar.domain.properties.models.Block;
import sd.aqar.domain.properties.models.City;
import sd.aqar.domain.properties.models.Neighborhood;
import sd.aqar.domain.properties.models.State;
import sd.aqar.domain.syncdate.LastSyncDateQuery;
import sd.aqar.domain.syncdate.LastSyncDateUpdater;
import sd.aqar.domain.syncdate.SyncDate;
import sd.aqar.sync.events.SyncErrorEvent;
import sd.aqar.sync.injection.DaggerSyncLookupsComponent;
import sd.aqar.util.DateFormatter;

/**
 * A JobIntentService, so onHandleWork runs off the main thread, and the blocking calls below do
 * not stall the UI.
 */
public class SyncLookupsService extends JobIntentService {

    private static final String TAG = "SyncService";

    /**
     * The MMM part gives a month abbreviation, so every formatter built from this pattern is
     * pinned to Locale.US to keep the text independent of the device language.
     */
    private static final String SYNC_DATE_FORMAT = "yyyy-MMM-dd HH:mm:ss";

    /**
     * The injected fields are package-private rather than private because
     * SyncLookupsServiceMembersInjector assigns them directly; they stay null until inject() runs.
     */
    @Inject
    BlockQueries blockFetchUseCase;

    @Inject
    StateSearch stateFetchUseCase;

    @Inject
    CitiesQuery cityFetchUseCase;

    @Inject
    GetNeighborhoodsUseCase neighborhoodFetchUseCase;

    @Inject
    LastSyncDateUpdater lastSyncDateSetter;

    @Inject
    LastSyncDateQuery lastSyncDateGetter;

    @Inject
    BlockRepository2 blockSyncUseCase;

    @Inject
    SaveStates stateSyncUseCase;

    @Inject
    CityRepository3 citySyncUseCase;

    @Inject
    SaveNeighborhoodsUseCase neighborhoodSyncUseCase;

    /**
     * Carries SyncErrorEvent to whatever listens for sync failures; this class only posts to it.
     */
    @Inject
    EventBus eventBus;

    /**
     * Queues the intent under job id 001, which is the octal literal for 1; JobIntentService
     * expects the same id each time work is enqueued for one service class.
     */
    public static void startSync(final Context context, final Intent serviceIntent) {
        enqueueWork(context, SyncLookupsService.class, 001, serviceIntent);
    }

    /**
     * Depends on the Application being an AqarApp, since the cast fails otherwise; the application
     * component is handed to the sync component, which fills this service's fields.
     */
    private void inject() {
        final AqarApp app = (AqarApp) getApplication();
        final AppComponent appComponent = app.getComponent();
        DaggerSyncLookupsComponent.builder()
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * inject() must come first because every later step reads injected fields.
     */
    @Override
    protected void onHandleWork(final Intent intent) {
        Log.v(TAG, "onHandleIntent");
        Log.v(TAG, "Start SyncLookupsService service");

        inject(); // This injects any non-static fields into this class
        Log.v(TAG, "Get LastSyncDate");

        // toBlocking().forEach keeps the thread here until the query finishes; each emitted date
        // goes to handleLastSyncDate, and an empty result does nothing.
        lastSyncDateGetter.fetchLastSyncDate(new LastSyncDateQuery.LastSyncDateParams())
                .toBlocking()
                .forEach(lastSyncDate -> handleLastSyncDate(lastSyncDate));
    }

    /**
     * Used only for logging the new sync time; it repeats the formatting done in
     * handleLastSyncDate and saveLastSyncDate.
     */
    private static void logSyncDate(Long lastUpdate) {
        Date logDate = new Date(lastUpdate);
        SimpleDateFormat sdf = new SimpleDateFormat(SYNC_DATE_FORMAT, Locale.US);
        String logFormatted = sdf.format(logDate);
        Log.v("SyncService", "logDate = [" + logFormatted + "]");
    }

    /**
     * The formatted last sync date, not the raw timestamp, is the argument each fetch query
     * receives.
     */
    private void handleLastSyncDate(SyncDate lastSyncDate) {
        // With no stored date, nothing is fetched and no new date is saved, so a sync only runs
        // once some earlier step has stored a date.
        if (lastSyncDate != null) {
            Log.v(TAG, "lastSyncDate != null");

            // getTimestamp() is treated as milliseconds, because that is what the Date constructor
            // expects.
            Date dt = new Date(lastSyncDate.getTimestamp());
            SimpleDateFormat sdf = new SimpleDateFormat(SYNC_DATE_FORMAT, Locale.US);
            String lastSync = sdf.format(dt);
            Log.v(TAG, "last lastSyncDate = [" + lastSync + "]");


            // Each pipeline has the same shape: a fetch emits a list, and flatMap hands that list
            // to the matching save call, whose completion ends the pipeline.
            final Observable<Void> syncStates = stateFetchUseCase
                    .search(new StateSearch.StateSearchQuery(lastSync))
                    .flatMap(new rx.functions.Func1<List<State>, Observable<Void>>() {
                        @Override
                        public Observable<Void> call(final List<State> states) {
                            Log.v(TAG, "Sync states");
                            return stateSyncUseCase.saveStates(new SaveStates.SaveStatesRequest(states));
                        }
                    });

            final Observable<Void> syncCities = cityFetchUseCase
                    .execute(new CitiesQuery.Args(lastSync))
                    .flatMap(new rx.functions.Func1<List<City>, Observable<Void>>() {
                        @Override
                        public Observable<Void> call(final List<City> cities) {
                            Log.v(TAG, "Sync cities");
                            return citySyncUseCase.execute(new CityRepository3.Params(cities));
                        }
                    });

            final Observable<Void> syncNeighborhoods = neighborhoodFetchUseCase
                    .getNeighborhoods(new GetNeighborhoodsUseCase.CityParams(lastSync))
                    .flatMap(new rx.functions.Func1<List<Neighborhood>, Observable<Void>>() {
                        @Override
                        public Observable<Void> call(final List<Neighborhood> neighborhoods) {
                            Log.v(TAG, "Sync neighborhoods");
                            return neighborhoodSyncUseCase.save(new SaveNeighborhoodsUseCase.NeighborhoodsParams(neighborhoods));
                        }
                    });

            final Observable<Void> syncBlocks = blockFetchUseCase
                    .execute(new BlockQueries.BlockUpdateQuery(lastSync))
                    .flatMap(new rx.functions.Func1<List<Block>, Observable<Void>>() {
                        @Override
                        public Observable<Void> call(final List<Block> blocks) {
                            Log.v(TAG, "Sync blocks");
                            return blockSyncUseCase.execute(new BlockRepository2.Params(blocks));
                        }
                    });

            // merge finishes only after all four pipelines finish, but stops at the first error
            // from any of them; toBlocking().subscribe holds the thread until one of these ends.
            Observable.merge(syncStates, syncCities, syncNeighborhoods, syncBlocks)
                    .toBlocking()
                    .subscribe(
                            new Subscriber<Void>() {
                                // Reached only when all four pipelines succeeded, so the stored
                                // date moves forward only after a complete sync.
                                @Override
                                public void onCompleted() {
                                    Log.v(TAG, "Sync completed");
                                    // The new date is read after the saves finish, not when the
                                    // sync started.
                                    final long now = DateFormatter.now().getTime();
                                    logSyncDate(now);
                                    saveLastSyncDate(now);
                                }

                                // Errors from either the fetch or the save step arrive here and
                                // are all tagged FETCH_FROM_API; the stored date is not changed,
                                // so the next run queries from the same date again.
                                @Override
                                public void onError(Throwable t) {
                                    Log.v(TAG, "Sync failed");
                                    final SyncErrorEvent event = new SyncErrorEvent(t.getMessage(), SyncErrorEvent.Stage.FETCH_FROM_API);
                                    eventBus.post(event);
                                }

                                // Save calls emit Void, so there is nothing to process per item.
                                @Override
                                public void onNext(final Void restResponse) {
                                    handleResult(restResponse);
                                }

                                private void handleResult(Void restResponse) {

                                }
                            });
        } else {
            Log.v(TAG, "lastSyncDate == null");
        }
    }

    /**
     * The boolean passed alongside the time is always true here; the call blocks until the updater
     * finishes.
     */
    public void saveLastSyncDate(long currentDate) {
        Date dt = new Date(currentDate);
        SimpleDateFormat sdf = new SimpleDateFormat(SYNC_DATE_FORMAT, Locale.US);
        String saveString = sdf.format(dt);
        Log.v(TAG, "saveLastSyncDate = [" + saveString + "]");

        lastSyncDateSetter
                .updateLastSyncDate(new LastSyncDateUpdater.SyncDateUpdate(currentDate, true))
                .toBlocking()
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Log.v(TAG, "setLastSyncDate onCompleted");
                    }

                    // A failed update is only logged and is not reported through the event bus, so
                    // the caller cannot tell it from success.
                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAG, "setLastSyncDate onError");
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        handleNext(aVoid);
                    }

                    private void handleNext(Void aVoid) {
                        Log.v(TAG, "setLastSyncDate onNext");
                    }
                });
    }
}
