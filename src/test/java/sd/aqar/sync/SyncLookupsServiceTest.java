/*
 * Robolectric tests of the lookup sync job against the stub server. Before each test a last-sync
 * date two seconds in the past is stored and an Errors subscriber is registered on the app's event
 * bus. One test seeds new lookups on the server, runs SyncLookupsService, and checks that only
 * rows changed after the stored date arrive and that the date moves forward. The other stops the
 * server and checks that the job posts one SyncErrorEvent from the fetch stage and leaves the date
 * and the tables untouched.
 */
package sd.aqar.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import sd.aqar.TestApp;
import sd.aqar.data.block.BlockRealmModel;
import sd.aqar.data.city.CityRealmModel;
import sd.aqar.data.nbh.NeighborhoodRealmModel;
import sd.aqar.data.state.StateRealmModel;
import sd.aqar.data.syncdate.SyncDateDao;
import sd.aqar.data.syncdate.SyncDateRealmModel;
import sd.aqar.domain.syncdate.LastSyncDateUpdater;
import sd.aqar.stubserver.StubServer;
import sd.aqar.sync.events.SyncErrorEvent;

@RunWith(RobolectricTestRunner.class)
public class SyncLookupsServiceTest {
    private final Errors errors = new Errors();
    private long stored;

    public static class Errors {
        /**
         * Collects every SyncErrorEvent the bus delivers to this subscriber, in order.
         */
        final List<SyncErrorEvent> events = new ArrayList<>();

        @Subscribe
        public void on(SyncErrorEvent event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        // Storing a date two seconds back means a successful run, which saves a date taken at that
        // moment, yields at least stored + 2000.
        stored = System.currentTimeMillis() - 2000;
        new SyncDateDao(Realm.getDefaultInstance()).setLastSyncDate(new LastSyncDateUpdater.SyncDateUpdate(stored, true));
        // The subscriber is unregistered in tearDown so events from later tests do not reach it.
        TestApp.component().eventBus().register(errors);
    }

    @After
    public void tearDown() {
        TestApp.component().eventBus().unregister(errors);
    }

    private static <E extends io.realm.RealmModel> List<E> rows(Class<E> table) {
        return Realm.getDefaultInstance().where(table).findAll();
    }

    private static long syncDate() {
        // The single sync-date row written in setUp is the one read here.
        return Realm.getDefaultInstance().where(SyncDateRealmModel.class).findFirst().getLastSyncDate();
    }

    @Test
    public void fetchesLookupsChangedSinceStoredDateAndStoresNewDate() throws Exception {
        StubServer.putLookup("states", "{\"state_id\": 40, \"state_name_ar\": \"الولاية الجديدة\", \"state_name_en\": \"New State\", \"status_id\": 1}");
        StubServer.putLookup("cities", "{\"city_id\": 400, \"state_id\": 40, \"city_name_ar\": \"مدينة\", \"city_name_en\": \"New City\", \"status_id\": 1}");
        StubServer.putLookup("neighborhoods", "{\"neighborhood_id\": 4000, \"city_id\": 400, \"neighborhood_name_ar\": \"حي\", \"neighborhood_name_en\": \"New Hood\", \"status_id\": 1}");

        // The job runs to completion here before the tables are inspected.
        TestApp.runJob(SyncLookupsService.class);

        // Only what changed after the stored date arrives; the bundled rows (older) do not.
        List<StateRealmModel> states = rows(StateRealmModel.class);
        assertEquals(1, states.size());
        assertEquals("New State", states.get(0).getStateNameEn());
        assertEquals(1, rows(CityRealmModel.class).size());
        // The new city points to state 40, the state seeded alongside it.
        assertEquals(Integer.valueOf(40), rows(CityRealmModel.class).get(0).getStateId());
        assertEquals(1, rows(NeighborhoodRealmModel.class).size());
        // The server's blocks were made after the stored date.
        assertTrue(rows(BlockRealmModel.class).size() > 0);
        assertTrue(errors.events.isEmpty());
        assertTrue(syncDate() >= stored + 2000);
    }

    @Test
    public void failedFetchPostsSyncErrorEventAndKeepsOldDate() throws Exception {
        // With the server stopped, the fetch fails before anything is written.
        StubServer.stop();

        TestApp.runJob(SyncLookupsService.class);

        assertEquals(1, errors.events.size());
        assertEquals(SyncErrorEvent.Stage.FETCH_FROM_API, errors.events.get(0).getStage());
        assertNotNull(errors.events.get(0).getMessage());
        // The stored date is unchanged after the failure, so the next run asks again for the same
        // changes.
        assertEquals(stored, syncDate());
        assertTrue(rows(StateRealmModel.class).isEmpty());
    }
}
