package sd.aqar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.JobIntentService;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.karumi.dexter.Dexter;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.Callable;

import sd.aqar.app.AqarApp;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.amenity.AmenityDao;
import sd.aqar.data.attribute.AttributeLookupDao;
import sd.aqar.data.block.BlockLocalDataSource;
import sd.aqar.data.category.CategoryDao;
import sd.aqar.data.login.LoginService;
import sd.aqar.data.nbh.NeighborhoodDao;
import sd.aqar.data.offertype.OfferTypeDao;
import sd.aqar.data.sizeunit.SizeUnitDao;
import sd.aqar.data.state.StateDao;
import sd.aqar.domain.auth.passcode.PasscodeClient;
import sd.aqar.domain.auth.passcode.PasscodeVerifyResponse;
import sd.aqar.domain.properties.models.SearchFilter;
import sd.aqar.lookups.SaveLookupsService;
import sd.aqar.properties.RequiredAttributesLoader;
import sd.aqar.stubserver.StubServer;

/** Set-up shared by the job tests: the server stand-in up and fresh, a signed-in session, waiting for the app's work. */
public final class TestApp {
    /** Seeded by the server stand-in: a staff user (role 1) and two plain users. */
    public static final String STAFF = "+249900000001";
    public static final String USER = "+249912345678";
    public static final String OTHER_USER = "+249923456789";

    private TestApp() {
    }

    /**
     * Also clears what one test leaves to the next in one JVM: the session (static fields), ButterKnife's click lock,
     * the default EventBus (screens of earlier tests are never stopped, so they stay subscribed), Dexter's instance
     * (bound to an earlier application, maybe with a request still open), JobIntentService's enqueuers (with an earlier
     * JobScheduler), the Remote Config stand-in's values, and the app's own static lookup caches, required attributes
     * and add-property filter, which a fresh process starts without (each test has a fresh Realm).
     */
    public static void startServer() throws Exception {
        StubServer.start();
        StubServer.reset();
        component().session().clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        Dexter.initialize(RuntimeEnvironment.getApplication());
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        FirebaseRemoteConfig.reset();
        for (Class<?> dao : new Class<?>[]{CategoryDao.class, SizeUnitDao.class, AmenityDao.class, OfferTypeDao.class,
                NeighborhoodDao.class, AttributeLookupDao.class, BlockLocalDataSource.class, StateDao.class}) {
            for (Field cache : dao.getDeclaredFields()) {
                if (Modifier.isStatic(cache.getModifiers()) && Map.class.isAssignableFrom(cache.getType())) {
                    ReflectionHelpers.<Map<?, ?>>getStaticField(cache).clear();
                }
            }
        }
        RequiredAttributesLoader.requiredAttributesById = null;
        ReflectionHelpers.setStaticField(SearchFilter.class, "instance", null);
    }

    public static AppComponent component() {
        return ((AqarApp) RuntimeEnvironment.getApplication()).getComponent();
    }

    /** Logs in on the server through the app's own LoginService and stores the session as the SMS screen does. */
    public static UserPreferences signIn(String mobile) {
        LoginService service = component().retrofit().create(LoginService.class);
        service.loginWithMobileNumber(mobile).toBlocking().first();
        PasscodeVerifyResponse response = service.verifyPasscode(
                new PasscodeClient.PasscodeVerifyRequest(mobile, StubServer.lastSmsCode(mobile))).toBlocking().first();
        UserPreferences session = component().session();
        session.saveUser(response.getUser());
        session.setUserPassword(response.getToken().getAccessToken());
        return session;
    }

    /** Runs the app's first-start lookup job (assets/json into Realm) now: Robolectric's JobScheduler never runs it. */
    public static void seedLookups() throws Exception {
        runJob(SaveLookupsService.class);
    }

    /** Runs a job the way the job scheduler would: the service's own work, on this thread. */
    public static void runJob(Class<? extends JobIntentService> type) throws Exception {
        java.lang.reflect.Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.setupService(type), new Intent());
    }

    /** Runs the main looper until the condition holds (the app's network calls run on Rx's io threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }
}
