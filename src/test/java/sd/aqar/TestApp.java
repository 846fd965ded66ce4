package sd.aqar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.util.concurrent.Callable;

import sd.aqar.app.AqarApp;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.data.login.LoginService;
import sd.aqar.domain.auth.passcode.PasscodeClient;
import sd.aqar.domain.auth.passcode.PasscodeVerifyResponse;
import sd.aqar.lookups.SaveLookupsService;
import sd.aqar.stubserver.StubServer;

/** Set-up shared by the job tests: the server stand-in up and fresh, a signed-in session, waiting for the app's work. */
public final class TestApp {
    /** Seeded by the server stand-in: a staff user (role 1) and two plain users. */
    public static final String STAFF = "+249900000001";
    public static final String USER = "+249912345678";
    public static final String OTHER_USER = "+249923456789";

    private TestApp() {
    }

    /** Also clears what one test leaves to the next in one JVM: the session (static fields) and ButterKnife's click lock. */
    public static void startServer() throws Exception {
        StubServer.start();
        StubServer.reset();
        component().session().clear();
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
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
        java.lang.reflect.Method work = SaveLookupsService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.buildService(SaveLookupsService.class).create().get(), new Intent());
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
