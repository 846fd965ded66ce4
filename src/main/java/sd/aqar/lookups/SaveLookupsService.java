/*
 * Fills the local lookup tables when no completed sync record exists, then hands off to
 * SyncLookupsService. onHandleWork injects its dependencies and asks LastSyncDateQuery for the
 * stored record. Depending on the answer, it either runs saveAllLookups or goes straight to the
 * sync service. saveAllLookups calls ten save methods in a fixed order. Each one pairs a loader
 * field with a saver field: the loader reads a list for a request naming a .json file, and the
 * saver stores it. Every step blocks on its Observable, so the whole job runs in sequence, and
 * injection has to finish before any step runs.
 */
package sd.aqar.lookups;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Scheduler;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Subscriber;

import sd.aqar.app.AqarApp;
import sd.aqar.app.di.AppComponent;
import sd.aqar.app.di.IoThreadScheduler;
import sd.aqar.app.di.UiThreadScheduler;
import sd.aqar.domain.amenities.AmenityUseCase;
import sd.aqar.domain.amenities.AmenityUseCase.AddAmenitiesRequest;
import sd.aqar.domain.attributes.Attribute2;
import sd.aqar.domain.attributes.AttributeRepository2;
import sd.aqar.domain.blocks.BlockRepository2;
import sd.aqar.domain.categories.CategoryRepository2;
import sd.aqar.domain.cities.CityRepository3;
import sd.aqar.domain.currencies.CurrencyRepository2;
import sd.aqar.domain.lookups.AmenityLookup;
import sd.aqar.domain.lookups.AmenityLookup.AmenityLookupRequest;
import sd.aqar.domain.lookups.CategoryLookup;
import sd.aqar.domain.lookups.CategoryLookup.CategoryLookupRequest;
import sd.aqar.domain.lookups.CityLookup;
import sd.aqar.domain.lookups.CityLookup.CityLookupRequest;
import sd.aqar.domain.lookups.DomainLookup;
import sd.aqar.domain.lookups.DomainLookup.DomainLookupRequest;
import sd.aqar.domain.lookups.LookupSupport;
import sd.aqar.domain.lookups.NeighborhoodLookup;
import sd.aqar.domain.lookups.NeighborhoodLookup.NeighborhoodLookupRequest;
import sd.aqar.domain.lookups.OfferTypeLookup;
import sd.aqar.domain.lookups.OfferTypeLookup.OfferTypeLookupRequest;
import sd.aqar.domain.lookups.PriceCurrencyLookup;
import sd.aqar.domain.lookups.PriceCurrencyLookup.PriceCurrencyLookupRequest;
import sd.aqar.domain.lookups.SizeUnitLookup;
import sd.aqar.domain.lookups.SizeUnitLookup.SizeUnitLookupRequest;
import sd.aqar.domain.lookups.StateLookup;
import sd.aqar.domain.lookups.StateLookup.StateLookupRequest;
import sd.aqar.domain.lookups.StatusLookup;
import sd.aqar.domain.lookups.StatusLookup.StatusLookupRequest;
import sd.aqar.domain.neighborhoods.SaveNeighborhoodsUseCase;
import sd.aqar.domain.neighborhoods.SaveNeighborhoodsUseCase.NeighborhoodsParams;
import sd.aqar.domain.offertypes.AddOfferTypesUseCase;
import sd.aqar.domain.offertypes.AddOfferTypesUseCase.OfferTypesParams;
import sd.aqar.domain.sizeunits.AddSizeUnitsUseCase;
import sd.aqar.domain.sizeunits.AddSizeUnitsUseCase.SizeUnitsParams;
import sd.aqar.domain.states.SaveStates;
import sd.aqar.domain.states.SaveStates.SaveStatesRequest;
import sd.aqar.domain.statuses.StatusUploader;
import sd.aqar.domain.statuses.StatusUploader.StatusBatch;
import sd.aqar.domain.syncdate.LastSyncDateQuery;
import sd.aqar.domain.syncdate.LastSyncDateUpdater;
import sd.aqar.domain.syncdate.LastSyncDateUpdater.SyncDateUpdate;
import sd.aqar.domain.syncdate.SyncDate;
import sd.aqar.domain.properties.models.Amenity;
import sd.aqar.domain.properties.models.Category;
import sd.aqar.domain.properties.models.City;
import sd.aqar.domain.properties.models.Neighborhood;
import sd.aqar.domain.properties.models.OfferType;
import sd.aqar.domain.properties.models.PriceCurrency;
import sd.aqar.domain.properties.models.SizeUnit;
import sd.aqar.domain.properties.models.State;
import sd.aqar.domain.properties.models.Status;
import sd.aqar.sync.SyncLookupsService;

/**
 * Runs as a JobIntentService, so the blocking RxJava calls below execute on its background worker
 * thread rather than the main thread. Work arrives through start.
 */
public class SaveLookupsService extends JobIntentService {

  /**
   * The fields are package-visible so that SaveLookupsServiceMembersInjector can assign them, and
   * they stay null until injectComponent runs. Each loader turns a request carrying a .json name
   * into an Observable of a list, and it is paired by name with a saver in the matching saveX
   * method.
   */
  AmenityLookup amenitiesLoader;
  OfferTypeLookup offerTypesLoader;
  CategoryLookup categoriesLoader;
  StatusLookup statusesLoader;
  SizeUnitLookup sizeUnitsLoader;
  PriceCurrencyLookup currenciesLoader;
  DomainLookup attributesLoader;
  StateLookup statesLoader;
  CityLookup citiesLoader;
  NeighborhoodLookup neighborhoodsLoader;

  LookupSupport lookupsLoader;

  /**
   * Each saver takes the list emitted by its loader, wrapped in its own params type, and returns
   * an Observable<Void> that the matching save method blocks on.
   */
  AmenityUseCase amenitiesSaver;
  AddOfferTypesUseCase offerTypesSaver;
  CategoryRepository2 categoriesSaver;
  AddSizeUnitsUseCase sizeUnitsSaver;
  StatusUploader statusesSaver;
  CurrencyRepository2 currenciesSaver;
  AttributeRepository2 attributesSaver;
  SaveStates statesSaver;
  CityRepository3 citiesSaver;
  SaveNeighborhoodsUseCase neighborhoodsSaver;
  BlockRepository2 extrasSaver;
  /**
   * lastSyncDateSetter writes the sync record in saveLastSyncDate. lookupStatusApi reads it in
   * onHandleWork to choose between a full import and a sync-only run.
   */
  LastSyncDateUpdater lastSyncDateSetter;
  LastSyncDateQuery lookupStatusApi;

  /**
   * Both scheduler fields share the Scheduler type, so qualifier annotations tell them apart. The
   * injector fills them from separate providers.
   */
  @UiThreadScheduler
  Scheduler uiScheduler;
  @IoThreadScheduler Scheduler ioScheduler;

  // Unique job ID for this service.
  static final int JOB_ID = 2;

  // Reguler method to start the service.
  public static void start(Context context, Intent intent) {

    // JobIntentService expects the same job ID for every enqueue of this class. The intent given
    // here is later delivered to onHandleWork.
    enqueueWork(context, SaveLookupsService.class, JOB_ID, intent);
  }

  /**
   * Builds a new lookups component on top of the application's AppComponent and injects every
   * field. getApplication must return an AqarApp, or the cast throws ClassCastException.
   */
  private void injectComponent() {
    AppComponent appComponent = ((AqarApp) getApplication()).getComponent();
    sd.aqar.lookups.injection.DaggerLookupsComponent.builder()
                                             .appComponent(appComponent)
                                             .build()
                                             .inject(this);
  }

  /**
   * Blocks on the last-sync query with forEach, so the branch callback runs once for each SyncDate
   * emitted. If the query emits nothing, neither branch runs and no sync starts. If the query
   * fails, forEach rethrows the error here.
   */
  @Override
  protected void onHandleWork(Intent intent) {
    Log.v("SaveLookupsService", "Start SaveLookup service");

    // Must come before the query, because lookupStatusApi and every saver are null until injected.
    injectComponent();

    // Check if Lookup is saved before or not
    lookupStatusApi.fetchLastSyncDate(new LastSyncDateQuery.LastSyncDateParams())
                   .toBlocking()
                   .forEach(new Action1<SyncDate>() {
                     @Override
                     public void call(SyncDate date) {

                       // A missing record and a null complete value both count as never saved, so
                       // the full import runs. Any non-null complete value, whatever it holds,
                       // takes the sync-only branch.
                       if (date == null || date.getComplete() == null) {
                         // Lookup is not saved before
                         Log.v("SaveLookupsService", "Lookup is not saved before");
                         saveAllLookups();

                       } else {
                         // Lookup is saved before
                         Date displayDate = new Date(date.getTimestamp());
                         // The timestamp is treated as epoch milliseconds and formatted in the
                         // device's default time zone with US digits. It is used only for the log
                         // line below.
                         String lastSnycDate =
                             new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(displayDate);

                         Log.v("SaveLookupsService", "Lookup is saved before");
                         Log.v("SaveLookupsService", "LastSyncDate: " + lastSnycDate);
                         // Skips the import entirely and only starts the sync service.
                         startSyncService();
                       }
                     }
                   });
  }

  /**
   * Each step blocks until its saver finishes before the next one starts. If any step's Observable
   * fails, forEach rethrows, and the remaining saves, the sync-date write and the sync start are
   * all skipped. The stored record is left as it was, so the next run repeats the whole import.
   */
  private void saveAllLookups() {
    Log.v("SaveLookupsService", "Start saving lookups");

    // Save lookups
    saveCategories();
    saveAmenities();
    saveOfferTypes();
    saveSizeUnits();
    saveStatuses();

    saveCurrencies();
    saveAttributes();
    saveStates();
    saveCities();
    saveNeighborhoods();

    // Save sync date
    Calendar cal = Calendar.getInstance();
    // Calendar.set with year, month and day changes only the date fields. The stored value is
    // therefore a day fixed in code combined with the current time of day and zone from
    // getInstance.
    cal.set(2017, Calendar.MAY, 10);

    // getTime().getTime() converts the Calendar to epoch milliseconds, the unit saveLastSyncDate
    // expects.
    saveLastSyncDate(cal.getTime().getTime());

    // Start SyncLookupsService service
    startSyncService();
  }

  /**
   * Passes the application context and an explicit intent for SyncLookupsService to startSync. It
   * is reached from both branches of onHandleWork, but not when the import aborts on an error.
   */
  private void startSyncService() {

    // Start SyncLookupsService service
    Log.v("SaveLookupsService", "Starting SyncLookupsService service");
    SyncLookupsService.startSync(getApplicationContext(), new Intent(this, SyncLookupsService.class));
  }

  /**
   * All the save methods follow the same pattern. The loader's Observable emits a list, flatMap
   * passes it to the saver, and toBlocking().forEach waits for the whole chain, logging once per
   * item the saver emits. If the saver completes without emitting, nothing is logged, but the step
   * still finishes.
   */
  private void saveAmenities() {
    Log.v("SaveLookupsService", "saveAmenities");

    AmenityLookupRequest request = new AmenityLookupRequest("amenities.json");

    amenitiesLoader.loadAmenities(request)
        .flatMap(new Func1<List<Amenity>, Observable<Void>>() {
          @Override
          public Observable<Void> call(List<Amenity> amenities) {

            return amenitiesSaver.addAmenities(new AddAmenitiesRequest(amenities));
          }
        }).toBlocking().forEach(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        Log.v("SaveLookupsService", "amenities saved successfully");
      }
    });
  }

  /**
   * The request names offer_types.json. Each list the loader emits is wrapped in OfferTypesParams
   * and handed to addOfferTypes.
   */
  private void saveOfferTypes() {
    Log.v("SaveLookupsService", "saveOfferTypes");

    OfferTypeLookupRequest request = new OfferTypeLookupRequest("offer_types.json");

    offerTypesLoader.loadOfferTypes(request)
        .flatMap(new Func1<List<OfferType>, Observable<Void>>() {
          @Override
          public Observable<Void> call(List<OfferType> offerTypes) {

            return offerTypesSaver.addOfferTypes(new OfferTypesParams(offerTypes));
          }
        }).toBlocking().forEach(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        Log.v("SaveLookupsService", "offer type saved successfully");
      }
    });
  }

  /**
   * Runs first in saveAllLookups, so a failure here stops every later step. The list goes to the
   * repository's generic execute call through CategoryRepository2.Params.
   */
  private void saveCategories() {
    Log.v("SaveLookupsService", "saveCategories");

    CategoryLookupRequest request = new CategoryLookupRequest("property_categories.json");

    categoriesLoader.loadCategories(request)
        .flatMap(new Func1<List<Category>, Observable<Void>>() {
          @Override
          public Observable<Void> call(List<Category> categories) {

            // The whole list goes to the saver in one call, so an empty list emitted by the loader
            // still reaches the saver.
            return categoriesSaver.execute(new CategoryRepository2.Params(categories));
          }
        })
        .toBlocking()
        .forEach(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            Log.v("SaveLookupsService", "categories saved successfully");
          }
        });
  }

  /**
   * The request names size_units.json. The emitted list is wrapped in SizeUnitsParams for
   * addSizeUnits.
   */
  private void saveSizeUnits() {
    Log.v("SaveLookupsService", "saveSizeUnits");

    SizeUnitLookupRequest request = new SizeUnitLookupRequest("size_units.json");

    sizeUnitsLoader.loadSizeUnits(request)
        .flatMap(new Func1<List<SizeUnit>, Observable<Void>>() {
          @Override
          public Observable<Void> call(List<SizeUnit> sizeUnits) {

            return sizeUnitsSaver.addSizeUnits(new SizeUnitsParams(sizeUnits));
          }
        }).toBlocking().forEach(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        Log.v("SaveLookupsService", "Size units saved successfully");
      }
    });
  }

  /**
   * Statuses are wrapped in a StatusBatch and passed to uploadStatuses. The step blocks until that
   * Observable ends.
   */
  private void saveStatuses() {
    Log.v("SaveLookupsService", "saveStatuses");

    StatusLookupRequest request = new StatusLookupRequest("statuses.json");

    statusesLoader.loadStatuses(request)
        .flatMap(new Func1<List<Status>, Observable<Void>>() {
          @Override
          public Observable<Void> call(List<Status> statuses) {

            return statusesSaver.uploadStatuses(new StatusBatch(statuses));
          }
        }).toBlocking().forEach(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        Log.v("SaveLookupsService", "Statuses saved successfully");
      }
    });
  }

  /**
   * Currencies are saved through CurrencyRepository2.execute with its own Params wrapper.
   */
  private void saveCurrencies() {
    Log.v("SaveLookupsService", "saveCurrencies");

    PriceCurrencyLookupRequest request = new PriceCurrencyLookupRequest("currencies.json");

    currenciesLoader.loadPriceCurrencies(request)
        .flatMap(new Func1<List<PriceCurrency>, Observable<Void>>() {
          @Override
          public Observable<Void> call(List<PriceCurrency> priceCurrencies) {

            return currenciesSaver.execute(new CurrencyRepository2.Params(priceCurrencies));
          }
        }).toBlocking().forEach(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        Log.v("SaveLookupsService", "Currencies saved successfully");
      }
    });
  }

  /**
   * The loader is a DomainLookup emitting Attribute2 lists, and the list is saved through
   * AttributeRepository2.execute.
   */
  private void saveAttributes() {
    Log.v("SaveLookupsService", "saveAttributes");

    DomainLookupRequest request = new DomainLookupRequest("attributes.json");

    attributesLoader.loadDomains(request)
        .flatMap(new Func1<List<Attribute2>, Observable<Void>>() {
          @Override
          public Observable<Void> call(List<Attribute2> attributes) {

            return attributesSaver.execute(new AttributeRepository2.Params(attributes));
          }
        }).toBlocking().forEach(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        Log.v("SaveLookupsService", "Attributes saved successfully");
      }
    });
  }

  /**
   * The request names states.json. The list is wrapped in SaveStatesRequest for saveStates.
   */
  private void saveStates() {
    Log.v("SaveLookupsService", "saveStates");

    StateLookupRequest request = new StateLookupRequest("states.json");

    statesLoader.loadStates(request)
        .flatMap(new Func1<List<State>, Observable<Void>>() {
          @Override
          public Observable<Void> call(List<State> states) {

            return statesSaver.saveStates(new SaveStatesRequest(states));
          }
        }).toBlocking().forEach(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        Log.v("SaveLookupsService", "States saved successfully");
      }
    });
  }

  /**
   * Cities are saved through CityRepository3.execute. This step runs only after states have
   * finished saving.
   */
  private void saveCities() {
    Log.v("SaveLookupsService", "saveCities");

    CityLookupRequest request = new CityLookupRequest("cities.json");

    citiesLoader.loadCities(request)
        .flatMap(new Func1<List<City>, Observable<Void>>() {
          @Override
          public Observable<Void> call(List<City> cities) {

            return citiesSaver.execute(new CityRepository3.Params(cities));
          }
        }).toBlocking().forEach(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        Log.v("SaveLookupsService", "Cities saved successfully");
      }
    });
  }

  /**
   * The last lookup step in saveAllLookups. Only after it finishes does the sync date get written.
   */
  private void saveNeighborhoods() {
    Log.v("SaveLookupsService", "saveNBHs");

    NeighborhoodLookupRequest request = new NeighborhoodLookupRequest("neighborhoods.json");

    neighborhoodsLoader.loadNeighborhoods(request)
        .flatMap(new Func1<List<Neighborhood>, Observable<Void>>() {
          @Override
          public Observable<Void> call(List<Neighborhood> neighborhoods) {

            return neighborhoodsSaver.save(new NeighborhoodsParams(neighborhoods));
          }
        }).toBlocking().forEach(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        Log.v("SaveLookupsService", "Neighborhoods saved successfully");
      }
    });
  }

  /**
   * Formats the time only for the log, then blocks on the updater with a full Subscriber. Unlike
   * the forEach calls elsewhere, an error goes to onError and is only logged. saveAllLookups
   * therefore still starts the sync service if this write fails.
   */
  public void saveLastSyncDate(final long time) {

    Date date = new Date(time);
    String lastSnycDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(date);

    Log.v("SaveLookupsService", "saveLastSyncDate: " + lastSnycDate);

    // The millisecond value is passed through unchanged, together with true as the second
    // constructor argument.
    lastSyncDateSetter.updateLastSyncDate(new SyncDateUpdate(time, true))
                      .toBlocking()
                      .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                          Log.v("SaveLookupsService", "setLastSyncDate Api onNext");
                        }

                        @Override
                        public void onError(Throwable e) {
                          Log.v("SaveLookupsService", "setLastSyncDate Api onNext");
                        }

                        @Override
                        public void onNext(Void aVoid) {
                          // Logs the raw millisecond value once for each item the updater emits.
                          Log.v("SaveLookupsService", "setLastSyncDate Api onNext: "+ time);
                        }
                      });
  }
}
