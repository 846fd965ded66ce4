/*
 * Shows a paged, pull-to-refresh list of properties driven by a PropertyListPresenter, which
 * answers through the PropertyListView callbacks such as showProperties, appendProperties and
 * showNoMoreItems. newInstance writes the mode and ids into the arguments; onViewCreated injects
 * the dependencies, builds the list, reads those arguments and starts the first load. Scrolling to
 * the bottom appends a null placeholder row and asks the presenter for more, with canLoadMore and
 * listEnded keeping that to one request at a time and none after the end. While started, EventBus
 * events pass offer type, category and status changes on to the presenter.
 */
package sd.aqar.properties.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

import sd.aqar.R;
import sd.aqar.app.AppConfig;
import sd.aqar.app.UserPreferences;
import sd.aqar.commons.BaseFragment;
import sd.aqar.commons.widgets.StatefulGroupView;
import sd.aqar.commons.widgets.StatefulRecyclerView;
import sd.aqar.domain.properties.models.BaseModel;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.properties.wrappers.CategoryChangedEvent;
import sd.aqar.properties.wrappers.OfferTypeChangedEvent;
import sd.aqar.properties.wrappers.StatusChangedEvent;
import sd.aqar.properties.list.injection.DaggerPropertyListComponent;
import sd.aqar.properties.list.injection.PropertyListModule;
import sd.aqar.propertydetails.PropertyDetailsActivity;

public class PropertyListFragment extends BaseFragment implements PropertyListView {

    /**
     * Refreshed on every downward scroll and compared in the scroll listener to spot that the last
     * item is visible.
     */
    int firstVisibleItem;
    int visibleCount;
    int totalCount;

    @BindView(R.id.statefulRecyclerView)
    StatefulRecyclerView mStatefulRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set by injectDependencies, which has to run before setupRecyclerView because the adapter
     * needs appManager and appHelper.
     */
    PropertyListPresenter presenter;
    AppConfig appManager;
    UserPreferences appHelper;

    private PropertyAdapter adapter;

    private LinearLayoutManager layoutManager;

    private boolean myPropertyMode;
    /**
     * canLoadMore is false while a loadMore request is pending and comes back on appendProperties
     * or showProperties; listEnded stops paging after an empty page or showNoMoreItems and is
     * cleared only by showProperties.
     */
    private boolean canLoadMore = true;
    private boolean listEnded = false;

    /**
     * Used to post the adapter change out of onScrolled, because RecyclerView rejects adapter
     * updates made during a scroll callback.
     */
    private Handler handler = new Handler();

    /**
     * Only the ids the mode needs are stored; the offer id is added only when non-null, and
     * filterInput must never be null because getOfferId is always called. FILTER mode stores
     * nothing from it here and needs setFilter to be called before the view is created.
     */
    public static PropertyListFragment newInstance(PropertyListPresenter.ListType mode, FilterInput filterInput) {

        PropertyListFragment fragment = new PropertyListFragment();

        Bundle args = new Bundle();
        args.putSerializable("EXTRA_MODE", mode);
        if (mode == PropertyListPresenter.ListType.CATEGORY) {
            args.putInt("EXTRA_CATEGORY_ID", filterInput.getCategoryId());
        } else if (mode == PropertyListPresenter.ListType.MY_PROPERTY) {
            args.putInt("EXTRA_STATUS_ID", filterInput.getStatusId());
        }

        if (filterInput.getOfferId() != null) {
            args.putInt("EXTRA_OFFER_TYPE_ID", filterInput.getOfferId());
        }

        if (mode == PropertyListPresenter.ListType.OWNER_PROPERTIES) {
            args.putString("EXTRA_OWNER_ID", filterInput.getOwnerId());
        }

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_property_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectDependencies();
        setupRecyclerView();
        setupSwipeRefresh();

        // getInt returns 0 for a missing key, so in OWNER_PROPERTIES mode, for example, categoryId
        // and statusId reach the presenter as 0 and not null, while a missing owner id is null.
        PropertyListPresenter.ListType mode = (PropertyListPresenter.ListType) getArguments().getSerializable("EXTRA_MODE");

        Integer categoryId = getArguments().getInt("EXTRA_CATEGORY_ID");
        Integer offerTypeId = getArguments().getInt("EXTRA_OFFER_TYPE_ID");
        Integer statusId = getArguments().getInt("EXTRA_STATUS_ID");
        String ownerId = getArguments().getString("EXTRA_OWNER_ID");
        FilterInput filter = getArguments().getParcelable("FILTER_BUNDLE");

        if (mode == PropertyListPresenter.ListType.MY_PROPERTY) {
            myPropertyMode = true;
        }

        // In FILTER mode the category and offer ids come from the filter set by setFilter, which
        // must be non-null at this point.
        if (mode == PropertyListPresenter.ListType.FILTER) {
            categoryId = filter.getCategoryId();
            offerTypeId = filter.getOfferId();
        }

        // init must precede setFilter and refresh so the presenter knows its mode before the first
        // load starts.
        presenter.init(mode, categoryId, offerTypeId, statusId, ownerId);
        if (mode == PropertyListPresenter.ListType.FILTER) {
            presenter.setFilter(filter);
        }

        presenter.refresh();
    }

    /**
     * Registering in onStart and unregistering in onStop limits event delivery to when the
     * fragment is started; events sent while it is stopped are not applied.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The presenter is told to stop only when the fragment is destroyed, not in onStop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("PropertyListFragment", "onDestroy");
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Subscribe
    public void onOfferTypeChanged(OfferTypeChangedEvent event) {
        Integer offerTypeId = event.getValue();
        presenter.setOfferTypeId(offerTypeId);
    }

    @Subscribe
    public void onCategoryChangedEvent(CategoryChangedEvent event) {
        int categoryId = event.getValue();
        presenter.setCategoryId(categoryId);
    }

    @Subscribe
    public void onStatusChanged(StatusChangedEvent event) {
        Integer statusId = event.getValue();
        presenter.setStatusId(statusId);
    }

    /**
     * Builds the list component from the app component with a module wrapping this fragment, then
     * fills presenter, appManager and appHelper.
     */
    private void injectDependencies() {
        DaggerPropertyListComponent.builder().setAppComponent(getAppComponent())
                .setModule(new PropertyListModule(this))
                .build().inject(this);
    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh calls reset, while the retry button in the stateful view calls
                // refresh.
                presenter.reset();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    private void setupRecyclerView() {

        // Each adapter row is a list of models; a click opens the details screen with the
        // parcel-wrapped property and a mode chosen by myPropertyMode, using request code 100,
        // which onActivityResult checks.
        adapter = new PropertyAdapter(getActivity(), new ArrayList<List<BaseModel>>(),
                appManager,
                new PropertyAdapter.OnPropertyClickListener() {
            @Override
            public void onPropertyClick(View view, Property property) {
                Intent i = new Intent(getActivity(), PropertyDetailsActivity.class);
                i.putExtra("EXTRA_PROPERTY", Parcels.wrap(property));
                if (myPropertyMode) {
                    i.putExtra("EXTRA_MY_PROPERTY_MODE", PropertyDetailsActivity.PropertyMode.MY_PROPERTY_MODE);
                } else {
                    i.putExtra("EXTRA_MY_PROPERTY_MODE", PropertyDetailsActivity.PropertyMode.NORMAL_MODE);
                }
                PropertyListFragment.this.startActivityForResult(i, 100);
            }
        }, appHelper.isArabic());

        // wrap the inner adapter
        AlphaInAnimationAdapter wrapperAdapter = new AlphaInAnimationAdapter(adapter);

        // With firstOnly false, items fade in each time they are bound, not only the first time
        // they appear.
        wrapperAdapter.setFirstOnly(false);

        // setup adapter and listeners
        mStatefulRecyclerView.setAdapter(wrapperAdapter, new StatefulGroupView.RetryListener() {
            @Override
            public void onRetry() {
                presenter.refresh();
            }
        });

        RecyclerView recyclerView = mStatefulRecyclerView.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);
        recyclerView.getItemAnimator().setMoveDuration(500);
        recyclerView.getItemAnimator().setChangeDuration(500);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cheap checks run first: an ended list and upward or zero scrolls return
                // before any counts are read.
                if (listEnded) {
                    return;
                }

                if (dy <= 0) {
                    return;
                }

                visibleCount = layoutManager.getChildCount();
                totalCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (!canLoadMore) {
                    return;
                }

                // Example: 5 children visible from position 15 with 20 items gives 5 + 15 >= 20,
                // so loading starts and canLoadMore is cleared so later scroll events in the same
                // swipe don't start a second request.
                if (visibleCount + firstVisibleItem >= totalCount) {
                    canLoadMore = false;
                    Log.v("PropertyListFragment", "Last list item reached");
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The null item is the trailing placeholder row that
                                // appendProperties later hands to replaceLastAndAppend and
                                // showNoMoreItems drops with removeLast.
                                adapter.addItem(null);
                                presenter.loadMore();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void appendProperties(List<Property> properties) {

        // An empty page marks the end so the scroll listener asks for no more pages, but the empty
        // list still goes to the adapter below.
        if (properties.size() == 0) {
            listEnded = true;
        }

        // Each property becomes a one-element row to match the row-of-models shape the adapter
        // holds.
        List<List<BaseModel>> items = new ArrayList<>();
        for (Property p : properties) {
            List<BaseModel> row = new ArrayList<>();
            row.add(p);
            items.add(row);
        }

        adapter.replaceLastAndAppend(items);
        mStatefulRecyclerView.refreshState();
        mSwipeRefreshLayout.setRefreshing(false);

        // Paging is allowed again only once the appended page is in the adapter.
        canLoadMore = true;
    }

    @Override
    public void showNoMoreItems() {
        adapter.removeLast();
        listEnded = true;
    }

    @Override
    public void showEmptyLayout(int resId) {
        // Inflated without a parent, so any layout_ attributes on the inflated root view are
        // ignored.
        View view = LayoutInflater.from(getActivity()).inflate(resId, null, false);
        mStatefulRecyclerView.setEmptyView(view);
    }

    @Override
    public void showInvalidFilter() {
        // An invalid filter is shown as a business error carrying the please_login_first message.
        mStatefulRecyclerView.setBusinessError(R.string.please_login_first);
        mStatefulRecyclerView.setState(StatefulGroupView.ViewState.BUSINESS_ERROR_STATE);
    }

    @Override
    public void showProperties(List<List<BaseModel>> properties) {

        // A full replacement clears both paging flags, so scrolling can load pages again after a
        // reset.
        listEnded = false;
        canLoadMore = true;
        adapter.setItems(properties);
        mStatefulRecyclerView.refreshState();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        // The swipe spinner is hidden because the stateful view shows its own progress state.
        mSwipeRefreshLayout.setRefreshing(false);
        mStatefulRecyclerView.setState(StatefulGroupView.ViewState.PROGRESS_STATE);
    }

    @Override
    public void showNoConnection() {
        mSwipeRefreshLayout.setRefreshing(false);
        mStatefulRecyclerView.setState(StatefulGroupView.ViewState.TIMEOUT_STATE);
    }

    @Override
    public void showError(String message) {
        mSwipeRefreshLayout.setRefreshing(false);
        mStatefulRecyclerView.setState(StatefulGroupView.ViewState.BUSINESS_ERROR_STATE);
        // The toast needs a context, which is missing once the fragment is detached; the error
        // state above is still set.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK from the details screen launched with code 100 reloads the list from the
        // start.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            presenter.reset();
        }
    }

    public void setFilter(FilterInput filter) {
        // Writes into the bundle from newInstance, so it needs arguments to exist and must be
        // called before onViewCreated reads FILTER_BUNDLE.
        getArguments().putParcelable("FILTER_BUNDLE", filter);
    }

}
