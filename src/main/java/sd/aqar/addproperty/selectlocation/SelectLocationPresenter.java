/*
 * Drives a cascading state, city, neighborhood and block picker together with a map location, and
 * keeps every choice in the SearchFilter instance returned by getInstance. init shows any stored
 * address and starts the states load. Each list arrives on the main thread, is kept in a field and
 * is shown with the stored selection preselected. The view's selection callbacks then start the
 * next level's load. A state or city change clears the levels beneath it in both SearchFilter and
 * the view, and onDestroy stops every pending load.
 */
package sd.aqar.addproperty.selectlocation;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.aqar.app.UserPreferences;
import sd.aqar.commons.GeoConstants;
import sd.aqar.domain.blocks.BlockUseCase;
import sd.aqar.domain.cities.CityUseCase;
import sd.aqar.domain.neighborhoods.GetNeighborhoodsByCityUseCase;
import sd.aqar.domain.properties.models.Block;
import sd.aqar.domain.properties.models.City;
import sd.aqar.domain.properties.models.Neighborhood;
import sd.aqar.domain.properties.models.SearchFilter;
import sd.aqar.domain.properties.models.State;
import sd.aqar.domain.states.GetStates;

public class SelectLocationPresenter {

    private final SelectLocationView view;

    private final UserPreferences session;
    private GetStates statesUseCase;
    private CityUseCase citiesUseCase;
    private GetNeighborhoodsByCityUseCase neighborhoodsUseCase;
    private BlockUseCase blocksUseCase;
    /**
     * Holds the subscription of every load this presenter starts; onDestroy unsubscribes them all,
     * and a new cities load removes the one before it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Latest cities load, kept apart from the other loads so that loadCities can replace it.
     */
    private Subscription citiesSubscription;

    /**
     * Null until the first states result arrives; onStateSelected and findStateIndex index into
     * it, so they may run only after showStates. The same holds for cities and onCitySelected.
     */
    private List<State> states;
    private List<City> cities;
    private List<sd.aqar.domain.properties.models.Neighborhood> neighborhoods;
    private Double latitude;
    private Double longitude;
    private String address;
    private List<sd.aqar.domain.properties.models.Block> blocks;
    /**
     * Set by onStateSelected and read by saveAddress, which writes the state to SearchFilter only
     * once one has been chosen.
     */
    private sd.aqar.domain.properties.models.State selectedState;
    private City selectedCity;
    private String neighborhoodName;
    private String blockName;

    public SelectLocationPresenter(SelectLocationView view, UserPreferences session, GetStates statesUseCase, CityUseCase citiesUseCase, GetNeighborhoodsByCityUseCase neighborhoodsUseCase, BlockUseCase blocksUseCase) {
        this.view = view;
        this.session = session;
        this.statesUseCase = statesUseCase;
        this.citiesUseCase = citiesUseCase;
        this.neighborhoodsUseCase = neighborhoodsUseCase;
        this.blocksUseCase = blocksUseCase;
    }

    /**
     * An unsubscribed CompositeSubscription also unsubscribes anything added to it later, so loads
     * started after this call would never deliver and the presenter must not be reused.
     */
    public void onDestroy() {
        subscriptions.unsubscribe();
    }

    /**
     * Prefills the address only when SearchFilter holds a non-empty one and shows the full address
     * form only when the session passes hasValidRole, then starts the states load that begins the
     * cascade.
     */
    public void init() {
        String address = SearchFilter.getInstance().getAddress();
        if (!TextUtils.isEmpty(address))
            view.setAddress(address);

        if (session.hasValidRole())
            view.showFullAddress();

        loadStates();
    }

    public void restoreLastLocation() {
        String latitude = SearchFilter.getInstance().getLatitude();
        String longitude = SearchFilter.getInstance().getLongitude();
        String propertyId = SearchFilter.getInstance().getPropertyId();
        // Both coordinates null means none were saved or clearLocation ran: the camera goes to the
        // fixed GeoConstants point at zoom 11.6, and the picker is hidden when SearchFilter
        // carries a property id.
        if (latitude == null && longitude == null) {
            if (!TextUtils.isEmpty(propertyId))
                view.hideLocationPicker();

            view.moveCamera(GeoConstants.LATITUDE, GeoConstants.LONGITUDE, 11.6f);
        } else {
            Log.v("SelectLocationPresenter", "read latest saved location " + latitude + "," + longitude);
            // The values are the strings written by saveLocation, e.g. "15.5", "32.5" and zoom
            // "14.0", parsed back to 15.5, 32.5 and 14.0f.
            Double lat = Double.valueOf(latitude);
            Double lng = Double.valueOf(longitude);
            float zoom = Float.valueOf(SearchFilter.getInstance().getMapZoom());
            view.moveCamera(lat, lng, zoom);
        }
    }

    public void requestLocation() {
        view.requestLocationPermission();
    }

    /**
     * The centre is stored both here and as strings in SearchFilter, which restoreLastLocation
     * reads back; the zoom lives only in SearchFilter.
     */
    public void saveLocation(double latitude, double longitude, float zoom) {
        Log.v("SelectLocationPresenter", "updateLocation " + latitude + "," + longitude);
        this.latitude = latitude;
        this.longitude = longitude;

        SearchFilter.getInstance().setLatitude(String.valueOf(this.latitude));
        SearchFilter.getInstance().setLongitude(String.valueOf(this.longitude));
        SearchFilter.getInstance().setMapZoom(String.valueOf(zoom));
    }

    /**
     * The address is always written, the state and city only when chosen through this presenter,
     * and the names only when non-empty, so an empty name keeps whatever name SearchFilter already
     * held.
     */
    public void saveAddress(String address, String neighborhoodName, String blockName) {
        SearchFilter filter = SearchFilter.getInstance();
        this.address = address;
        filter.setAddress(address);
        if (selectedState != null) {
            filter.setStateId(selectedState.getStateId());
            filter.setState(selectedState);
        }
        if (selectedCity != null) {
            filter.setCityId(selectedCity.getCityId());
            filter.setCity(selectedCity);
        }

        if (!TextUtils.isEmpty(neighborhoodName)) {
            this.neighborhoodName = neighborhoodName;
            filter.setNeighborhoodName(neighborhoodName);
        }

        if (!TextUtils.isEmpty(blockName)) {
            this.blockName = blockName;
            filter.setBlockName(blockName);
        }
    }

    /**
     * Checks the address saved through saveAddress, not SearchFilter, so an address that init only
     * prefilled does not count.
     */
    public boolean hasAddress() {
        return !TextUtils.isEmpty(address);
    }

    /**
     * Nulling all three values makes the next restoreLastLocation take the default-camera branch.
     */
    public void clearLocation() {
        SearchFilter.getInstance().setLatitude((String) null);
        SearchFilter.getInstance().setLongitude((String) null);
        SearchFilter.getInstance().setMapZoom((String) null);
    }

    public void setLoading(boolean loading) {
        if (loading)
            view.hideLocationPicker();
        else
            view.showLocationPicker();
    }

    private void loadStates() {
        // The query runs on the io scheduler and delivers on the Android main thread, so
        // handleStates may touch the view. A failure is only logged, and the states list stays as
        // it was.
        Subscription subscription = statesUseCase.getStates(new GetStates.GetStatesRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(final Throwable e) {
                        Log.e("SelectLocationPresenter", "failed to load states", e);
                    }

                    @Override
                    public void onNext(Object items) {
                        handleStates((List<State>) items);
                    }

                    public void handleStates(final List<State> states) {
                        SelectLocationPresenter.this.states = states;
                        // findStateIndex falls back to position 0 when no state is stored or the
                        // stored one is not in the list.
                        Integer stateId = SearchFilter.getInstance().getStateId2();
                        final Integer stateIndex = findStateIndex(stateId);

                        view.showStates(states, stateIndex);
                    }
                });
        subscriptions.add(subscription);
    }

    private void loadCities(Integer stateId) {
        Subscription subscription = citiesUseCase.execute(new CityUseCase.GetCitiesParams(stateId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(final Throwable e) {
                        Log.e("SelectLocationPresenter", "failed to load cities", e);
                    }

                    @Override
                    public void onNext(Object items) {
                        handleCities((List<City>) items);
                    }

                    public void handleCities(final List<City> cities) {
                        SelectLocationPresenter.this.cities = cities;
                        // After onStateSelected changes the state, it has cleared the stored city
                        // id, so the first city is preselected; with an unchanged state the
                        // previous city is found again.
                        Integer cityId = SearchFilter.getInstance().getCityId2();
                        final Integer cityIndex = findCityIndex(cityId);

                        view.showCities(cities, cityIndex);
                    }
                });
        // CompositeSubscription.remove also unsubscribes, so a slower earlier request for a
        // previous state cannot overwrite the cities of the new one. The other loads are never
        // replaced this way.
        if (citiesSubscription != null)
            subscriptions.remove(citiesSubscription);
        citiesSubscription = subscription;
        subscriptions.add(subscription);
    }

    private void loadNeighborhoods(Integer cityId) {
        Subscription subscription = neighborhoodsUseCase.getNeighborhoodsByCity(new GetNeighborhoodsByCityUseCase.CityIdParams(cityId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(final Throwable e) {
                        Log.e("SelectLocationPresenter", "failed to load neighborhoods", e);
                    }

                    @Override
                    public void onNext(Object items) {
                        handleNeighborhoods((List<Neighborhood>) items);
                    }

                    public void handleNeighborhoods(final List<Neighborhood> neighborhoods) {
                        SelectLocationPresenter.this.neighborhoods = neighborhoods;
                        // The stored names are pushed after showNeighborhoods, so the list is
                        // filled before they are applied.
                        String neighborhoodName = SearchFilter.getInstance().getNeighborhoodName2();
                        String blockName = SearchFilter.getInstance().getBlockName2();

                        view.showNeighborhoods(neighborhoods);
                        view.setNeighborhood(neighborhoodName);
                        view.setBlock(blockName);
                    }
                });
        subscriptions.add(subscription);
    }

    private void loadBlocks(Integer neighborhoodId) {
        Subscription subscription = blocksUseCase.execute(new BlockUseCase.GetBlocksParams(neighborhoodId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(final Throwable e) {
                        Log.e("SelectLocationPresenter", "failed to load blocks", e);
                    }

                    @Override
                    public void onNext(Object items) {
                        handleBlocks((List<Block>) items);
                    }

                    public void handleBlocks(List<Block> blocks) {
                        SelectLocationPresenter.this.blocks = blocks;
                        view.showBlocks(blocks);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Linear search by id: for state ids 3, 7 and 9 and a stored id of 7 it returns 1, while a
     * null id or an absent id such as 5 both give 0. equals is called on each entry's id, so no
     * entry may have a null id.
     */
    private Integer findStateIndex(Integer stateId) {
        if (stateId == null)
            return 0;

        for (int i = 0; i < states.size(); i++) {
            if (states.get(i).getStateId().equals(stateId))
                return i;
        }

        return 0;
    }

    private Integer findCityIndex(Integer cityId) {
        if (cityId == null)
            return 0;

        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getCityId().equals(cityId))
                return i;
        }

        return 0;
    }

    /**
     * Always stores the chosen state and reloads its cities, so picking the same state again
     * refreshes the list without clearing the city.
     */
    public void onStateSelected(int index) {
        selectedState = states.get(index);
        Integer stateId = selectedState.getStateId();
        Integer prevStateId = SearchFilter.getInstance().getStateId2();
        // Reset the dependent selections only when the state actually changes.
        if (prevStateId == null || !stateId.equals(prevStateId)) {
            SearchFilter.getInstance().setState(selectedState);
            SearchFilter.getInstance().setStateId(stateId);
            SearchFilter.getInstance().setCityId((Integer) null);
            SearchFilter.getInstance().setNeighborhoodName(null);
            SearchFilter.getInstance().setBlockName(null);
            // Resetting selectedCity keeps saveAddress from writing a city that belongs to the old
            // state.
            selectedCity = null;
            blockName = null;
            neighborhoodName = null;
            view.clearBlock();
            view.clearNeighborhood();
        }
        loadCities(stateId);
    }

    /**
     * Mirrors onStateSelected one level down: it clears the neighborhood and block only when the
     * city id differs from the stored one, and it always reloads neighborhoods.
     */
    public void onCitySelected(int index) {
        selectedCity = cities.get(index);
        Integer cityId = selectedCity.getCityId();
        Integer prevCityId = SearchFilter.getInstance().getCityId2();
        // Reset the dependent selections only when the city actually changes.
        if (prevCityId == null || !cityId.equals(prevCityId)) {
            SearchFilter.getInstance().setCity(selectedCity);
            SearchFilter.getInstance().setCityId(cityId);
            SearchFilter.getInstance().setNeighborhoodName(null);
            SearchFilter.getInstance().setBlockName(null);
            blockName = null;
            neighborhoodName = null;
            view.clearBlock();
            view.clearNeighborhood();
        }
        loadNeighborhoods(cityId);
    }

    public void onNeighborhoodSelected(int index) {
        Integer neighborhoodId = index;
        loadBlocks(neighborhoodId);
    }


}
