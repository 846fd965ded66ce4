/*
 * Shows a screen of property lists with one tab per status, hosting a property list fragment
 * filtered by the selected status id. onCreate binds the views and injects the presenter, then
 * hands the status names and ids to the presenter, which calls back addTab and showPropertyList.
 * Tab clicks go to the presenter, which answers through postTabSelected with a StatusChangedEvent
 * on the EventBus. A PageSelectedEvent arriving from the bus moves the selected tab to the
 * matching status id.
 */
package sd.aqar.properties.myproperties;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sd.aqar.R;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.AppComponent;
import sd.aqar.commons.BaseActivity;
import sd.aqar.properties.wrappers.PageSelectedEvent;
import sd.aqar.properties.wrappers.StatusChangedEvent;
import sd.aqar.properties.list.FilterInput;
import sd.aqar.properties.list.PropertyListFragment;
import sd.aqar.properties.list.PropertyListPresenter;
import sd.aqar.properties.myproperties.di.DaggerMyPropertiesComponent;
import sd.aqar.properties.myproperties.di.MyPropertiesModule;

public class MyPropertiesActivity extends BaseActivity implements MyPropertiesView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tabLayout) TabLayout tabLayout;

    MyPropertiesPresenter presenter;
    UserPreferences session;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_properties);
        // Binding must come before setupToolbar and applyTabTypeface, which read the bound toolbar
        // and tabLayout fields.
        ButterKnife.bind(this);
        // Injection must come before presenter.setTabs below, since presenter stays null until
        // then.
        initInjection();
        setupToolbar();
        String[] statuses = getResources().getStringArray(R.array.statuses);
        int[] ids = getResources().getIntArray(R.array.statuses_id);
        // The two resource arrays are paired by index: setTabs reads statuses[i] for every ids[i],
        // so statuses must be at least as long as ids.
        presenter.setTabs(statuses, ids);

        // Runs after setTabs so the tab views it restyles already exist.
        applyTabTypeface();

        // The listener is attached only after the tabs are added, so any selection made while
        // adding them never reaches presenter.onTabSelected.
        setupTabs();
    }

    /** Subscribe to events */
    @Override public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    /** Unregister from events */
    @Override public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The event value is a status id, not a position, and the presenter maps it to a tab index.
     * The resulting tab selection fires onTabSelected, which the presenter ignores because it
     * already holds that id, so no StatusChangedEvent is posted back.
     */
    @Subscribe
    public void onPageChanged(PageSelectedEvent event) {
        int statusId = event.getValue();
        Log.v("MyPropertiesActivity", "tab id: " + statusId);
        presenter.onTabIdSelected(statusId);
    }

    private void initInjection() {
        AppComponent appComponent = getAppComponent();
        DaggerMyPropertiesComponent.builder()
                .appComponent(appComponent)
                .view(new MyPropertiesModule(this))
                .build()
                .inject(this);
    }

    // toolbar back button behaviour
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Add back button support
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setTitle(R.string.my_properties);
        }
    }

    private void setupTabs() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the Integer status id set in addTab.
                presenter.onTabSelected((Integer) tab.getTag());
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override public void showPropertyList(int[] statusesId, Integer selectedTabStatusId) {
        // Only the selected status id goes into the filter.
        FilterInput filterInput = FilterInput.builder().setStatusId(selectedTabStatusId).build();

        Fragment propertyListFragment = PropertyListFragment.newInstance(
                PropertyListPresenter.ListType.MY_PROPERTY, filterInput);

        replaceFragment(propertyListFragment);
    }

    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.contentView, fragment,
                fragment.getTag()).commit();
    }

    private void applyTabTypeface() {
        Typeface fontLight =
                Typeface.createFromAsset(getResources().getAssets(), "sky-Rg.ttf");
        // Treats the TabLayout's first child as the strip of tab views and each tab view as a
        // ViewGroup; a TextView directly inside a tab gets the font.
        ViewGroup vg = (ViewGroup) (tabLayout.getChildAt(0));
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(fontLight, Typeface.NORMAL);
                }
            }
        }
    }

    @Override public void addTab(String title, Integer id) {
        tabLayout.addTab(tabLayout.newTab().setText(title).setTag(id));
    }

    @Override public void selectTab(int position) {
        // position must be a valid tab index, because getTabAt returns null otherwise and select
        // would then throw.
        tabLayout.getTabAt(position).select();
    }

    @Override public void postTabSelected(Integer statusId) {
        EventBus.getDefault().post(new StatusChangedEvent(statusId));
    }
}
