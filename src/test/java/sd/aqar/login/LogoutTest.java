/*
 * Checks that logging out from the MainActivity drawer ends the session both on the server and
 * locally, without touching other stored preferences. A user is signed in and a language
 * preference is stored before the screen opens. The drawer action then has to send the logout
 * request, clear the stored password and user id, keep the language, and swap the logout menu item
 * for login.
 */
package sd.aqar.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.text.TextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.app.UserPreferences;
import sd.aqar.properties.MainActivity;
import sd.aqar.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        // Lookups are seeded in setUp, before any test builds MainActivity.
        TestApp.seedLookups();
    }

    @Test
    public void logoutFromTheDrawerEndsTheSessionButKeepsTheLanguage() throws Exception {
        UserPreferences session = TestApp.signIn(TestApp.USER);
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Stored beside the session to show that logout removes only the session keys.
        stored.edit().putString("app_lang", "ENGLISH").apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = main.findViewById(R.id.navigationView);
        assertNotNull(drawer.getMenu().findItem(R.id.action_logout));

        // Runs the menu item's action directly, as a tap in the drawer would.
        drawer.getMenu().performIdentifierAction(R.id.action_logout, 0);

        // Waits until the stub server has logged the DELETE request; only then are the local
        // session values checked.
        TestApp.waitFor(() -> StubServer.requests().contains("DELETE /api/v1/auth/logout"));
        assertTrue(TextUtils.isEmpty(session.getUserPassword()));
        assertTrue(TextUtils.isEmpty(session.getUserId()));
        assertEquals("ENGLISH", stored.getString("app_lang", null));
        assertNull(drawer.getMenu().findItem(R.id.action_logout));
        assertNotNull(drawer.getMenu().findItem(R.id.action_login));
    }
}
