/*
 * Checks that MainActivity's navigation reaches each of its screens. The signed-in test uses a
 * staff user. It walks the four bottom tabs, checking which fragment fills contentView and its
 * EXTRA_MODE argument, then clicks the filter action and each drawer item and compares the class
 * each one starts. The signed-out test checks that the drawer has no profile item and that it
 * offers login. The helpers share the activity field, so each test must set it before calling
 * them.
 */
package sd.aqar.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sd.aqar.R;
import sd.aqar.TestApp;
import sd.aqar.about.AboutActivity;
import sd.aqar.addproperty.AddPropertyActivity;
import sd.aqar.chat.conversations.ConversationsFragment;
import sd.aqar.login.LoginActivity;
import sd.aqar.mobilecodes.MobileCodesActivity;
import sd.aqar.profile.ProfileActivity;
import sd.aqar.properties.filter.FilterActivity;
import sd.aqar.properties.list.PropertyListPresenter.ListType;
import sd.aqar.properties.map.PropertyMapFragment;
import sd.aqar.properties.myproperties.MyPropertiesActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by each test before shown or opened is called.
     */
    private MainActivity activity;

    private Fragment shown() throws Exception {
        TestApp.waitFor(() -> true);
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentView);
    }

    private Intent opened(Menu menu, int itemId) {
        // Clearing first means only the intent started by this item is returned, not one left from
        // an earlier click.
        shadowOf(activity).clearNextStartedActivities();
        menu.performIdentifierAction(itemId, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void signedInHubOpensEveryScreen() throws Exception {
        TestApp.startServer();
        TestApp.seedLookups();
        // A staff sign-in is needed for the support dashboard item that is checked below.
        TestApp.signIn(TestApp.STAFF);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Bottom tabs: list (by category), map, chat, favorites.
        assertEquals(ListType.CATEGORY, shown().getArguments().getSerializable("EXTRA_MODE"));
        AHBottomNavigation tabs = activity.findViewById(R.id.bottomNavigation);
        tabs.setCurrentItem(1);
        assertTrue(shown() instanceof PropertyMapFragment);
        // On the chat tab, the category tab strip is gone and the filter action is hidden from the
        // options menu.
        tabs.setCurrentItem(2);
        assertTrue(shown() instanceof ConversationsFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.tabLayout).getVisibility());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.action_filter).isVisible());
        tabs.setCurrentItem(3);
        assertEquals(ListType.FAVORITE, shown().getArguments().getSerializable("EXTRA_MODE"));
        // Going back to tab 0 restores the category list before the filter action is clicked.
        tabs.setCurrentItem(0);
        assertEquals(ListType.CATEGORY, shown().getArguments().getSerializable("EXTRA_MODE"));

        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        assertEquals(FilterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The signed-in drawer, with the staff-only support dashboard.
        Menu drawer = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        assertTrue(drawer.findItem(R.id.action_support_dashboard).isVisible());
        // Pairs of a drawer item id and the activity class it must start. Each pair goes through
        // opened, so started intents from different items never mix.
        Object[][] items = {{R.id.action_view_profile, ProfileActivity.class}, {R.id.action_list_properties, MyPropertiesActivity.class},
                {R.id.action_add_property, AddPropertyActivity.class}, {R.id.action_about_us, AboutActivity.class},
                {R.id.action_support_dashboard, MobileCodesActivity.class}};
        for (Object[] item : items) {
            assertEquals(((Class<?>) item[1]).getName(), opened(drawer, (Integer) item[0]).getComponent().getClassName());
        }

        // Invite and log out: InviteTest and LogoutTest follow those drawer items.
    }

    @Test
    public void signedOutDrawerOffersLogIn() throws Exception {
        TestApp.startServer();
        TestApp.seedLookups();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu drawer = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        // Signed out, the profile item is absent from the menu rather than hidden, so findItem
        // returns null.
        assertNull(drawer.findItem(R.id.action_view_profile));
        assertEquals(LoginActivity.class.getName(), opened(drawer, R.id.action_login).getComponent().getClassName());
    }
}
