/*
 * Robolectric tests of the signed-in user's own property list, run against the stub server. The
 * helpers build on each other. open signs in, starts the list from the main screen's drawer and
 * selects a status tab. listed reads the addresses out of whichever fragment fills the content
 * view. waitListed polls until that reading matches an expected string. The staff test goes
 * further: it opens details from the list, picks statuses in the dialogs the manage and supervise
 * buttons raise, and reads the property back from the server to confirm what was stored.
 */
package sd.aqar.properties.myproperties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.commons.widgets.StatefulRecyclerView;
import sd.aqar.properties.MainActivity;
import sd.aqar.propertydetails.PropertyDetailsActivity;
import sd.aqar.propertydetails.PropertyDetailsTest;
import sd.aqar.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyPropertiesTest {
    @Before
    public void setUp() throws Exception {
        // The server is started before lookups are seeded, so every test begins with both in
        // place.
        TestApp.startServer();
        TestApp.seedLookups();
    }

    /** Opens "my properties" from the main screen's drawer, on the given status tab. */
    private static MyPropertiesActivity open(String mobile, int tab) {
        // Sign-in comes before MainActivity is built, so the drawer and the screen it opens both
        // see the session.
        TestApp.signIn(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.action_list_properties, 0);
        // Robolectric only records the intent the menu action starts, so that intent is taken and
        // built into a real MyPropertiesActivity by hand.
        MyPropertiesActivity mine = Robolectric.buildActivity(MyPropertiesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Idling the main looper runs whatever the tab selection posted, so the tab's fragment is
        // in place before callers look it up.
        shadowOf(Looper.getMainLooper()).idle();
        return mine;
    }

    /** The addresses of the properties the shown list holds, sorted. */
    private static List<String> listed(MyPropertiesActivity host) {
        // The fragment is looked up on each call, so after a tab switch this reads the list of the
        // newly selected tab.
        View shown = host.getSupportFragmentManager().findFragmentById(R.id.contentView).getView();
        RecyclerView list = ((StatefulRecyclerView) shown.findViewById(R.id.statefulRecyclerView)).getRecyclerView();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows of any view type other than 1 are skipped, so only type-1 items are counted as
            // properties.
            if (list.getAdapter().getItemViewType(i) != 1) continue;
            // Each item is bound into a freshly created holder instead of being read from the
            // screen, so rows outside the visible area are read too.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 1);
            list.getAdapter().bindViewHolder(row, i);
            rows.add(((TextView) row.itemView.findViewById(R.id.addressTextView)).getText().toString());
        }
        // Sorting removes the server's order from the comparison: rows Street 6, Street 2 come out
        // as Street 2, Street 6.
        Collections.sort(rows);
        return rows;
    }

    private static void waitListed(final MyPropertiesActivity host, String expected) throws Exception {
        // The comparison uses List.toString, so expected must use brackets and ", " separators.
        // Because the addresses themselves contain ", ", only the full text can match.
        TestApp.waitFor(() -> listed(host).toString().equals(expected));
    }

    @Test
    public void listsOwnPropertiesPerStatusTab() throws Exception {
        MyPropertiesActivity mine = open(TestApp.OTHER_USER, 0);
        waitListed(mine, "[Street 2, Khartoum, Street 4, Khartoum, Street 6, Khartoum]");
        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(2).select();
        waitListed(mine, "[Street 6, Khartoum]");
        // The list is fetched with this POST, which the stub server logs in exactly this form.
        assertTrue(StubServer.requests().contains("POST /api/v2/dashboard/properties"));
    }

    /** Picks a status in the dialog a staff action opens. */
    private static MaterialDialog pick(int position) {
        // Idling first lets the dialog the button opened become the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the latest dialog after the click. This may be a new dialog the choice opened,
        // such as the notes dialog that position 2 brings up.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void staffChangeAndSuperviseStatusFromDetails() throws Exception {
        MyPropertiesActivity mine = open(TestApp.STAFF, 2);
        waitListed(mine, "[Street 6, Khartoum]");
        final PropertyDetailsActivity details = Robolectric.buildActivity(PropertyDetailsActivity.class,
                PropertyDetailsTest.tapListed(mine, R.id.contentView, 0)).setup().get();
        details.findViewById(R.id.manageButton).performClick();
        pick(1);
        // The details screen finishes itself once the change succeeds. Waiting on isFinishing
        // covers the asynchronous request.
        TestApp.waitFor(details::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The property id is everything after the last slash of the manage request:
        // ".../properties_manage/12" gives "12".
        String id = StubServer.requests().stream().filter(r -> r.startsWith("PUT /api/v2/dashboard/properties_manage/"))
                .findFirst().get().replaceAll(".*/", "");
        assertTrue(property(id).contains("\"status_id\":1"));

        // The first details screen has finished, so the same list row is tapped again to get a
        // fresh one.
        final PropertyDetailsActivity again = Robolectric.buildActivity(PropertyDetailsActivity.class,
                PropertyDetailsTest.tapListed(mine, R.id.contentView, 0)).setup().get();
        again.findViewById(R.id.superviseButton).performClick();
        MaterialDialog notes = pick(2);
        notes.getInputEditText().setText("Needs clearer photos");
        // The positive button submits the notes typed into the input field along with the chosen
        // status.
        notes.getActionButton(DialogAction.POSITIVE).performClick();
        TestApp.waitFor(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        String supervised = property(id);
        // The body is passed as the failure message, so a failed check prints what the server
        // stored.
        assertTrue(supervised, supervised.contains("\"status_id\":2") && supervised.contains("\"supervisor_notes\":\"Needs clearer photos\""));
    }

    private static String property(String id) throws Exception {
        // The property is read back through the v1 endpoint, so the checks see what the server
        // stored and not what a screen showed.
        try (InputStream in = new URL(StubServer.baseUrl() + "api/v1/properties/" + id).openStream()) {
            // The "\A" delimiter makes Scanner return the whole stream as one token. An empty body
            // would throw NoSuchElementException instead.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
