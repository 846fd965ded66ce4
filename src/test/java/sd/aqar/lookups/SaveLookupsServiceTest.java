/*
 * Tests the job that copies the bundled JSON lookup files into Realm when the application starts.
 * Each test calls the application's onCreate again, which enqueues the save job; runStartJob
 * checks that job, removes it from the scheduler and runs SaveLookupsService in its place. The
 * tables are then compared with the row counts of their asset files, and the sync-date row records
 * whether the lookups were saved. A second start must find the saved data and leave it alone.
 */
package sd.aqar.lookups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import io.realm.Realm;
import sd.aqar.TestApp;
import sd.aqar.data.amenity.AmenityRealmModel;
import sd.aqar.data.attribute.model.AttributeRealmModel;
import sd.aqar.data.category.CategoryRealmModel;
import sd.aqar.data.city.CityRealmModel;
import sd.aqar.data.currency.CurrencyRealmModel;
import sd.aqar.data.nbh.NeighborhoodRealmModel;
import sd.aqar.data.offertype.OfferTypeRealmModel;
import sd.aqar.data.sizeunit.SizeUnitRealmModel;
import sd.aqar.data.state.StateRealmModel;
import sd.aqar.data.status.StatusRealmModel;
import sd.aqar.data.syncdate.SyncDateRealmModel;
import sd.aqar.sync.SyncLookupsService;

@RunWith(RobolectricTestRunner.class)
public class SaveLookupsServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken from this test's application, which is the one whose onCreate is called below, so it
     * holds the jobs that start enqueues.
     */
    private final JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);

    /**
     * JobIntentService keeps the enqueuer it made for the first application (with that one's
     * JobScheduler) in a static map, while Robolectric makes an application per test: forget it and
     * start the process again, as a new process would.
     */
    @Before
    public void startProcess() {
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        // Calling onCreate again is what enqueues the save job that runStartJob expects to find.
        app.onCreate();
    }

    /** Runs the job the app's start enqueued, as the system would hand it to the service. */
    private void runStartJob() throws Exception {
        // Fails with a NullPointerException on the next line if the start enqueued no job with
        // this id.
        JobInfo job = jobs.getPendingJob(SaveLookupsService.JOB_ID);
        assertEquals(SaveLookupsService.class.getName(), job.getService().getClassName());
        // Cancelled before running, so the job does not stay pending after the service has done
        // its work.
        jobs.cancel(SaveLookupsService.JOB_ID);
        TestApp.runJob(SaveLookupsService.class);
    }

    private int assetRows(String file) throws Exception {
        // Counts the elements of the top-level JSON array in assets/json, which is the number of
        // rows the service must write for that file.
        return new JsonParser().parse(new InputStreamReader(app.getAssets().open("json/" + file),
                StandardCharsets.UTF_8)).getAsJsonArray().size();
    }

    private static int rows(Class<? extends io.realm.RealmModel> table) {
        // Counts every row of the table, not just those from one file.
        return Realm.getDefaultInstance().where(table).findAll().size();
    }

    private static SyncDateRealmModel syncDate() {
        return Realm.getDefaultInstance().where(SyncDateRealmModel.class).findFirst();
    }

    @Test
    public void firstStartLoadsEveryLookupFileAndWritesSyncDate() throws Exception {
        runStartJob();

        assertEquals(assetRows("amenities.json"), rows(AmenityRealmModel.class));
        assertEquals(assetRows("offer_types.json"), rows(OfferTypeRealmModel.class));
        assertEquals(assetRows("property_categories.json"), rows(CategoryRealmModel.class));
        assertEquals(assetRows("size_units.json"), rows(SizeUnitRealmModel.class));
        assertEquals(assetRows("statuses.json"), rows(StatusRealmModel.class));
        assertEquals(assetRows("currencies.json"), rows(CurrencyRealmModel.class));
        assertEquals(assetRows("attributes.json"), rows(AttributeRealmModel.class));
        assertEquals(assetRows("states.json"), rows(StateRealmModel.class));
        assertEquals(assetRows("cities.json"), rows(CityRealmModel.class));
        assertEquals(assetRows("neighborhoods.json"), rows(NeighborhoodRealmModel.class));
        // The saved flag is set once all tables are written, and a job with id 1 for
        // SyncLookupsService is left pending.
        assertTrue(syncDate().getLookupSaved());
        assertNotNull(jobs.getPendingJob(1));
        assertEquals(SyncLookupsService.class.getName(), jobs.getPendingJob(1).getService().getClassName());
    }

    @Test
    public void secondStartKeepsSavedLookupsWithoutLoadingThemAgain() throws Exception {
        runStartJob();
        long firstDate = syncDate().getLastSyncDate();
        Realm realm = Realm.getDefaultInstance();
        // Emptying one table shows whether the next run reloads the files: a reload would bring
        // the states back.
        realm.executeTransaction(r -> r.where(StateRealmModel.class).findAll().deleteAllFromRealm());

        // The next start enqueues the same work; the Realm file it finds still holds the lookups.
        SaveLookupsService.start(app, new Intent(app, SaveLookupsService.class));
        runStartJob();

        // States stay at zero and the last sync date is unchanged, so the second run did not load
        // the files again.
        assertEquals(0, rows(StateRealmModel.class));
        assertEquals(assetRows("cities.json"), rows(CityRealmModel.class));
        assertEquals(firstDate, syncDate().getLastSyncDate());
    }
}
