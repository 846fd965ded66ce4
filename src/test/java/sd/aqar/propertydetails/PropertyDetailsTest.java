/*
 * Robolectric tests of the property details screen against the stub server. The shared helpers are
 * also used by the favorites and my-properties tests. tapListed waits for a property row in any
 * host's list fragment, taps it and returns the recorded intent. openFound runs an unfiltered
 * search and builds details from the row it taps. The tests cover the fields shown, the view and
 * call records sent to the server, and the image viewer, map and dialer the screen starts. They
 * also check amenities, and that an app link carrying a property id opens that property's details
 * through MainActivity.
 */
package sd.aqar.propertydetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.commons.widgets.StatefulRecyclerView;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.imageviewer.ImageViewerActivity;
import sd.aqar.properties.MainActivity;
import sd.aqar.properties.filter.FilterResultsActivity;
import sd.aqar.properties.list.FilterInput;
import sd.aqar.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PropertyDetailsTest {
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.seedLookups();
    }

    /** Taps the row at a position once the host's list fragment shows it; returns the intent the tap starts. */
    public static Intent tapListed(FragmentActivity listHost, int containerId, final int position) throws Exception {
        // Idling first lets the fragment's view be created before it is looked up in the
        // container.
        shadowOf(Looper.getMainLooper()).idle();
        View shown = listHost.getSupportFragmentManager().findFragmentById(containerId).getView();
        final RecyclerView list = ((StatefulRecyclerView) shown.findViewById(R.id.statefulRecyclerView)).getRecyclerView();
        // The list fills asynchronously, so this polls until the holder at the position exists and
        // has view type 1, the type of a property row.
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null
                && list.getAdapter().getItemViewType(position) == 1);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric only records the started activity, so callers build PropertyDetailsActivity
        // from this intent themselves.
        return shadowOf(listHost).getNextStartedActivity();
    }

    /** Opens details as a tap on the property at a position of an unfiltered search does. */
    public static PropertyDetailsActivity openFound(int position) throws Exception {
        // An empty FilterInput makes an unfiltered search. Its list sits in fragmentPlaceholder,
        // not contentView.
        FragmentActivity results = Robolectric.buildActivity(FilterResultsActivity.class,
                FilterResultsActivity.createIntent(RuntimeEnvironment.getApplication(), FilterInput.builder().build())).setup().get();
        return Robolectric.buildActivity(PropertyDetailsActivity.class, tapListed(results, R.id.fragmentPlaceholder, position)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPropertyRecordsViewAndCallAndOpensImagesAndMap() throws Exception {
        TestApp.signIn(TestApp.OTHER_USER);
        final PropertyDetailsActivity details = openFound(0);
        // The property is unwrapped from the intent extra, so the checks compare the screen
        // against what it was given.
        Property property = Parcels.unwrap(details.getIntent().getParcelableExtra("EXTRA_PROPERTY"));
        String id = property.getPropertyId();

        // Opening the screen records a view asynchronously. The body the server received for
        // property_views must name this id.
        TestApp.waitFor(() -> StubServer.received("property_views").contains("\"property_id\":\"" + id + "\""));
        assertEquals(property.getOwner().getFullName(), text(details, R.id.ownerNameTextView));
        assertTrue(text(details, R.id.ownerNameTextView).matches("Ahmed Ali|Sara Osman"));
        assertEquals(property.getAddress(), text(details, R.id.addressTextView));
        assertTrue(((android.view.ViewGroup) details.findViewById(R.id.attributesViewGroup)).getChildCount() > 0);
        // The first search result has no amenities, so the empty-amenities message is shown.
        assertEquals(View.VISIBLE, details.findViewById(R.id.noAmenitiesTextView).getVisibility());

        // a tap on the image pager opens the viewer with every image
        View pager = details.findViewById(R.id.imagesViewPager);
        long now = SystemClock.uptimeMillis();
        // The tap is sent as a down and an up 50 ms apart at the same point, so the pager's own
        // touch handling has to treat it as a click.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idling a full second lets delayed tap handling run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent viewer = shadowOf(details).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(property.getAttachments()[0].getUrl(), viewer.getStringArrayListExtra("KEY_IMAGES").get(0));
        // Building the viewer and the map from their intents checks that each can start with the
        // extras passed.
        Robolectric.buildActivity(ImageViewerActivity.class, viewer).setup();

        details.findViewById(R.id.locationViewGroup).performClick();
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(MapDetailsActivity.class.getName(), map.getComponent().getClassName());
        // The latitude is compared with a 1e-9 tolerance because it passes through a double extra.
        assertEquals(property.getLatitude(), map.getDoubleExtra("EXTRA_LATITUDE", 0), 1e-9);
        Robolectric.buildActivity(MapDetailsActivity.class, map).setup();

        details.findViewById(R.id.callButton).performClick();
        // ACTION_DIAL only opens the dialer. The call is also recorded on the server, which is
        // awaited next.
        assertEquals(Intent.ACTION_DIAL, shadowOf(details).getNextStartedActivity().getAction());
        TestApp.waitFor(() -> StubServer.received("property_calls").contains("\"property_id\":\"" + id + "\""));
    }

    @Test
    public void showsEachAmenityOfAPropertyThatHasOne() throws Exception {
        PropertyDetailsActivity details = openFound(1);
        Property property = Parcels.unwrap(details.getIntent().getParcelableExtra("EXTRA_PROPERTY"));
        // Idling lets the amenity rows be laid out before their size is checked.
        shadowOf(Looper.getMainLooper()).idle();

        android.view.ViewGroup amenities = (android.view.ViewGroup) details.findViewById(R.id.amenitiesViewGroup);
        assertEquals(1, amenities.getChildCount());
        View amenity = amenities.getChildAt(0);
        assertEquals(property.getAmenities()[0].getAmenityName(), ((TextView) amenity.findViewById(R.id.titleTextView)).getText().toString());
        // A non-zero size shows the row was measured and laid out, not merely added.
        assertTrue(amenity.getWidth() > 0 && amenity.getHeight() > 0);
        assertEquals(View.GONE, details.findViewById(R.id.noAmenitiesTextView).getVisibility());
    }

    @Test
    public void linkWithPropertyIdOpensItsDetails() throws Exception {
        Property shared = Parcels.unwrap(openFound(0).getIntent().getParcelableExtra("EXTRA_PROPERTY"));
        String id = shared.getPropertyId();
        // The link carries the id twice, in the path and as the property_id query parameter.
        Intent tapped = new Intent(Intent.ACTION_VIEW, Uri.parse("sd.aqar://link/properties/" + id + "?property_id=" + id))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that the manifest routes this browsable
        // link to MainActivity.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tapped, 0);
        assertEquals(MainActivity.class.getName(), resolved.activityInfo.name);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(PropertyDetailsActivity.class.getName(), link.getComponent().getClassName());

        final PropertyDetailsActivity details = Robolectric.buildActivity(PropertyDetailsActivity.class, link).setup().get();
        // The details are fetched by id rather than passed in, so this waits for the screen to
        // fill.
        TestApp.waitFor(() -> details.findViewById(R.id.addressTextView) != null);
        assertTrue(StubServer.requests().contains("GET /api/v1/properties/" + id));
        assertEquals(shared.getAddress(), text(details, R.id.addressTextView));
        assertEquals(View.VISIBLE, details.findViewById(R.id.actionsViewGroup).getVisibility());
        // Opened from a link, the screen shows the actions group and hides the favorite button.
        assertEquals(View.GONE, details.findViewById(R.id.favoriteButton).getVisibility());
    }
}
