/*
 * Hosts the mobile codes screen: a toolbar with search, a swipe-to-refresh list with loading,
 * timeout and error states, and a dialog for each code to resend it by SMS or regenerate it.
 * onCreate binds the views and injects the presenter before the first reload. From then on user
 * actions call the presenter, and the presenter calls back through MobileCodesView. Endless
 * scrolling is coordinated by canLoadMore and reachedEnd: the scroll listener adds a null progress
 * row and requests the next page, and appendCodes or showCodes re-enable loading once a result
 * arrives.
 */
package sd.aqar.mobilecodes;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.R;
import sd.aqar.commons.BaseActivity;
import android.support.v7.widget.DividerItemDecoration;
import sd.aqar.commons.widgets.StatefulGroupView;
import sd.aqar.commons.widgets.StatefulRecyclerView;
import sd.aqar.domain.mobilecodes.models.MobileCode;
import sd.aqar.mobilecodes.injection.DaggerMobileCodesComponent;
import sd.aqar.mobilecodes.injection.MobileCodesModule;

public class MobileCodesActivity extends BaseActivity implements MobileCodesView {
    /**
     * Set by the Dagger member injector during injectDependencies, so it is null before that call.
     */
    public MobileCodesPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.statefulRecyclerView)
    StatefulRecyclerView mStatefulRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Scroll metrics refreshed on each downward scroll and compared to detect the end of the list.
     */
    int firstVisiblePosition, visibleItemCount, totalItemCount;
    private MobileCodesAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Cleared when a next-page request starts and set again in appendCodes or when a full list is
     * shown, so scrolling keeps at most one page request in flight.
     */
    private boolean canLoadMore = true;
    /**
     * Set once a page comes back empty; while it is true, downward scrolling no longer requests
     * pages.
     */
    private boolean reachedEnd = false;
    /**
     * Created with the activity, which the platform instantiates on the main thread, so posted
     * work runs on the UI thread's looper.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_codes);
        // Runs after setContentView so the ids exist, and before any setup method touches the
        // bound views.
        ButterKnife.bind(this);
        injectDependencies();
        setupToolbar();
        setupRecyclerView();
        setupRefresh();
        // Comes last because reload immediately calls showProgress and later showCodes, which need
        // the views, adapter and presenter ready.
        presenter.reload();
    }


    private void injectDependencies() {
        DaggerMobileCodesComponent.builder()
                .appComponent(getAppComponent())
                .mobileCodesModule(new MobileCodesModule(this))
                .build()
                .inject(this);
    }

    private void setupRecyclerView() {
        // Starts with an empty list that the adapter keeps and edits in place; clicking a code
        // opens the resend or regenerate dialog.
        adapter = new MobileCodesAdapter(this, new ArrayList<>(), new MobileCodesAdapter.OnCodeClickListener() {
            @Override
            public void onCodeClick(MobileCode code) {
                showCodeOptions(code);
            }
        });

        // The stateful view's retry action runs a full reload from page 0.
        mStatefulRecyclerView.setAdapter(adapter, new StatefulGroupView.RetryListener() {
            @Override
            public void onRetry() {
                presenter.reload();
            }
        });
        RecyclerView recyclerView = mStatefulRecyclerView.getRecyclerView();
        recyclerView.setHasFixedSize(false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // Insert animations last 1000 ms, which applies both to prepended codes and to appended
        // pages.
        recyclerView.getItemAnimator().setAddDuration(1000);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) are checked, and none once a page came back
                // empty.
                if (!reachedEnd && dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    // The end counts as reached when the last visible row is the last item; for
                    // example, 5 visible rows starting at position 6 of 11 items gives 11 >= 11
                    // and starts a request.
                    if (canLoadMore && (visibleItemCount + firstVisiblePosition) >= totalItemCount) {
                        canLoadMore = false;
                        Log.v(MobileCodesActivity.class.getSimpleName(), "Last list item reached");
                        if (handler != null) {
                            // Posting defers the adapter change until the scroll callback has
                            // returned, since RecyclerView rejects item change notifications made
                            // during a scroll callback.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A null item makes the adapter show a progress row at the end of the list
                                    adapter.appendCode(null);
                                    presenter.loadNextPage();
                                }
                            });
                        }
                    }
                }

            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the title and up arrow are set only when an
        // action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activation_codes);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_mobile_codes, menu);


        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(searchItem);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Submitting a query runs a server search from page 0. Returning true marks the submit as
        // handled, so SearchView does not start a search intent. Text changes alone trigger
        // nothing.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                presenter.search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void showTimeout() {
        mSwipeRefreshLayout.setRefreshing(false);
        mStatefulRecyclerView.setState(StatefulGroupView.ViewState.TIMEOUT_STATE);
    }

    @Override
    public void showProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
        mStatefulRecyclerView.setState(StatefulGroupView.ViewState.PROGRESS_STATE);
    }

    @Override
    public void showBusinessError() {
        // Uses a fixed login message as the business error text.
        mStatefulRecyclerView.setBusinessError(R.string.please_login_first_conversations);
        mStatefulRecyclerView.setState(StatefulGroupView.ViewState.BUSINESS_ERROR_STATE);
    }

    @Override
    public void showError(String message) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Any other error reuses the business error state, and the message itself appears only in
        // a toast.
        mStatefulRecyclerView.setState(StatefulGroupView.ViewState.BUSINESS_ERROR_STATE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCodes(List<MobileCode> codes) {
        // A full list replaces any progress row, so paging starts over.
        canLoadMore = true;
        adapter.setCodes(codes);
        mStatefulRecyclerView.refreshState();
        mSwipeRefreshLayout.setRefreshing(false);
    }


    private void setupRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorAccent,
                R.color.colorPrimary
        );
    }

    /**
     * The positive button resends the existing code by SMS; the negative button asks the server
     * for a new code for the same mobile number.
     */
    private void showCodeOptions(final MobileCode code) {
        new MaterialDialog
                .Builder(this)
                .content(R.string.create_new_or_resend)
                .title(R.string.tech_support)
                .positiveText(R.string.resend)
                .negativeText(R.string.regenerate)
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorPrimaryDark)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        sendActivationSms(code);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        regenerateCode(code);
                    }
                })
                .show();
    }

    /**
     * Opens the messaging app addressed to the code's mobile with the code in a prefilled body;
     * nothing is sent until the user sends it there.
     */
    public void sendActivationSms(MobileCode code) {
        String messageText = "your activation code is: " + code.getCode() + "\n homes.example";
        Uri uri = Uri.parse("smsto:" + code.getMobile());
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.putExtra("sms_body", messageText);
        startActivity(i);
    }

    /**
     * The presenter shows a loading dialog and, on success, calls addCode to put the new code on
     * top.
     */
    public void regenerateCode(MobileCode code) {
        presenter.generateCode(code.getMobile());
    }

    @Override
    public void showLoadingDialog() {
        // Each call builds a new dialog that back and outside touches cannot cancel, so it stays
        // until hideLoadingDialog runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing when no dialog exists or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void addCode(MobileCode code) {
        // Places the regenerated code at the top with an insert animation.
        adapter.prependCode(code);
    }

    @Override
    public void appendCodes(List<MobileCode> codes) {
        // An empty page marks the end of the data and stops scroll-triggered paging.
        if (codes.size() == 0) {
            reachedEnd = true;
        }

        // Replaces the progress row added by the scroll listener with this page, then re-enables
        // loading.
        adapter.appendPage(codes);
        mStatefulRecyclerView.refreshState();
        mSwipeRefreshLayout.setRefreshing(false);
        canLoadMore = true;
    }
}
