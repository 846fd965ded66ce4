package sd.aqar.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.commons.widgets.StatefulRecyclerView;
import sd.aqar.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PropertyListFragmentTest {

    private static int finds() {
        int n = 0;
        for (String request : StubServer.requests()) if (request.equals("POST /api/v2/properties/find")) n++;
        return n;
    }

    private static String address(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.addressTextView)).getText().toString();
    }

    /** Seed: five active properties (categories 1-5, rent and sale in turn), the first two in the ads row. */
    @Test
    public void browsesByCategoryAndOfferTypePageByPage() throws Exception {
        TestApp.startServer();
        TestApp.seedLookups();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = ((StatefulRecyclerView) activity.findViewById(R.id.statefulRecyclerView)).getRecyclerView();

        // The ads row (two ads, padded to five slots) heads the first page, newest property first.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 6 && list.findViewHolderForAdapterPosition(1) != null);
        RecyclerView ads = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        assertEquals(5, ads.getAdapter().getItemCount());
        assertTrue(StubServer.requests().contains("GET /api/v2/property_ads"));
        assertEquals("Street 5, Khartoum", address(list, 1));

        // Scrolling to the end asks for the next page, which is empty: nothing repeats.
        int before = finds();
        list.scrollBy(0, 100000);
        TestApp.waitFor(() -> finds() == before + 1);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 6);

        // Pull to refresh reloads the first page.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        TestApp.waitFor(() -> finds() == before + 2 && list.getAdapter().getItemCount() == 6);

        // Offer type "rent" (three of them), then the category tab "land" (one rent land).
        ((Spinner) activity.findViewById(R.id.toolbar_spinner)).setSelection(1);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 4);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(3).select();
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Street 3, Khartoum", address(list, 1));
    }
}
