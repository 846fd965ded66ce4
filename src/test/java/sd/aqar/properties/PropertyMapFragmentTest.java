/*
 * Drives the map tab of MainActivity against the stub server. It switches the bottom navigation to
 * the map, then waits first for the fragment's view and then for the GoogleMap delivered by
 * getMapAsync. It moves the camera and checks the markers loaded around that point. It then taps a
 * marker and checks the info window and the details intent built from the marker's property.
 * Finally it zooms out below the level that shows the zoom message and counts the find requests
 * made since the tap.
 */
package sd.aqar.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.propertydetails.PropertyDetailsActivity;
import sd.aqar.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PropertyMapFragmentTest {

    @Test
    public void showsPropertiesAroundTheCameraAndOpensDetails() throws Exception {
        TestApp.startServer();
        TestApp.seedLookups();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) activity.findViewById(R.id.bottomNavigation)).setCurrentItem(1);
        TestApp.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.contentView).getView() != null);
        Fragment mapScreen = activity.getSupportFragmentManager().findFragmentById(R.id.contentView);
        // A one-element array, so the async callback can hand the map to the polling lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapScreen.getChildFragmentManager().findFragmentById(R.id.mapFragment)).getMapAsync(m -> map[0] = m);
        TestApp.waitFor(() -> map[0] != null);

        // Two seeded properties lie within 2 km of this point.
        LatLng center = new LatLng(15.5, 32.53);
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(center, 13f));
        // Markers load after the camera move, so their count is polled.
        TestApp.waitFor(() -> map[0].getMarkers().size() == 2);
        // distanceBetween writes metres into km[0], so the 2000 bound below means 2 km despite the
        // array's name.
        float[] km = new float[1];
        for (Marker marker : map[0].getMarkers()) {
            Location.distanceBetween(center.latitude, center.longitude, marker.getPosition().latitude, marker.getPosition().longitude, km);
            assertTrue(km[0] < 2000);
        }
        // At zoom 13 the zoom-in message stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.zoomMessageTextView).getVisibility());

        // A tap on a marker shows its property in the info window; centring on it searches no more.
        Marker marker = map[0].getMarkers().get(0);
        // The request count before the tap. The final check counts only the find requests made
        // after this point.
        int before = StubServer.requests().size();
        View window = map[0].clickMarker(marker);
        assertTrue(marker.isInfoWindowShown());
        shadowOf(activity).clearNextStartedActivities();
        // Clicking the info window must open details for the marker's property, passed as a
        // Parcels-wrapped EXTRA_PROPERTY.
        map[0].clickInfoWindow(marker);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PropertyDetailsActivity.class.getName(), details.getComponent().getClassName());
        Property property = Parcels.unwrap(details.getParcelableExtra("EXTRA_PROPERTY"));
        // Matching the latitude to within 1e-6 ties the parcelled property to the tapped marker.
        assertEquals(marker.getPosition().latitude, property.getLatitude(), 1e-6);
        assertTrue(((TextView) window.findViewById(R.id.offerTypeTextView)).getText().toString().contains(property.getCategory().getCategoryName()));
        // The price text contains comma separators. Removing them lets it compare with the plain
        // number.
        assertEquals(String.valueOf(property.getPrice()), ((TextView) window.findViewById(R.id.priceTextView)).getText().toString().replace(",", ""));
        // Building the details activity from that intent checks that it starts with this extra.
        Robolectric.buildActivity(PropertyDetailsActivity.class, details).setup();

        // Below zoom 11 a message asks to zoom in. Its search, done once progress hides, is the only one since the tap.
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(center, 10f));
        // The test waits for both conditions: the message showing and the progress view gone. The
        // progress view hiding marks that the search for the new camera has ended.
        TestApp.waitFor(() -> activity.findViewById(R.id.zoomMessageTextView).getVisibility() == View.VISIBLE
                && mapScreen.getView().findViewById(R.id.progressView).getVisibility() == View.GONE);
        // Exactly one find since the tap means the tap and the centring caused none, and the
        // zoom-out caused one.
        assertEquals(1, StubServer.requests().stream().skip(before).filter(r -> r.endsWith("/properties/find")).count());
    }
}
