/*
 * Checks FilterActivity as opened from MainActivity's filter action. Tests set spinners, radio
 * buttons and the rooms range bar through small helpers. They then call apply, which fills in a
 * price range, presses apply and returns the intent that was started, or null when validation
 * stops it. The first test reads the FilterInput parcelled under EXTRA_FILTER_MODEL and runs the
 * search in FilterResultsActivity. The second checks the price-range errors, the clamping of an
 * oversized bound, and reapplying a saved FilterInput.
 */
package sd.aqar.properties.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.appyvet.rangebar.RangeBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.commons.widgets.StatefulRecyclerView;
import sd.aqar.properties.MainActivity;
import sd.aqar.properties.list.FilterInput;
import sd.aqar.sync.SyncLookupsService;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    /**
     * The last test replaces this with a filter built from a saved FilterInput. The helpers always
     * act on the current value.
     */
    private FilterActivity filter;

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        TestApp.seedLookups();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_filter);
        filter = Robolectric.buildActivity(FilterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Picks a spinner entry once the spinner holds it. */
    private void select(int spinnerId, final int position) throws Exception {
        final Spinner spinner = (Spinner) filter.findViewById(spinnerId);
        // Spinner entries load asynchronously, so the adapter must hold more than position items
        // before one is selected.
        TestApp.waitFor(() -> spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        // Runs the selection callback that setSelection posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view, then lets the click debouncing re-enable clicks as the next frame does. */
    private void click(int id) {
        filter.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Switches to price mode, types both bounds as text, and applies. The result is the next
     * started intent, or null when apply started nothing.
     */
    private Intent apply(String fromPrice, String toPrice) {
        click(R.id.priceRadioButton);
        ((EditText) filter.findViewById(R.id.fromPriceEditText)).setText(fromPrice);
        ((EditText) filter.findViewById(R.id.toPriceEditText)).setText(toPrice);
        click(R.id.applyTextView);
        return shadowOf(filter).getNextStartedActivity();
    }

    /**
     * Collects the text of every TextView under view, depth first, so an error message can be
     * found without knowing which view shows it.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void choicesOpenResultsListingTheMatchingProperties() throws Exception {
        // the blocks reach the local lookups by the sync that follows the first seeding
        TestApp.runJob(SyncLookupsService.class);

        select(R.id.categorySpinner, 1);
        select(R.id.offerTypeSpinner, 1);
        // Together with the range bar index 1, these choices are expected to come back as max size
        // 200 and rooms count 1.
        click(R.id.firstRadioButton);
        ((RangeBar) filter.findViewById(R.id.roomsCountRangeBar)).setSeekPinByIndex(1);
        select(R.id.statesSpinner, 1);
        select(R.id.citiesSpinner, 1);
        select(R.id.neighborhoodsSpinner, 1);
        select(R.id.blocksSpinner, 1);
        // "100,000" must still read as 100000, so the comma does not block parsing.
        FilterInput input = apply("100,000", "200000").getParcelableExtra("EXTRA_FILTER_MODEL");
        assertEquals(Integer.valueOf(1), input.getCategoryId());
        assertEquals(Integer.valueOf(1), input.getOfferId());
        assertEquals(Integer.valueOf(200), input.getMaxSize());
        assertEquals(Integer.valueOf(100000), input.getMinPrice());
        assertEquals(Integer.valueOf(200000), input.getMaxPrice());
        assertEquals(Integer.valueOf(1), input.getRoomsCount());
        assertEquals(Integer.valueOf(1), input.getNeighborhoodId());
        // Only the presence of the chosen block's id is checked.
        assertNotNull(input.getBlockId());

        // no seeded property lies in a block: back to every block, the search finds the first seed alone
        select(R.id.blocksSpinner, 0);
        // Blocks position 0 stands for every block, so blockId must be null.
        Intent results = apply("100000", "200000");
        assertNull(((FilterInput) results.getParcelableExtra("EXTRA_FILTER_MODEL")).getBlockId());
        FilterResultsActivity shown = Robolectric.buildActivity(FilterResultsActivity.class, results).setup().get();
        final RecyclerView list = ((StatefulRecyclerView) shown.findViewById(R.id.statefulRecyclerView)).getRecyclerView();
        // View type 1 marks a property row. Rows of any other type are skipped when addresses are
        // collected.
        TestApp.waitFor(() -> list.getChildCount() > 0 && list.getAdapter().getItemViewType(0) == 1);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 1) {
                rows.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.addressTextView)).getText().toString());
            }
        }
        // Exactly one property row must remain after the search.
        assertEquals("[Street 1, Khartoum]", rows.toString());
    }

    @Test
    public void priceRangeMustHaveBothEndsAndGrow() throws Exception {
        List<String> shown = new ArrayList<>();
        // A from price above the to price blocks apply: no activity starts, and
        // invalid_price_range is shown somewhere in the window.
        assertNull(apply("500,000", "100,000"));
        texts(filter.getWindow().getDecorView(), shown);
        assertTrue(shown.contains(filter.getString(R.string.invalid_price_range)));

        shown.clear();
        // An empty upper bound is also rejected, with its own message.
        assertNull(apply("500,000", ""));
        texts(filter.getWindow().getDecorView(), shown);
        assertTrue(shown.contains(filter.getString(R.string.invalid_price_in_the_range)));

        // a bound past the int range is taken as the largest one
        FilterInput input = apply("100,000", "5,000,000,000").getParcelableExtra("EXTRA_FILTER_MODEL");
        // 5,000,000,000 is above Integer.MAX_VALUE (2,147,483,647), so the maximum price becomes
        // that value.
        assertEquals(Integer.valueOf(Integer.MAX_VALUE), input.getMaxPrice());

        // a filter opened with a saved range shows it and applies it again
        filter = Robolectric.buildActivity(FilterActivity.class, FilterActivity.createIntent(filter,
                FilterInput.builder().setOfferId(0).setCategoryId(0).setMinPrice(100000).setMaxPrice(200000).build())).setup().get();
        // Applying at once, without touching any field, must return the saved 100000 to 200000
        // range unchanged.
        click(R.id.applyTextView);
        input = shadowOf(filter).getNextStartedActivity().getParcelableExtra("EXTRA_FILTER_MODEL");
        assertEquals(Integer.valueOf(100000), input.getMinPrice());
        assertEquals(Integer.valueOf(200000), input.getMaxPrice());
    }
}
