/*
 * Hosts a property list fragment in FILTER mode for a filter passed in through the intent.
 * createIntent stores the filter under "EXTRA_FILTER_MODEL", and onCreate reads it back from the
 * same key and hands it to the fragment through setFilter. The toolbar shows an up button and a
 * fixed title. Up acts as back, and the filter menu item opens a new filter screen.
 */
package sd.aqar.properties.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import sd.aqar.R;
import sd.aqar.commons.BaseActivity;
import sd.aqar.properties.list.FilterInput;
import sd.aqar.properties.list.PropertyListFragment;
import sd.aqar.properties.list.PropertyListPresenter;

public class FilterResultsActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;

    public static Intent createIntent(Context context, FilterInput filterInput) {
        Intent intent = new Intent(context, FilterResultsActivity.class);
        // Stored as a Parcelable extra; the key must stay equal to the one onCreate reads.
        intent.putExtra("EXTRA_FILTER_MODEL", filterInput);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_results);

        // Binding must come before setupToolbar, which reads the bound toolbar field.
        ButterKnife.bind(this);
        setupToolbar();

        Intent intent = getIntent();


        // The fragment is built with an empty filter and then given the intent's filter through
        // setFilter. getExtras() returns null for an intent without extras, so the intent needs
        // the extra that createIntent adds.
        FilterInput filterInput = FilterInput.builder().build();
        PropertyListFragment propertiesFragment = PropertyListFragment.newInstance(PropertyListPresenter.ListType.FILTER, filterInput);
        propertiesFragment.setFilter((FilterInput) intent.getExtras().getParcelable("EXTRA_FILTER_MODEL"));


        // The fragment is added only on first creation; a recreated activity keeps the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentPlaceholder, propertiesFragment)
                    .commit();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() can return null, hence the check before configuring it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.filter_results);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Passes null rather than the filter shown here.
            case R.id.action_filter:
                openFilter();
                return true;
            // Up is handled as a back press.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void openFilter() {
        startActivity(FilterActivity.createIntent(this, null));
    }

}
