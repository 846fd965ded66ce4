/*
 * Robolectric tests of the details screen's favorite button, run against the stub server. One test
 * adds a favorite, finds it first on the main screen's favorites tab, and removes it from the
 * details screen opened there. The other checks that a signed-out tap only shows a toast and sends
 * nothing. shownIcon reports which drawable resource the button currently displays, and that is
 * how both tests tell the two states apart.
 */
package sd.aqar.propertydetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.properties.MainActivity;
import sd.aqar.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.seedLookups();
    }

    private static int shownIcon(Activity details) {
        // The shadow exposes the resource id the drawable was created from, which lets it be
        // compared with R.drawable constants.
        return shadowOf(((ImageView) details.findViewById(R.id.favoriteButton)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void addListedOnFavoritesTabAndRemove() throws Exception {
        TestApp.signIn(TestApp.USER);
        final PropertyDetailsActivity details = PropertyDetailsTest.openFound(0);
        String id = ((Property) Parcels.unwrap(details.getIntent().getParcelableExtra("EXTRA_PROPERTY"))).getPropertyId();
        // The click waits until the is-favorite check has gone out, so it toggles from a known
        // state.
        TestApp.waitFor(() -> StubServer.requests().contains("GET /api/v1/is_favorite/" + id));
        details.findViewById(R.id.favoriteButton).performClick();
        TestApp.waitFor(() -> StubServer.requests().contains("POST /api/v1/favorite_properties"));
        assertEquals(R.drawable.ic_favorite_red_400_24dp, shownIcon(details));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottomNavigation)).setCurrentItem(3);
        Intent favorite = PropertyDetailsTest.tapListed(main, R.id.contentView, 0);
        assertEquals(id, ((Property) Parcels.unwrap(favorite.getParcelableExtra("EXTRA_PROPERTY"))).getPropertyId());
        assertTrue(StubServer.requests().contains("GET /api/v2/favorite_properties"));

        final PropertyDetailsActivity again = Robolectric.buildActivity(PropertyDetailsActivity.class, favorite).setup().get();
        // The second details screen loads the favorite state on its own. Waiting for the red icon
        // ensures the next click removes the favorite.
        TestApp.waitFor(() -> shownIcon(again) == R.drawable.ic_favorite_red_400_24dp);
        again.findViewById(R.id.favoriteButton).performClick();
        TestApp.waitFor(again::isFinishing);
        // Removing the favorite finishes this screen with RESULT_OK and sets the icon back to the
        // white outline.
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals(R.drawable.ic_favorite_white_24dp, shownIcon(again));
        assertTrue(StubServer.requests().contains("DELETE /api/v1/favorite_properties/" + id));
    }

    @Test
    public void signedOutAsksToLogIn() throws Exception {
        PropertyDetailsActivity details = PropertyDetailsTest.openFound(0);
        details.findViewById(R.id.favoriteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click's debouncing re-enables clicks on the next frame
        assertEquals(details.getString(R.string.login_to_favorite), ShadowToast.getTextOfLatestToast());
        // A signed-out tap must not send the add request.
        assertFalse(StubServer.requests().contains("POST /api/v1/favorite_properties"));
    }
}
