/*
 * Exercises the staff screen that lists SMS login codes. setUp asks the stub server for codes for
 * twelve numbers, signs in as staff, opens MobileCodesActivity and waits for the first page. The
 * tests then check paging, search, the active and expired marks, the regenerate and resend dialog
 * actions, and that a plain user's drawer hides the dashboard item. Rows exist only after layOut
 * measures the list, so each check of visible children comes after a layout pass.
 */
package sd.aqar.mobilecodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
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

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.commons.widgets.StatefulRecyclerView;
import sd.aqar.data.login.LoginService;
import sd.aqar.properties.MainActivity;
import sd.aqar.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MobileCodesTest {
    private MobileCodesActivity activity;
    /**
     * The RecyclerView inside the StatefulRecyclerView, so the adapter and child rows can be
     * reached directly.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        LoginService login = TestApp.component().retrofit().create(LoginService.class);
        // Requests codes for +249911000010 through +249911000021, twelve numbers, before the staff
        // user signs in.
        for (int i = 10; i < 22; i++) login.loginWithMobileNumber("+2499110000" + i).toBlocking().first();
        TestApp.signIn(TestApp.STAFF);
        activity = Robolectric.buildActivity(MobileCodesActivity.class).setup().get();
        list = ((StatefulRecyclerView) activity.findViewById(R.id.statefulRecyclerView)).getRecyclerView();
        // Waits for the first page, since the load finishes after setup returns.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void codesAreListedPagedAndSearched() throws Exception {
        // A first page holds ten codes; the newest, the staff account's own code, is on top and
        // marked active.
        assertEquals(10, list.getAdapter().getItemCount());
        layOut();
        TextView mark = list.getChildAt(0).findViewById(R.id.expiredTextView);
        assertEquals(activity.getString(R.string.active), mark.getText().toString());
        assertEquals(StubServer.lastSmsCode(TestApp.STAFF),
                ((TextView) list.getChildAt(0).findViewById(R.id.codeTextView)).getText().toString());

        // Scrolling far past the 400-pixel window reaches the end of the first page and loads the
        // next, giving 13 codes.
        list.scrollBy(0, 2000);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 13);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_search));
        // Submitting the query runs the search, which narrows the list to the one matching number.
        search.setQuery("911000015", true);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);

        // Codes are expired on the server before the next search, so the row it returns must show
        // the expired mark.
        StubServer.expireCodes();
        search.setQuery("911000016", true);
        // Lays out again on each poll, since the search result may arrive after an earlier pass.
        TestApp.waitFor(() -> {
            layOut();
            return list.getChildCount() == 1
                    && ((TextView) list.getChildAt(0).findViewById(R.id.mobileTextView)).getText().toString().contains("911000016");
        });
        mark = list.getChildAt(0).findViewById(R.id.expiredTextView);
        assertEquals(activity.getString(R.string.expired), mark.getText().toString());
    }

    @Test
    public void regenerateAddsANewCodeAndResendOpensAnSms() throws Exception {
        layOut();
        // The second row belongs to +249911000021; the negative button regenerates its code,
        // adding one row to make 11.
        list.getChildAt(1).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 11);
        String fresh = StubServer.lastSmsCode("+249911000021");

        // The fresh code is the newest, so it appears at the top once the list is scrolled back
        // and laid out.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        layOut();
        assertEquals(fresh, ((TextView) list.getChildAt(0).findViewById(R.id.codeTextView)).getText().toString());
        list.getChildAt(0).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+249911000021", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains(fresh));
    }

    @Test
    public void plainUsersDoNotFindTheDashboardInTheDrawer() throws Exception {
        TestApp.seedLookups();
        TestApp.signIn(TestApp.USER);
        NavigationView drawer = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.navigationView);
        assertNotNull(drawer.getMenu().findItem(R.id.action_logout));
        // The dashboard item stays in the menu but is hidden for this user.
        assertFalse(drawer.getMenu().findItem(R.id.action_support_dashboard).isVisible());
    }

    /** Lays the list out in a small window, as on a phone. */
    private void layOut() {
        // Exact 480 by 400 pixel specs give the list a fixed size, so it creates only the rows
        // that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
    }
}
