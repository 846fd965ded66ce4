/*
 * Drives a paged property list screen. init fixes the list mode, the ids and the empty-state
 * layout. refresh, loadMore, reset and the id setters then go through loadByType to one of five
 * loaders; the paged loaders ask for 10 items per page. Each loader first cancels the earlier list
 * requests, runs its use case on the io scheduler and delivers results on the main thread to a
 * subscriber that updates the view. pageIndex is shared state: results for page 0 replace the
 * list, and results for later pages are appended.
 */
package sd.aqar.properties.list;

import android.content.res.AssetManager;
import android.util.Log;
import android.util.Pair;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.schedulers.Schedulers;

import sd.aqar.R;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.listings.ListingUseCase;
import sd.aqar.domain.properties.GetFavoriteProperties;
import sd.aqar.domain.properties.MyProperties;
import sd.aqar.domain.properties.SearchProperties;
import sd.aqar.domain.properties.models.Ad;
import sd.aqar.domain.properties.models.BaseModel;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.properties.RequiredAttributesLoader;

public class PropertyListPresenter {

    private final PropertyListView view;
    private final AssetManager assetManager;
    private final SearchProperties propertiesUseCase;
    private final GetFavoriteProperties favoritesUseCase;
    private final MyProperties ownerPropertiesUseCase;
    private final ListingUseCase adsUseCase;
    /**
     * Zero-based page sent with every paged request. The setters and reset() set it back to 0 and
     * loadMore() raises it; handleProperties reads 0 as replace and anything else as append.
     */
    private int pageIndex;
    private ListType listType;
    /**
     * Read only by the my-properties loader; null is passed through when never set.
     */
    private Integer statusId;
    /**
     * Read by the category and filter loaders; the category loader drops null or 0 values, the
     * filter loader sends them as they are.
     */
    private Integer categoryId, offerTypeId;
    private String ownerId;
    private FilterInput filter;
    /**
     * Set when the attribute loader emits; it stays null until then, and also stays null if
     * loading fails.
     */
    private HashMap<Integer, List<Pair<Integer, Integer>>> pairsByCategory;
    /**
     * Holds the in-flight list requests so unsubscribe() can cancel them together; clear() leaves
     * the composite usable for the next subscription.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private final UserPreferences session;
    /**
     * Ads from the listing use case. They are kept for the life of the presenter and become the
     * first row of the category list.
     */
    private List<Ad> favorites = new ArrayList<>();
    /**
     * Set only after ads arrive, so a failed ads request is tried again on the next first-page
     * category load.
     */
    private boolean favoritesLoaded = false;

    public PropertyListPresenter(PropertyListView view, SearchProperties searchUseCase,
                                 GetFavoriteProperties fetchFavoritesUseCase,
                                 MyProperties fetchPropertiesUseCase,
                                 ListingUseCase useCase,
                                 AssetManager assetManager,
                                 UserPreferences session) {
        this.view = view;
        this.propertiesUseCase = searchUseCase;
        favoritesUseCase = fetchFavoritesUseCase;
        ownerPropertiesUseCase = fetchPropertiesUseCase;
        adsUseCase = useCase;
        this.assetManager = assetManager;
        this.session = session;
        pageIndex = 0;
    }

    /**
     * Must run before any load, because loadByType and the loaders read the mode and ids it
     * stores. It fetches no list data itself, so refresh() is still needed afterwards.
     */
    public void init(ListType listType,
                     Integer categoryId,
                     Integer offerTypeId,
                     Integer statusId,
                     String ownerId
    ) {
        this.listType = listType;
        this.categoryId = categoryId;
        this.offerTypeId = offerTypeId;
        this.statusId = statusId;
        this.ownerId = ownerId;


        // MY_PROPERTY, OWNER_PROPERTIES and FILTER all fall through to the status empty layout.
        if (this.listType == PropertyListPresenter.ListType.CATEGORY) {
            view.showEmptyLayout(R.layout.view_empty_properties);
        } else if (this.listType == PropertyListPresenter.ListType.FAVORITE) {
            view.showEmptyLayout(R.layout.view_empty_favorites);
        } else {
            view.showEmptyLayout(R.layout.view_empty_status_properties);
        }

        // An owner list with no owner id shows the listings of the user held in the session.
        if (listType == ListType.OWNER_PROPERTIES && this.ownerId == null) {
            this.ownerId = session.getUserId();
        }
        loadAmenityPairs();
    }

    /**
     * Must be called before a FILTER load, because loadFiltered reads every bound from this
     * object. It neither resets the page nor reloads.
     */
    public void setFilter(FilterInput filter) {
        this.filter = filter;
    }

    private void loadAmenityPairs() {
        // This subscription is not added to subscriptions, so unsubscribe() and onStop() leave it
        // running.
        RequiredAttributesLoader.loadRequiredAttributes(assetManager)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HashMap<Integer, List<Pair<Integer, Integer>>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, and pairsByCategory keeps whatever it held
                        // before.
                        Log.v("PropertyListPresenter", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onNext(HashMap<Integer, List<Pair<Integer, Integer>>> pairs) {
                        this.handlePairs(pairs);
                    }

                    private void handlePairs(HashMap<Integer, List<Pair<Integer, Integer>>> pairs) {
                        pairsByCategory = pairs;
                    }
                });
    }

    /**
     * Changing a criterion starts again at page 0 with the loading state, so the result replaces
     * the list instead of being appended.
     */
    public void setOfferTypeId(Integer offerTypeId) {
        this.offerTypeId = offerTypeId;
        pageIndex = 0;
        refresh();
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
        pageIndex = 0;
        refresh();
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
        pageIndex = 0;
        refresh();
    }

    /**
     * Reloads the current pageIndex and does not reset it, which is why the setters set it to 0
     * first.
     */
    public void refresh() {
        view.showLoading();
        loadByType();
    }

    public void loadMore() {
        // Favorites come in one request with no paging, so there is never a next page to fetch.
        if (listType == ListType.FAVORITE) {
            view.showNoMoreItems();
            return;
        }
        // The increment comes first so the request asks for the next page. For example, after
        // pages 0 and 1 have loaded, this requests page 2 and the result is appended.
        pageIndex++;
        loadByType();
    }

    /**
     * Works like refresh() but skips the loading state and always goes back to page 0.
     */
    public void reset() {
        pageIndex = 0;
        loadByType();
    }

    private void loadByType() {
        if (listType == ListType.CATEGORY) {
            loadCategories();
        } else if (listType == ListType.FAVORITE) {
            loadFavorites();
        } else if (listType == ListType.OWNER_PROPERTIES) {
            loadOwnerProperties();
        } else if (listType == ListType.FILTER) {
            loadFiltered();
        } else {
            // Covers MY_PROPERTY, and also a null listType when init has not yet run.
            loadMyProperties();
        }
    }

    private void loadMyProperties() {
        String token = session.getUserPassword();
        MyProperties.MyPropertiesRequest request = new MyProperties.MyPropertiesRequest(statusId, token, pageIndex, 10);
        // Cancels any earlier list request so that a slower old response cannot replace this one
        // in the view.
        unsubscribe();
        Subscription subscription = ownerPropertiesUseCase.fetchMyProperties(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PropertiesSubscriber());
        subscriptions.add(subscription);
    }

    private void loadFavorites() {
        String sessionId = session.getUserPassword();
        // The request carries no page number or size, which matches loadMore() stopping in this
        // mode.
        GetFavoriteProperties.FavoritePropertiesRequest request = new GetFavoriteProperties.FavoritePropertiesRequest(sessionId);
        unsubscribe();
        Subscription subscription = favoritesUseCase.fetchFavorites(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new FavoritesSubscriber());
        subscriptions.add(subscription);
    }

    private void loadCategories() {
        SearchProperties.SearchRequest.SearchRequestBuilder requestBuilder = new SearchProperties.SearchRequest.SearchRequestBuilder();
        // A null or 0 id is not set on the builder, so that field does not narrow the search. For
        // example, categoryId 0 with offerTypeId 2 searches by offer type only.
        if (categoryId != null && categoryId != 0) {
            requestBuilder.setCategoryId(categoryId);
        }
        if (offerTypeId != null && offerTypeId != 0) {
            requestBuilder.setOfferTypeId(offerTypeId);
        }
        requestBuilder.setPageNumber(pageIndex);
        requestBuilder.setPageSize(10);

        SearchProperties.SearchRequest request = requestBuilder.build();
        unsubscribe();
        // The ads are fetched once, before the first page of properties
        if (pageIndex == 0 && !favoritesLoaded) {
            // The properties request is started only from onNext or onError here, so the first
            // page waits for the ads and the ad row is already filled when handleProperties builds
            // the list.
            Subscription subscription = adsUseCase.getListings(new ListingUseCase.ListingRequest())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<List<Ad>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The properties still load when ads fail. favoritesLoaded stays
                            // false, so ads are tried again on the next first-page load, and until
                            // then the row holds five empty placeholders.
                            fetchProperties(request);
                        }

                        @Override
                        public void onNext(List<Ad> ads) {
                            handleAds(ads);
                        }

                        private void handleAds(List<Ad> ads) {
                            // This runs at most once per presenter, because the flag set below
                            // blocks any later ads request.
                            favorites.addAll(ads);
                            favoritesLoaded = true;
                            fetchProperties(request);
                        }
                    });
            subscriptions.add(subscription);
        } else {
            fetchProperties(request);
        }
    }

    /**
     * Cancels outstanding list requests so no result reaches the view after it stops; later loads
     * can still subscribe.
     */
    public void onStop() {
        unsubscribe();
    }

    private void unsubscribe() {
        subscriptions.clear();
    }

    /**
     * Sends only ownerId, which init defaults to the session user, plus the page; no category or
     * offer type applies.
     */
    private void loadOwnerProperties() {
        SearchProperties.SearchRequest.SearchRequestBuilder requestBuilder = new SearchProperties.SearchRequest.SearchRequestBuilder();
        requestBuilder.setOwnerId(ownerId);
        requestBuilder.setPageNumber(pageIndex);
        requestBuilder.setPageSize(10);

        SearchProperties.SearchRequest request = requestBuilder.build();
        unsubscribe();
        fetchProperties(request);
    }

    /**
     * Unlike loadCategories, category and offer type are passed even when they are null or 0.
     */
    private void loadFiltered() {
        SearchProperties.SearchRequest.SearchRequestBuilder requestBuilder = new SearchProperties.SearchRequest.SearchRequestBuilder();
        requestBuilder.setCategoryId(categoryId);
        requestBuilder.setOfferTypeId(offerTypeId);
        // filter must already be set through setFilter; each size, price, count and location value
        // is copied without checks.
        requestBuilder.setSizeMin(filter.getMinSize());
        requestBuilder.setSizeMax(filter.getMaxSize());
        requestBuilder.setPriceMin(filter.getMinPrice());
        requestBuilder.setPriceMax(filter.getMaxPrice());
        requestBuilder.setRoomsCount(filter.getRoomsCount());
        requestBuilder.setToiletsCount(filter.getToiletsCount());
        requestBuilder.setStateId(filter.getStateId());
        requestBuilder.setCityId(filter.getCityId());
        requestBuilder.setNeighborhoodId(filter.getNeighborhoodId());
        requestBuilder.setBlockId(filter.getBlockId());
        requestBuilder.setPageNumber(pageIndex);
        requestBuilder.setPageSize(10);

        SearchProperties.SearchRequest request = requestBuilder.build();
        unsubscribe();
        fetchProperties(request);
    }

    /**
     * Shared by the category, owner and filter loaders. It does not clear subscriptions itself, so
     * each caller clears them first; in the category path the ads subscription stays alongside
     * this one.
     */
    private void fetchProperties(SearchProperties.SearchRequest request) {
        Subscription subscription = propertiesUseCase.fetchProperties(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PropertiesSubscriber());
        subscriptions.add(subscription);
    }

    public enum ListType {
        CATEGORY, MY_PROPERTY, FAVORITE, OWNER_PROPERTIES, FILTER
    }

    /**
     * Always replaces the whole list with one single-item row per property, because favorites are
     * not paged.
     */
    private class FavoritesSubscriber extends Subscriber<List<Property>> {

        @Override
        public void onNext(List<Property> properties) {
            handleFavorites(properties);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Log.v("PropertyListPresenter", String.valueOf(e.getMessage()));
            // Timeouts and refused connections show the offline state, an HTTP 400 shows the
            // invalid-filter state, and any other error shows its raw message.
            if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                view.showNoConnection();
            } else if (e instanceof HttpException && ((HttpException) e).code() == 400) {
                view.showInvalidFilter();
            } else {
                view.showError(e.getMessage());
            }
        }

        private void handleFavorites(List<Property> properties) {
            List<List<BaseModel>> all = new ArrayList<>();
            for (Property property : properties) {
                List<BaseModel> singleList = new ArrayList<>();
                singleList.add(property);
                all.add(singleList);
            }
            view.showProperties(all);
        }
    }

    /**
     * Used by every paged mode. Unlike FavoritesSubscriber it has no HTTP 400 case, so such errors
     * show their message.
     */
    private class PropertiesSubscriber extends Subscriber<List<Property>> {

        @Override
        public void onNext(List<Property> properties) {
            handleProperties(properties);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            Log.v("PropertyListPresenter", String.valueOf(e.getMessage()));
            if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                view.showNoConnection();
            } else {
                view.showError(e.getMessage());
            }
        }

        private void handleProperties(List<Property> properties) {
            // Page 0 rebuilds the list as rows, each row a list of models: in category mode a
            // leading ad row comes first, then one single-item row per property.
            if (pageIndex == 0) {
                List<List<BaseModel>> all = new ArrayList<>();

                if (listType == ListType.CATEGORY) {
                    List<BaseModel> adsList = new ArrayList<>();
                    if (favorites.size() > 0) {
                        adsList.addAll(favorites);
                    }
                    // Fill the ad row with empty placeholders up to five entries
                    if (adsList.size() <= 5) {
                        // For example, 2 ads give count 3 and a row of 5, and 5 ads give count 0.
                        // With 7 ads this block is skipped and the row keeps all 7.
                        int count = 5 - adsList.size();
                        List<BaseModel> empties = new ArrayList<>();
                        for (int i = 0; i < count; i++) {
                            empties.add(new Ad());
                        }
                        adsList.addAll(empties);
                    }
                    all.add(adsList);
                }

                for (Property property : properties) {
                    List<BaseModel> singleList = new ArrayList<>();
                    singleList.add(property);
                    all.add(singleList);
                }
                view.showProperties(all);
            } else {
                // Later pages go to the view as a flat list, without row wrapping and without an
                // ad row.
                view.appendProperties(properties);
            }
        }
    }
}
