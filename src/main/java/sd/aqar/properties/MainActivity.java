/*
 * Runs the app's main screen: a navigation drawer, a row of category tabs, an offer-type spinner
 * placed in the toolbar and a four-item bottom bar, with the content area swapped between list,
 * map, conversation and favorites fragments. User input goes to the injected presenter: tab,
 * spinner and bottom-bar selections, plus page events from the event bus. In the other direction,
 * the MainView methods swap fragments, rebuild the drawer for the logged-in or logged-out state,
 * or post category and offer-type events to the bus. Firebase Remote Config drives update prompts,
 * invite campaigns and a first-run tutorial, and invite links are built with Branch and shared
 * through the clipboard or another app. Views must be bound and dependencies injected before
 * anything else in onCreate, and bus events arrive only between onStart and onStop.
 */
package sd.aqar.properties;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.squareup.picasso.Picasso;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import sd.aqar.R;
import sd.aqar.about.AboutActivity;
import sd.aqar.addproperty.AddPropertyActivity;
import sd.aqar.app.AppConfig;
import sd.aqar.app.UserPreferences;
import sd.aqar.chat.conversations.ConversationsFragment;
import sd.aqar.commons.BaseActivity;
import sd.aqar.domain.chat.models.Message;
import sd.aqar.domain.properties.models.SearchFilter;
import sd.aqar.login.LoginActivity;
import sd.aqar.mobilecodes.MobileCodesActivity;
import sd.aqar.profile.ProfileActivity;
import sd.aqar.profile.update.UpdateProfileActivity;
import sd.aqar.properties.filter.FilterActivity;
import sd.aqar.properties.injection.DaggerMainActivityComponent;
import sd.aqar.properties.injection.MainActivityModule;
import sd.aqar.properties.list.FilterInput;
import sd.aqar.properties.list.PropertyListFragment;
import sd.aqar.properties.list.PropertyListPresenter;
import sd.aqar.properties.map.PropertyMapFragment;
import sd.aqar.properties.myproperties.MyPropertiesActivity;
import sd.aqar.properties.wrappers.CategoryChangedEvent;
import sd.aqar.properties.wrappers.OfferTypeChangedEvent;
import sd.aqar.properties.wrappers.PageSelectedEvent;
import sd.aqar.propertydetails.PropertyDetailsActivity;
import sd.aqar.pushnotification.UpdateUserNotificationService;
import sd.aqar.util.CrashLogger;

/**
 * Acts as the drawer's item listener itself; setupDrawer registers this instance on the navigation
 * view, and injectDependencies passes it to MainActivityModule.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, MainView {

    private static final String TAG = "MainActivity";

    /**
     * Filled by injectDependencies, which onCreate calls right after binding and before any setup
     * step that reaches the presenter.
     */
    @Inject
    MainActivityPresenter presenter;

    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.navigationView)
    NavigationView mNavigationView;

    @BindView(R.id.parentView)
    ViewGroup parentView;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.bottomNavigation)
    AHBottomNavigation bottomNavigation;

    @Inject
    CrashLogger errorReporter;

    @Inject
    AppConfig deviceInfo;

    /**
     * Category labels from resources; passed together with their parallel id array to
     * presenter.init.
     */
    private String[] propertyCategories;

    /**
     * Three labels in fixed order: rent and sale, rent, sale, so index 0 is the combined label.
     */
    private String[] offerTypes;

    /**
     * Toolbar view holding the offer-type spinner; null until showOfferTypes inflates it, which is
     * why showTabs checks it before use.
     */
    private View toolbarSpinnerView;

    @Inject
    UserPreferences userPrefs;

    /**
     * Set in setupRemoteConfig; the invite code reads campaign strings from it, so those paths
     * assume onCreate has already run that step.
     */
    private FirebaseRemoteConfig remoteConfig;

    /**
     * Current invite dialog, kept so a new one can replace it and onDestroy can close it.
     */
    private MaterialDialog campaignDialog;

    /**
     * Current update dialog, kept for the same replace-and-close handling.
     */
    private MaterialDialog updateDialog;

    /**
     * Menu from onCreateOptionsMenu; null until the system creates the options menu, so every use
     * checks it first.
     */
    private Menu optionsMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated first, because ButterKnife.bind on the next line looks the
        // annotated ids up in it and fails on any that are absent.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Injection follows binding and precedes every setup call, because the bottom bar, FCM
        // callback and tab listener all read presenter or userPrefs.
        injectDependencies();

        setupToolbar();
        setupDrawer();
        setupBottomNavigation();
        // Runs once per creation; the token is only sent from the success callback, see
        // sendFcmToken.
        sendFcmToken();

        propertyCategories = getResources().getStringArray(R.array.property_categories);
        // Must line up index for index with propertyCategories, since presenter.init receives both
        // arrays.
        int[] categoryIds = getResources().getIntArray(R.array.property_categories_id);
        offerTypes = new String[]{getString(R.string.rent_and_sale), getString(R.string.rent), getString(R.string.sale)};

        // Hands labels and ids to the presenter before the tab margin, typeface and listener steps
        // further down.
        presenter.init(propertyCategories, categoryIds, offerTypes);

        final Intent intent = getIntent();
        // Optional extras describing a download prompt; when url is absent or empty nothing below
        // is shown. Title and body come in Arabic and English pairs, and userPrefs.isArabic picks
        // one of each pair.
        final String url = intent.getStringExtra("url");
        final String dialogTitleAr = intent.getStringExtra("dialog_title_ar");
        final String dialogTitleEn = intent.getStringExtra("dialog_title_en");
        final String dialogContentAr = intent.getStringExtra("dialog_content_ar");
        final String dialogContentEn = intent.getStringExtra("dialog_content_en");
        final String playPackage = intent.getStringExtra("play_package");

        // Launched with a download link: offer to open it in the store or the browser
        if (!TextUtils.isEmpty(url)) {
            // Built not cancelable, so back or an outside tap cannot close it; one of the two
            // buttons has to be pressed.
            new MaterialDialog.Builder(this)
                    .title(!userPrefs.isArabic() ? dialogTitleEn : dialogTitleAr)
                    .content(!userPrefs.isArabic() ? dialogContentEn : dialogContentAr)
                    .cancelable(false)
                    .positiveText(R.string.download_now)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // A package name wins over the url: with play_package set, the url is
                            // ignored and the store page for that package opens instead.
                            if (!TextUtils.isEmpty(playPackage)) {
                                openPlayStore(playPackage);
                            } else {
                                final Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                browserIntent.setData(Uri.parse(url));
                                startActivity(browserIntent);
                            }
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.cancel();
                        }
                    })
                    .show();
        }

        // adjustTabMargins and applyTabTypeface only touch tabs already in the TabLayout, so they
        // run after presenter.init; tabs added later through showTitle get neither the margins nor
        // the typeface.
        adjustTabMargins();
        applyTabTypeface();
        // Added after the tabs exist, so any selection made while tabs were being added, such as
        // TabLayout selecting the first tab it receives, does not reach the presenter.
        setupTabListener();
        // Starts an asynchronous fetch; its result is handled in the completion callback, after
        // onCreate has returned.
        setupRemoteConfig();

        // Reads enable_tutorial synchronously, so it sees values already active or the XML
        // defaults, not the result of the fetch just started.
        showTutorial();
    }

    /**
     * Walks the TabLayout's first child, the strip holding one view per tab, and gives each tab
     * view 15 pixels of margin left and right. setMargins takes raw pixels, so the visible gap
     * varies with screen density; requestLayout makes the new margins take effect.
     */
    private void adjustTabMargins() {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            final ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(15, 0, 15, 0);
            tab.requestLayout();
        }
    }

    /**
     * Asks Branch to resolve the link that opened the activity, using the data of the currently
     * stored intent. When the link carries a non-empty property_id, PropertyDetailsActivity opens
     * in LINK_MODE for that id; no link, or a link without that key, leaves the screen as it is.
     * Errors are logged locally and passed to a CrashLogger.
     */
    private void handleBranchDeepLink() {
        Branch.getInstance(getApplicationContext())
                .initSession(new Branch.BranchReferralInitListener() {
                    @Override
                    public void onInitFinished(JSONObject referringParams, BranchError error) {
                        if (error == null) {
                            // With an empty default, an absent key and a key holding an empty
                            // value both skip navigation.
                            String propertyId = referringParams.optString("property_id", "");

                            if (!TextUtils.isEmpty(propertyId)) {
                                Intent intent = new Intent(MainActivity.this, PropertyDetailsActivity.class);
                                intent.putExtra("EXTRA_MY_PROPERTY_MODE", PropertyDetailsActivity.PropertyMode.LINK_MODE);
                                intent.putExtra("EXTRA_PROPERTY_ID", propertyId);
                                startActivity(intent);
                            }
                        } else {
                            Log.v(TAG, String.valueOf(error.getMessage()));
                            CrashLogger crashLogger = new CrashLogger();
                            crashLogger.logMessage(error.getMessage());
                        }
                    }
                }, getIntent().getData(), this);
    }

    /**
     * Only replaces the stored intent; nothing is handled here. The deep-link check in onStart and
     * any later getIntent call then see the newest intent's data.
     */
    @Override
    public void onNewIntent(Intent intent) {
        this.setIntent(intent);
    }

    /**
     * Runs on every start, so the deep-link check repeats each time the activity returns to the
     * foreground, against whatever intent is stored.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; bus events such as page changes and incoming chat
        // messages reach this activity only while it is started.
        EventBus.getDefault().register(this);
        handleBranchDeepLink();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * presenter.loadSession runs on every resume, after onStart has registered the bus.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadSession();
    }

    /**
     * Closes any still-open update or invite dialog so its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissUpdateDialog();
        dismissCampaignDialog();
    }
    /**
     * Gets the device's FCM token and, only when the token is non-empty and a password is stored,
     * hands it to UpdateUserNotificationService under EXTRA_REFRESH_TOKEN. The listener is scoped
     * to this activity, so the Tasks API drops it if the activity stops before the token arrives,
     * and then nothing is sent.
     */
    private void sendFcmToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String fcmToken = instanceIdResult.getToken();
                Log.v(TAG, "Sending FCM Token");

                if (!TextUtils.isEmpty(fcmToken) && !TextUtils.isEmpty(userPrefs.getUserPassword())) {
                    Intent intent = new Intent(MainActivity.this, UpdateUserNotificationService.class);
                    intent.putExtra("EXTRA_REFRESH_TOKEN", fcmToken);
                    UpdateUserNotificationService.enqueue(getApplicationContext(), intent);
                }
            }
        });
    }

    private void injectDependencies() {
        DaggerMainActivityComponent.builder()
                .setAppComponent(getAppComponent())
                .setMainActivityModule(new MainActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * Bus subscriber, active between onStart and onStop; forwards the page number carried by
     * PageSelectedEvent to presenter.selectTabPosition.
     */
    @Subscribe
    public void onPageChanged(PageSelectedEvent event) {
        int id = event.getValue();
        Log.v(TAG, "tab id: " + id);
        presenter.selectTabPosition(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Kept so hideFilterAction, showFilterAction and the tutorial can reach the filter item
        // later.
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                openFilter();
                return true;
            // The toolbar's navigation button opens the drawer from the start edge; ids not
            // handled here go to the superclass.
            case android.R.id.home:
                if (mDrawerLayout != null) {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Back first closes an open drawer; only when the drawer is closed does back reach the default
     * handling.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START))
            mDrawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    /**
     * Handles drawer items; every branch, and any id not listed, ends by closing the drawer and
     * returning true.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.action_view_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.action_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.action_list_properties:
                startActivity(new Intent(this, MyPropertiesActivity.class));
                break;
            case R.id.action_about_us:
                openAbout();
                break;
            case R.id.action_logout:

                // Logout order: ask the presenter to reload offer types, wipe stored user data,
                // switch the drawer to its logged-out menu and header, confirm with a toast, then
                // log out of Facebook and Branch.
                presenter.loadOfferTypes();
                userPrefs.clear();
                showLoginPrompt();
                Toast.makeText(this, getString(R.string.successfully_logged_out), Toast.LENGTH_SHORT).show();

                logOutFacebook();

                Branch.getInstance().logout();

                break;
            case R.id.action_support_dashboard:
                startActivity(new Intent(this, MobileCodesActivity.class));
                break;
            case R.id.action_add_property:

                // Adding a property needs both a stored mobile number and a stored name; otherwise
                // a dialog offers to complete the profile.
                if (!TextUtils.isEmpty(userPrefs.getUserMobile()) && !TextUtils.isEmpty(userPrefs.getUserName())) {
                    SearchFilter filter = SearchFilter.getInstance();
                    filter.clear();
                    startActivity(new Intent(this, AddPropertyActivity.class));
                } else {
                    showProfileIncompleteDialog();
                }
                break;
            case R.id.action_invite:

                // With a stored password the invite goes through shareAppInvite(false), which
                // builds a personal Branch link and goes straight to copying it.
                if (!TextUtils.isEmpty(userPrefs.getUserPassword())) {
                    shareAppInvite(false);
                } else {
                    // Without a password, the default link string is copied and the next dialog
                    // gets an empty share message, so anything shared from it is the link alone.
                    copyAppInviteLink(getString(R.string.app_invite_default_link), "");
                }
                break;
        }

        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public void openAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    private void logOutFacebook() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        LoginManager.getInstance().logOut();

    }

    /**
     * Links the toolbar's navigation button to the drawer through ActionBarDrawerToggle, with open
     * and close strings for accessibility, and makes this activity the navigation item listener.
     * setDrawerListener replaces any earlier drawer listener, and syncState sets the toggle icon
     * to match whether the drawer is currently open.
     */
    private void setupDrawer() {
        ActionBarDrawerToggle mDrawerToggle =
                new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
                    @Override
                    public void onDrawerOpened(View drawerView) {
                        super.onDrawerOpened(drawerView);
                    }
                };

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        mNavigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Makes the bound toolbar the support action bar and starts with an empty title;
     * setToolbarTitle later shows titles only for the favorites and chat views.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
    }

    /**
     * Null and empty both clear the title.
     */
    private void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TextUtils.isEmpty(title) ? "" : title);
        }
    }

    /**
     * Each tab's tag, set as an Integer in showTitle, is what the presenter receives; the tab's
     * position is not passed.
     */
    private void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.onTabSelected((Integer) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Category view: shows the tabs and, once created, the offer spinner, clears the title and
     * replaces the content with a CATEGORY list filtered by the given category and offer ids.
     * categoryIds is not read here.
     */
    @Override
    public void showTabs(int[] categoryIds, Integer categoryId, Integer offerType) {
        tabLayout.setVisibility(View.VISIBLE);
        if (toolbarSpinnerView != null) {
            toolbarSpinnerView.setVisibility(View.VISIBLE);
        }

        setToolbarTitle(null);

        FilterInput input = FilterInput.builder()
                .setCategoryId(categoryId)
                .setOfferId(offerType)
                .build();

        showFragment(PropertyListFragment.newInstance(PropertyListPresenter.ListType.CATEGORY, input));
    }

    /**
     * Shows the tabs and spinner, clears the title and puts a PropertyMapFragment for the given
     * category and offer in the content area. It needs showOfferTypes to have run first, because
     * it uses toolbarSpinnerView directly.
     */
    @Override
    public void showOfferType(Integer categoryId, Integer offerType) {
        tabLayout.setVisibility(View.VISIBLE);
        toolbarSpinnerView.setVisibility(View.VISIBLE);

        setToolbarTitle(null);

        showFragment(PropertyMapFragment.newInstance(categoryId, offerType));
    }

    /**
     * Favorites view: hides tabs and spinner, titles the toolbar with the favorites string and
     * shows a FAVORITE list with an empty filter; neither argument is read.
     */
    @Override
    public void showOfferTypeList(Integer categoryId, Integer offerId) {
        tabLayout.setVisibility(View.GONE);
        toolbarSpinnerView.setVisibility(View.GONE);

        setToolbarTitle(getString(R.string.favorites));

        FilterInput input = FilterInput.builder()
                .build();

        showFragment(PropertyListFragment.newInstance(PropertyListPresenter.ListType.FAVORITE, input));
    }

    /**
     * Chat view: hides tabs and spinner, titles the toolbar with the chat string and shows a new
     * ConversationsFragment.
     */
    @Override
    public void showEmptyState() {
        tabLayout.setVisibility(View.GONE);
        toolbarSpinnerView.setVisibility(View.GONE);

        setToolbarTitle(getString(R.string.chat));

        showFragment(new ConversationsFragment());
    }

    /**
     * Logged-out drawer: swaps in menu_not_logged_in and, in the first header view, shows the
     * logged-out group on the primary color. The menu is cleared before inflating because
     * inflateMenu adds items to whatever the menu already holds.
     */
    @Override
    public void showLoginPrompt() {
        mNavigationView.getMenu().clear();
        mNavigationView.inflateMenu(R.menu.menu_not_logged_in);

        View header = mNavigationView.getHeaderView(0);

        ((ViewGroup) header.findViewById(R.id.navHeaderViewGroup)).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ((ViewGroup) header.findViewById(R.id.notLoggedInViewGroup)).setVisibility(View.VISIBLE);
        ((ViewGroup) header.findViewById(R.id.loggedInViewGroup)).setVisibility(View.GONE);
    }

    /**
     * Logged-in drawer: swaps in menu_logged_in, shows the profile background, the logged-in group
     * and the user's name, and loads the avatar with Picasso using ic_avatar as placeholder.
     */
    @Override
    public void showSubtitle(String userFullName, String userProfileImageUrl) {
        mNavigationView.getMenu().clear();
        mNavigationView.inflateMenu(R.menu.menu_logged_in);
        View header = mNavigationView.getHeaderView(0);

        ((ViewGroup) header.findViewById(R.id.navHeaderViewGroup)).setBackground(ContextCompat.getDrawable(this, R.drawable.bg_profile_min));
        ((ViewGroup) header.findViewById(R.id.loggedInViewGroup)).setVisibility(View.VISIBLE);
        ((ViewGroup) header.findViewById(R.id.notLoggedInViewGroup)).setVisibility(View.GONE);

        ((TextView) header.findViewById(R.id.userFullNameTextView)).setText(userFullName);

        ImageView userImageView = (ImageView) header.findViewById(R.id.userProfileImageView);
        // userProfileImageUrl must not be null; an empty string skips loading and leaves whatever
        // the image view already shows.
        if (!userProfileImageUrl.isEmpty()) {
            Picasso.with(this).load(userProfileImageUrl).placeholder(R.drawable.ic_avatar).into(userImageView);
        }

        // The support dashboard item is only ever made visible here; a user without a valid role
        // keeps the visibility that item has in menu_logged_in.
        if (userPrefs.hasValidRole()) {
            mNavigationView.getMenu().findItem(R.id.action_support_dashboard).setVisible(true);
        }
    }

    /**
     * Replaces whatever is in contentView with the new fragment, sliding it in from the right.
     * Nothing is added to the back stack, so back does not return to the previous fragment, and
     * the two reverse animations only play on a back-stack pop.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.contentView, fragment, fragment.getTag())
                .commit();
    }

    /**
     * Loads sky-Rg.ttf from assets and applies it to each TextView directly inside each tab view
     * of the strip; views nested deeper are not reached.
     */
    private void applyTabTypeface() {

        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "sky-Rg.ttf");
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(tf, Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * Adds four items, which fixes their positions: 0 list, 1 map, 2 chat, 3 favorites. These
     * positions are what the presenter receives and what showChatBadge targets.
     */
    private void setupBottomNavigation() {
        AHBottomNavigationItem listItem = new AHBottomNavigationItem(R.string.property_list, R.drawable.ic_view_list_white_24dp, R.color.colorAccent);
        AHBottomNavigationItem mapItem = new AHBottomNavigationItem(R.string.map, R.drawable.ic_map_white_24dp, R.color.colorAccent);
        AHBottomNavigationItem chatItem = new AHBottomNavigationItem(R.string.chat, R.drawable.ic_chat_white_24dp, R.color.colorAccent);
        AHBottomNavigationItem favoritesItem = new AHBottomNavigationItem(R.string.favorites, R.drawable.ic_favorite_white_24dp, R.color.colorAccent);

        bottomNavigation.addItem(listItem);
        bottomNavigation.addItem(mapItem);
        bottomNavigation.addItem(chatItem);
        bottomNavigation.addItem(favoritesItem);

        bottomNavigation.setAccentColor(Color.parseColor("#F63D2B"));
        bottomNavigation.setInactiveColor(Color.parseColor("#747474"));

        // Every selection is accepted by returning true and delegated: the presenter gets the new
        // position and whatever getCurrentItem reports at this moment, which the code passes as
        // the previous tab.
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                int previousTabIndex = bottomNavigation.getCurrentItem();
                presenter.performAction(position, previousTabIndex);
                return true;
            }
        });
    }

    /**
     * Appends a tab with the given label; the Integer tag is what the tab listener later forwards,
     * so tags need not match positions.
     */
    @Override
    public void showTitle(String title, Integer tagIndex) {
        tabLayout.addTab(tabLayout.newTab().setText(title).setTag(tagIndex));
    }

    /**
     * position must be within the tab count; getTabAt returns null otherwise and select would
     * throw.
     */
    @Override
    public void selectTabAt(int position) {
        tabLayout.getTabAt(position).select();
    }

    /**
     * Does not touch the tab layout; it only posts CategoryChangedEvent with the index on the
     * default bus for its subscribers.
     */
    @Override
    public void showSelectedTab(Integer categoryIndex) {
        EventBus.getDefault().post(new CategoryChangedEvent(categoryIndex));
    }

    /**
     * Likewise posts OfferTypeChangedEvent with the index and changes no view here.
     */
    @Override
    public void showOfferTypeAt(Integer index) {
        EventBus.getDefault().post(new OfferTypeChangedEvent(index));
    }

    /**
     * Inflates the toolbar_spinner layout, adds it to the toolbar at wrap-content width and full
     * height, and fills its spinner with the offer types. Each call adds a further view to the
     * toolbar and points toolbarSpinnerView at the newest one.
     */
    @Override
    public void showOfferTypes(OfferType2[] offerTypes) {
        toolbarSpinnerView = LayoutInflater.from(this).inflate(R.layout.toolbar_spinner, toolbar, false);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT);
        toolbar.addView(toolbarSpinnerView, layoutParams);


        OfferTypeSpinnerAdapter adapter = new OfferTypeSpinnerAdapter(this, offerTypes);

        Spinner spinner = (Spinner) toolbarSpinnerView.findViewById(R.id.toolbar_spinner);
        spinner.setAdapter(adapter);

        // The spinner reports its initial selection once laid out, so the presenter normally
        // receives position 0 without user input; later picks pass their own position.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.onOfferTypeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Any Message posted on the bus while the activity is started marks the chat item.
     */
    @Subscribe
    public void onEvent(Message message) {
        showChatBadge();
    }

    private void showChatBadge() {
        // Position 2 is the chat item from setupBottomNavigation; the badge text is a fixed "!",
        // and nothing in this class clears it.
        bottomNavigation.setNotification("!", 2);
    }

    /**
     * Offers to complete the profile; the positive button opens the update screen pre-filled from
     * stored preferences.
     */
    public void showProfileIncompleteDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.not_completed_profile)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        openUpdateProfile();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })

                .show();
    }

    /**
     * Passes the five stored profile values as extras, so the update screen starts from the
     * current data.
     */
    private void openUpdateProfile() {
        String username = userPrefs.getUserName();
        String userEmail = userPrefs.getUserEmail();
        String userBio = userPrefs.getUserBio();
        String userMobile = userPrefs.getUserMobile();
        String userAvatar = userPrefs.getUserAvatar();

        Intent intent = new Intent(MainActivity.this, UpdateProfileActivity.class);
        intent.putExtra("EXTRA_USER_NAME", username);
        intent.putExtra("EXTRA_USER_EMAIL", userEmail);
        intent.putExtra("EXTRA_USER_BIO", userBio);
        intent.putExtra("EXTRA_USER_MOBILE", userMobile);
        intent.putExtra("EXTRA_USER_AVATAR", userAvatar);
        startActivity(intent);
    }

    /**
     * Configures Remote Config with the firebase_configs defaults and starts a fetch. On
     * completion it activates new values when the fetch worked, then checks the app version and
     * the campaign flag against whatever values are active, so the defaults still drive those
     * checks after a failed fetch.
     */
    private void setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled("prod".equals("dev"))
                .build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.firebase_configs);

        // Cache remote values for three hours outside development builds
        long cacheExpiration = 3600 * 3;

        if ("prod".equals("dev")) {
            cacheExpiration = 0;
        }
        // The cache expiration is 10800 seconds (3 × 3600); fetched values younger than that are
        // served from cache instead of the network.
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            remoteConfig.activateFetched();

                            String campaignVersionValue = remoteConfig.getString("campaign_version");
                            Log.v(TAG, "campaign_version: " + campaignVersionValue);
                            // campaign_version must hold a whole number; a non-numeric value makes
                            // parseInt throw NumberFormatException inside this callback.
                            int campaignVersion = Integer.parseInt(campaignVersionValue);

                            // A newer campaign resets the opt-out: stored 2 and remote 3 clears
                            // the don't-show flag and stores 3, so the invite dialog can show
                            // again; a remote value of 2 or less changes nothing.
                            if(campaignVersion > userPrefs.getCampaignVersion()) {
                                userPrefs.setDontShowInviteDialog(false);
                                userPrefs.setCampaignVersion(campaignVersion);
                            }
                        }

                        // Read whether or not the fetch succeeded, from the active values or the
                        // defaults.
                        long latestCode = remoteConfig.getLong("app_version");
                        boolean isForceUpdate = remoteConfig.getBoolean("app_force_update");

                        // getVersionCode falls back to Integer.MAX_VALUE when the package lookup
                        // fails, which keeps this false unless app_version exceeds that value.
                        if (latestCode > getVersionCode(MainActivity.this)) {
                            if (isForceUpdate) {
                                // A forced update skips the campaign invite
                                showForceUpdateDialog();
                                return;
                            } else {
                                // Not forced: a snackbar is shown, and the campaign check below
                                // still runs.
                                showUpdateSnackbar();
                            }
                        }

                        // With an active campaign, shareAppInvite(true) leads only to the welcome
                        // dialog, never straight to copying a link.
                        boolean isCampaignActive = remoteConfig.getBoolean("campaign_active");

                        if (isCampaignActive) {
                            Log.v(TAG, "campaign_active: true");
                            shareAppInvite(true);
                        } else {
                            Log.v(TAG, "campaign_active: false");
                        }
                    }
                });
    }

    /**
     * Does nothing when no invite dialog exists or it is already closed.
     */
    private void dismissCampaignDialog() {
        if (campaignDialog != null && campaignDialog.isShowing()) {
            campaignDialog.dismiss();
        }
    }


    private void dismissUpdateDialog() {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }

    /**
     * Shows the invite dialog unless the user opted out. autoDismiss is off, so each button
     * callback closes the dialog itself.
     */
    private void showAppInviteWelcomeDialog(final String appLink, final String shareMessage) {

        Log.v(TAG, "showAppInviteWelcomeDialog campaign_version: " + remoteConfig.getString("campaign_version"));

        if (userPrefs.getDontShowInviteDialog()) {
            return;
        }

        // Closes any previous invite dialog first, so only one is on screen and campaignDialog
        // tracks it.
        dismissCampaignDialog();

        campaignDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.app_invite_dialog, false)
                .positiveText(R.string.involve_in_context)
                .negativeText(R.string.ignore_context)
                .negativeColorRes(R.color.red_700)
                .positiveColorRes(R.color.colorPrimary)
                .cancelable(false)
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // Logged in: record the opt-out checkbox, then copy the link and show
                        // sharing options. Not logged in: open login with an explanatory message,
                        // without recording the checkbox.
                        if (!TextUtils.isEmpty(userPrefs.getUserPassword())) {
                            handleDontShowAgain(dialog.getCustomView());
                            copyAppInviteLink(appLink, shareMessage);
                        } else {
                            openLoginWithMessage(getString(R.string.invitation_login_redirect_message));
                        }

                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        // Ignoring also honors the checkbox, but never turns the opt-out off.
                        handleDontShowAgain(dialog.getCustomView());

                        dialog.dismiss();
                    }
                })

                .show();

        // The custom view exists only after show; its title is overwritten with the campaign
        // message in the user's language, and an empty message keeps the layout's own title.
        View dialogView = campaignDialog.getCustomView();

        String titleMessage;

        if (userPrefs.isArabic()) {
            titleMessage = remoteConfig.getString("campaign_message_ar");
        } else {
            titleMessage = remoteConfig.getString("campaign_message_en");
        }

        if (dialogView != null && !TextUtils.isEmpty(titleMessage)) {
            ((TextView) dialogView.findViewById(R.id.titleTextView)).setText(titleMessage);
        }
    }

    /**
     * Can only set the opt-out: a checked box stores true, while an unchecked or absent box leaves
     * the stored value unchanged.
     */
    private void handleDontShowAgain(View dialogView) {
        if (dialogView != null) {
            CheckBox dontShowAgainCheckBox = (CheckBox) dialogView.findViewById(R.id.dontShowAgainCheckBox);

            if (dontShowAgainCheckBox != null && dontShowAgainCheckBox.isChecked()) {
                userPrefs.setDontShowInviteDialog(true);
            }
        }
    }

    /**
     * Copies the link to the clipboard, confirms with a toast, then shows a dialog with the link
     * and share icons. The dialog closes only through its finish button, because both cancelable
     * and autoDismiss are off.
     */
    private void copyAppInviteLink(final String appLink, final String shareMessage) {

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("App Invite Link", appLink);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(MainActivity.this, R.string.app_invite_link_copied, Toast.LENGTH_SHORT).show();

        MaterialDialog nextDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.app_invite_next_dialog, false)
                .cancelable(false)
                .autoDismiss(false)
                .positiveText(R.string.finish)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();

        View dialogView = nextDialog.getCustomView();

        if (dialogView != null) {
            TextView linkTextView = (TextView) dialogView.findViewById(R.id.linkTextView);
            ViewGroup linkViewGroup = (ViewGroup) dialogView.findViewById(R.id.linkViewGroup);

            // Tapping the link row only repeats the copied toast; the clipboard was already set
            // above.
            linkTextView.setText(appLink);
            linkViewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this, R.string.app_invite_link_copied, Toast.LENGTH_SHORT).show();
                }
            });


            // Each icon sends the message and link to one app's package through shareToPackage,
            // which opens the system chooser instead when that app is not installed.
            ImageView fbIconImageView = (ImageView) dialogView.findViewById(R.id.facebookIconImageView);
            fbIconImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareToPackage(shareMessage, appLink, "com.facebook.katana");
                }
            });

            ImageView whatsappIconImageView = (ImageView) dialogView.findViewById(R.id.whatsappIconImageView);
            whatsappIconImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareToPackage(shareMessage, appLink, "com.whatsapp");
                }
            });
        }

    }

    /**
     * LoginActivity receives the text under EXTRA_MESSAGE.
     */
    private void openLoginWithMessage(String message) {
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        intent.putExtra("EXTRA_MESSAGE", message);
        startActivity(intent);
    }

    /**
     * Picks the share message in the user's language. Without a stored user id and when called for
     * the welcome dialog, it shows that dialog with the default link. Otherwise it builds a Branch
     * object for the user and asks Branch for a short link tagged with the campaign version; the
     * link then goes either to the welcome dialog or straight to copying, depending on
     * onlyPostLoginDialog.
     */
    private void shareAppInvite(final Boolean onlyPostLoginDialog) {

        String campaignShareMessage;

        if (userPrefs.isArabic()) {
            campaignShareMessage = remoteConfig.getString("campaign_share_message_ar");
        } else {
            campaignShareMessage = remoteConfig.getString("campaign_share_message_en");
        }

        if (TextUtils.isEmpty(userPrefs.getUserId()) && onlyPostLoginDialog) {
            showAppInviteWelcomeDialog(getString(R.string.app_invite_default_link), campaignShareMessage);
        } else {
            // The canonical id is "users/" plus the stored id, e.g. "users/42", and the same id is
            // added as user_id metadata.
            BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                    .setCanonicalIdentifier("users/" + userPrefs.getUserId())
                    .setTitle(getResources().getString(R.string.app_invite_content_title))
                    .setContentDescription(getResources().getString(R.string.app_invite_content_description))
                    .setContentImageUrl(deviceInfo.getAppIconUrl())
                    .addContentMetadata("user_id", userPrefs.getUserId())
                    .addContentMetadata("fb:app_id", getResources().getString(R.string.facebook_app_id));

            String campaignVersion = remoteConfig.getString("campaign_version");

            // Copied into a final local so the anonymous listener can capture it.
            final String finalCampaignShareMessage = campaignShareMessage;

            branchUniversalObject.generateShortUrl(MainActivity.this,
                    new LinkProperties()
                            .setChannel("Facebook")
                            .setCampaign(campaignVersion)
                            .setFeature("App Invite"),
                    new Branch.BranchLinkCreateListener() {
                        @Override
                        public void onLinkCreate(String url, BranchError error) {
                            // Only a successful link creation continues; on error the user sees
                            // nothing.
                            if (error == null) {
                                Log.v(TAG, "App invite link: " + url);

                                if (onlyPostLoginDialog) {
                                    showAppInviteWelcomeDialog(url, finalCampaignShareMessage);
                                } else {
                                    copyAppInviteLink(url, finalCampaignShareMessage);
                                }
                            }
                        }
                    }
            );
        }
    }

    /**
     * The text is the message, a blank line, then the link, e.g. "Join us" + "\n\n" + link; with
     * no message it is the link alone. If the target app is not installed, the system share
     * chooser is shown instead.
     */
    private void shareToPackage(String shareMessage, String appLink, String packageName) {
        String messageWithAppLink = appLink;

        if (!TextUtils.isEmpty(shareMessage)) {
            messageWithAppLink = shareMessage + "\n\n" + appLink;
        }

        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, messageWithAppLink);
            shareIntent.setType("text/plain");
            // Restricting the intent to packageName makes startActivity throw
            // ActivityNotFoundException when that app is not installed, which triggers the chooser
            // below.
            shareIntent.setPackage(packageName);
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Intent fallbackIntent = new Intent(Intent.ACTION_SEND);
            fallbackIntent.putExtra(Intent.EXTRA_TEXT, messageWithAppLink);
            fallbackIntent.setType("text/plain");
            startActivity(Intent.createChooser(fallbackIntent, null));
        }

    }

    /**
     * Blocking dialog: not cancelable, autoDismiss off, and its only button opens the store
     * without closing it, so it stays until onDestroy or a later call replaces it.
     */
    private void showForceUpdateDialog() {
        dismissUpdateDialog();

        updateDialog = new MaterialDialog.Builder(this)
                .title(R.string.update_app)
                .content(R.string.update_force_update_msg)
                .positiveText(R.string.update_now)
                .autoDismiss(false)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        openPlayStore(MainActivity.this.getPackageName());
                    }
                })

                .show();
    }

    /**
     * Short snackbar anchored on parentView whose action opens this app's store page.
     */
    private void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar
                .make(parentView, R.string.new_version_is_available_in_store, Snackbar.LENGTH_SHORT)
                .setAction(R.string.update_now, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPlayStore(MainActivity.this.getPackageName());
                    }
                });


        snackbar.show();

    }

    /**
     * Reads this package's versionCode. A failed lookup returns Integer.MAX_VALUE, so a caller
     * comparing it against a remote version sees no newer version.
     */
    public static int getVersionCode(Context context) {
        PackageInfo pInfo = null;

        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo == null ? Integer.MAX_VALUE : pInfo.versionCode;
    }

    /**
     * Tries the market: scheme first; when no app handles it, opens the same listing over https in
     * a browser.
     */
    private void openPlayStore(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Opens the filter screen. On Lollipop and later it passes the status and navigation bar
     * backgrounds as shared transition elements, each only if found, so the system bars take part
     * in the scene transition; older versions start the screen plainly.
     */
    private void openFilter() {
        Intent intent = FilterActivity.createIntent(this, null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final View statusBar = findViewById(android.R.id.statusBarBackground);
            final View navigationBar = findViewById(android.R.id.navigationBarBackground);

            List<Pair<View, String>> pairs = new ArrayList<>();
            if (statusBar != null) {
                pairs.add(Pair.create(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
            }
            if (navigationBar != null) {
                pairs.add(Pair.create(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
            }

            // toArray needs a sized Pair array; an empty list still yields a valid zero-length
            // array.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, pairs.toArray(new Pair[pairs.size()]));
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    /**
     * Hides the filter menu item. It does nothing before the menu has been created.
     */
    @Override
    public void hideFilterAction() {
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.action_filter).setVisible(false);
        }
    }

    /**
     * Same null guard as hideFilterAction: calls before the menu exists are dropped, and the item
     * then keeps its visibility from the menu XML.
     */
    @Override
    public void showFilterAction() {
        if (optionsMenu != null) {
            optionsMenu.findItem(R.id.action_filter).setVisible(true);
        }
    }

    /**
     * When enable_tutorial is on, waits 700 ms on the main thread, then queues spotlight steps in
     * order: the offer spinner if found, the tab layout, and the filter item if the menu exists.
     * The showOnce keys make the library show each step only once, so later runs skip steps
     * already seen.
     */
    private void showTutorial() {
        boolean isTutorialEnabled = FirebaseRemoteConfig.getInstance().getBoolean("enable_tutorial");

        if (isTutorialEnabled) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final FancyShowCaseQueue sequence = new FancyShowCaseQueue();

                    // The spinner is looked up when the delayed task runs, because it only exists
                    // after showOfferTypes has inflated it.
                    View rootView = findViewById(android.R.id.content);
                    if (rootView != null) {
                        View toolbarSpinner = rootView.findViewById(R.id.toolbar_spinner);
                        if (toolbarSpinner != null) {
                            sequence.add(new FancyShowCaseView.Builder(MainActivity.this)
                                    .focusOn(toolbarSpinner)
                                    .fitSystemWindows(true)
                                    .title(getString(R.string.tutotrial_select_property_offer))
                                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                                    .roundRectRadius(20)
                                    .showOnce("select_offer_type")
                                    .build());
                        }
                    }

                    sequence.add(new FancyShowCaseView.Builder(MainActivity.this)
                            .focusOn(tabLayout)
                            .title(getString(R.string.tutotrial_categories))
                            .focusShape(FocusShape.ROUNDED_RECTANGLE)
                            .roundRectRadius(20)
                            .showOnce("show_category")
                            .build());

                    // The filter item's id is used as a view id, so this step targets whatever
                    // view in the activity carries that id once the toolbar has laid the item out.
                    if (optionsMenu != null) {
                        sequence.add(new FancyShowCaseView.Builder(MainActivity.this)
                                .focusOn(findViewById(optionsMenu.findItem(R.id.action_filter).getItemId()))
                                .title(getString(R.string.tutotrial_filter_results))
                                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                                .roundRectRadius(20)
                                .showOnce("filter_list").build());
                    }

                    // The queue shows its steps one after another, in the order they were added.
                    sequence.show();
                }
            }, 700);
        }
    }

}
