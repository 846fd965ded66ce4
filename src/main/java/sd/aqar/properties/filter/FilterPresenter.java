/*
 * Holds the filter screen's selections and turns them into a FilterInput for the results screen.
 * loadFilter pushes an incoming filter to the FilterView. When the address section is on, it
 * resets the four address levels and starts loading states. Each state, city or neighborhood pick
 * clears the lists and ids below it and loads the next level from the new id, with every list
 * arriving on the Android main thread with an "all" entry at index 0. applyFilter checks the price
 * pair and hands the collected fields to the view.
 */
package sd.aqar.properties.filter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.aqar.R;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.blocks.BlockUseCase;
import sd.aqar.domain.cities.CityUseCase;
import sd.aqar.domain.neighborhoods.GetNeighborhoodsByCityUseCase;
import sd.aqar.domain.properties.models.Block;
import sd.aqar.domain.properties.models.City;
import sd.aqar.domain.properties.models.Neighborhood;
import sd.aqar.domain.properties.models.State;
import sd.aqar.domain.states.GetStates;
import sd.aqar.properties.list.FilterInput;

public class FilterPresenter {

    private UserPreferences appSettings;
    private FilterView view;
    private GetStates stateRepository;
    private CityUseCase cityRepository;
    private GetNeighborhoodsByCityUseCase neighborhoodRepository;
    private BlockUseCase blockRepository;
    /**
     * Loaded lists with "all" at index 0, or null after a reset until the matching load delivers;
     * the on*Selected methods index straight into them.
     */
    private List<State> states;
    private List<City> cities;
    private List<Neighborhood> neighborhoods;
    private List<Block> blocks;
    /**
     * Values read by applyFilter; null means no restriction and is what the selection handlers
     * store for an "all" choice.
     */
    private Integer categoryId;
    private Integer offerTypeId;
    private Integer minSize, maxSize, minPrice, maxPrice;
    private Integer roomsCount, toiletsCount;
    private Integer stateId, cityId, neighborhoodId, blockId;
    /**
     * Text of every "all" placeholder; null until loadFilter sets it, so resets and load callbacks
     * must run after loadFilter.
     */
    private String allLabel;
    private FilterInput filterInput;
    /**
     * Holds every list subscription; in this class only citiesSubscription is removed, which in
     * RxJava 1 also unsubscribes it.
     */
    private rx.subscriptions.CompositeSubscription disposables = new rx.subscriptions.CompositeSubscription();
    /**
     * Latest cities load, kept so resetCities can cancel it when the state changes before the
     * cities arrive.
     */
    private Subscription citiesSubscription;

    public FilterPresenter(FilterView view, UserPreferences appSettings, GetStates stateRepository, CityUseCase cityRepository, GetNeighborhoodsByCityUseCase neighborhoodRepository, BlockUseCase blockRepository) {

        this.appSettings = appSettings;
        this.view = view;
        this.stateRepository = stateRepository;
        this.cityRepository = cityRepository;
        this.neighborhoodRepository = neighborhoodRepository;
        this.blockRepository = blockRepository;
    }

    /**
     * A null filterInput falls back to offer type 0 and category 0. Price is restored only when
     * both bounds are present. Size bounds are read but not pushed to the view.
     */
    public void loadFilter(FilterInput filterInput, boolean addressEnabled, String allLabel) {
        this.filterInput = filterInput;
        this.allLabel = allLabel;

        if (this.filterInput == null)
            this.filterInput = FilterInput.builder()
                    .setOfferId(0)
                    .setCategoryId(0)
                    .build();

        // These locals shadow the fields of the same names: loadFilter fills the view but sets
        // none of the fields applyFilter reads, which change only through the on* and set*
        // handlers.
        Integer offerType = this.filterInput.getOfferId(), category = this.filterInput.getCategoryId();
        Integer minSize = this.filterInput.getMinSize();
        Integer maxSize = this.filterInput.getMaxSize();
        Integer minPrice = this.filterInput.getMinPrice();
        Integer maxPrice = this.filterInput.getMaxPrice();
        Integer roomsCount = this.filterInput.getRoomsCount();
        Integer toiletsCount = this.filterInput.getToiletsCount();

        // Offer type and category are pushed unconditionally, unlike the optional values below.
        view.selectOfferType(offerType);
        view.selectCategory(category);

        if (minPrice != null && maxPrice != null) {
            view.checkPriceOption();
            view.showPriceRange(minPrice, maxPrice);
        }

        if (roomsCount != null)
            view.setRoomsCount(roomsCount);

        if (toiletsCount != null)
            view.setToiletsCount(toiletsCount);

        // loadFilter reads no address ids from filterInput; the resets clear any earlier ids and
        // show one-entry "all" lists until states arrive.
        if (addressEnabled) {
            view.showAddressSection();
            resetStates();
            resetCities();
            resetNeighborhoods();
            resetBlocks();
            loadStates();
        }
    }

    /**
     * Position 0 ("all") clears the category. Any category other than 1, 3 or 4 also hides and
     * drops the rooms and toilets counts.
     */
    public void onCategorySelected(int categoryId) {
        // Example: 2 hides both counts and clears them; 3 shows both and keeps any values; 0
        // clears only categoryId and leaves the counts and their visibility alone.
        if (categoryId > 0) {
            this.categoryId = categoryId;

            // categories 1, 3 and 4 have rooms and toilets
            if (this.categoryId == 1 || this.categoryId == 3 || this.categoryId == 4) {
                view.showRoomsCount();
                view.showToiletsCount();
            } else {
                view.hideRoomsCount();
                view.hideToiletsCount();

                this.roomsCount = null;
                this.toiletsCount = null;
            }

        } else {
            this.categoryId = null;
        }
    }

    /**
     * Position 0 (rent and sale) means no offer type filter (null).
     */
    public void onOfferTypeSelected(int i) {
        this.offerTypeId = (i > 0) ? i : null;
    }

    /**
     * Either bound may be null; the pair is stored without comparing the two values.
     */
    public void onSizeRangeSelected(Integer step, Integer step1) {
        this.minSize = step;
        this.maxSize = step1;
    }

    /**
     * Stored as given; a half-set pair or max <= min sits here until applyFilter rejects it.
     */
    public void setPriceRange(Integer step, Integer step1) {
        this.minPrice = step;
        this.maxPrice = step1;
    }

    /**
     * A count equal to allValue means no rooms filter. Otherwise count must be non-null and
     * numeric, or Integer.valueOf throws NumberFormatException.
     */
    public void onRoomsCountChanged(String count, String allValue) {
        if (!count.equals(allValue))
            this.roomsCount = Integer.valueOf(count);
        else
            this.roomsCount = null;
    }

    /**
     * Same rule as onRoomsCountChanged: allValue clears the filter, any other text must parse as
     * an int.
     */
    public void onToiletsCountChanged(String count, String allValue) {
        if (!count.equals(allValue))
            this.toiletsCount = Integer.valueOf(count);
        else
            this.toiletsCount = null;
    }

    /**
     * states must already be loaded; it is null after resetStates until loadStates delivers a
     * list. Reselecting the current state keeps the cities already loaded.
     */
    public void onStateSelected(int index) {
        if (index > 0 && states.get(index).getStateId().equals(stateId))
            return;
        // Resets run top-down so every lower level shows its "all" placeholder before a new load.
        // resetCities also cancels a pending cities load, so a late result for the old state
        // cannot replace the list.
        resetCities();
        resetNeighborhoods();
        resetBlocks();
        // index 0 is the "all" entry
        if (index == 0) {
            this.stateId = null;
            this.cityId = null;
            this.neighborhoodId = null;
            this.blockId = null;
        } else {
            // stateId must be set before loadCities, which builds its request from it.
            this.stateId = states.get(index).getStateId();

            loadCities();
        }

    }

    /**
     * Same cascade as onStateSelected, one level lower. cities must be loaded for any index above 0.
     */
    public void onCitySelected(int index) {
        if (index > 0 && cities.get(index).getCityId().equals(cityId))
            return;
        resetNeighborhoods();
        resetBlocks();
        if (index == 0) {
            this.cityId = null;
            this.neighborhoodId = null;
            this.blockId = null;
        } else {
            // cityId is set before loadNeighborhoods, which builds its request from it.
            this.cityId = cities.get(index).getCityId();

            loadNeighborhoods();
        }

    }

    /**
     * Same cascade one level lower: reselecting the current neighborhood keeps the blocks, index 0
     * clears neighborhoodId and blockId, and any other index needs neighborhoods loaded.
     */
    public void onNeighborhoodSelected(int index) {
        if (index > 0 && neighborhoods.get(index).getNeighborhoodId().equals(neighborhoodId))
            return;
        resetBlocks();
        if (index == 0) {
            this.neighborhoodId = null;
            this.blockId = null;
        } else {
            this.neighborhoodId = neighborhoods.get(index).getNeighborhoodId();

            loadBlocks();
        }
    }

    /**
     * Blocks are the last level, so there is nothing to reset and no reselection check; an index
     * above 0 with blocks still null throws NullPointerException.
     */
    public void onBlockSelected(int index) {
        if (index == 0) {
            this.blockId = null;
        } else {
            this.blockId = blocks.get(index).getBlockId();
        }
    }

    /**
     * Only the price range is validated. Both bounds must be set, or neither, and max must be
     * strictly above min. For example, 500–500 is rejected. Size bounds and counts are sent as
     * given.
     */
    public void applyFilter() {
        if (minPrice != null && maxPrice != null) {
            if (maxPrice <= minPrice) {
                view.showError(R.string.invalid_price_range);
                return;
            }
        }

        // Runs after the range check, so min 300 with no max fails here while 600–300 is caught
        // above.
        if ((minPrice != null && maxPrice == null) || (minPrice == null && maxPrice != null)) {
            view.showError(R.string.invalid_price_in_the_range);
            return;
        }

        // Unset values go into the builder as null; the view gets this new FilterInput, not the
        // one loadFilter started from.
        FilterInput filterInput = FilterInput.builder().setOfferId(offerTypeId).setCategoryId(categoryId).setMinPrice(minPrice)
                .setMaxPrice(maxPrice).setMinSize(minSize).setMaxSize(maxSize).setRoomsCount(roomsCount).setToiletsCount(toiletsCount)
                .setStateId(stateId).setCityId(cityId).setNeighborhoodId(neighborhoodId)
                .setBlockId(blockId).build();

        view.openResults(filterInput);
    }

    /**
     * The work runs on an io thread and onNext is delivered on the Android main thread, so the
     * callback can touch the view and the fields directly.
     */
    private void loadStates() {
        final Subscription subscription = stateRepository.getStates(new GetStates.GetStatesRequest()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers
                        .io()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onNext(Object o)
                    {
                        // The raw Subscriber gets an Object, so the stream must emit a List for
                        // this cast to hold.
                        onStatesLoaded((List<State>) o);
                    }

                    // The loaded list is changed in place: "all" is inserted at index 0 so list
                    // positions line up with onStateSelected indexes. The emitted list must be
                    // mutable, or add throws UnsupportedOperationException.
                    public void onStatesLoaded(List<State> states) {
                        FilterPresenter.this.states = states;
                        // Example: a delivered [A, B] becomes [all, A, B], so onStateSelected(2)
                        // picks B; the placeholder's null id is never read because index 0 takes
                        // its own branch.
                        FilterPresenter.this.states.add(0, new State(null, allLabel, allLabel));
                        view.updateStates(states);
                    }

                });

        disposables.add(subscription);
    }

    private void loadCities() {
        // Built from stateId at call time, so a different state needs a fresh load rather than
        // this one.
        CityUseCase.GetCitiesParams getCitiesParams = new CityUseCase.GetCitiesParams(stateId);
        final Subscription subscription = cityRepository.execute(getCitiesParams).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers
                        .io()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onNext(Object o)
                    {
                        onCitiesLoaded((List<City>) o);
                    }

                    // Inserts "all" at index 0 to match onCitySelected indexes; the list must be
                    // mutable.
                    public void onCitiesLoaded(List<City> cities) {
                        FilterPresenter.this.cities = cities;
                        FilterPresenter.this.cities.add(0, new City(null, allLabel, allLabel, null, null));
                        view.updateCities(cities);
                    }

                });

        // Overwrites the previous reference; onStateSelected always calls resetCities before
        // loadCities, so the older load has already been removed.
        citiesSubscription = subscription;
        disposables.add(subscription);
    }

    private void loadNeighborhoods() {
        // Reads cityId, which onCitySelected sets just before calling this.
        GetNeighborhoodsByCityUseCase.CityIdParams getNeighborhoodsByCityUseCase = new GetNeighborhoodsByCityUseCase.CityIdParams(cityId);
        final Subscription subscription = neighborhoodRepository.getNeighborhoodsByCity(getNeighborhoodsByCityUseCase).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers
                        .io()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onNext(Object o)
                    {
                        onNeighborhoodsLoaded((List<Neighborhood>) o);
                    }

                    public void onNeighborhoodsLoaded(List<Neighborhood> neighborhoods) {
                        FilterPresenter.this.neighborhoods = neighborhoods;
                        // Same "all" insertion as for states and cities; the list must be mutable.
                        FilterPresenter.this.neighborhoods.add(0, new Neighborhood(null, allLabel, allLabel, null, null));
                        view.updateNeighborhoods(neighborhoods);
                    }

                });

        disposables.add(subscription);
    }

    private void loadBlocks() {
        // Reads neighborhoodId, which onNeighborhoodSelected sets just before calling this.
        BlockUseCase.GetBlocksParams getBlocksParams = new BlockUseCase.GetBlocksParams(neighborhoodId);
        final Subscription subscription = blockRepository.execute(getBlocksParams).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers
                        .io()).subscribe(new Subscriber() {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onNext(Object o)
                    {
                        onBlocksLoaded((List<Block>) o);
                    }

                    public void onBlocksLoaded(List<Block> blocks) {
                        FilterPresenter.this.blocks = blocks;
                        // Index 0 becomes "all" so onBlockSelected(index) maps straight into this
                        // list.
                        FilterPresenter.this.blocks.add(0, new Block(null, allLabel, allLabel, null, null));
                        view.updateBlocks(blocks);
                    }

                });

        disposables.add(subscription);
    }

    /**
     * Neither price toggle changes minPrice or maxPrice; those move only through setPriceRange, so
     * choosing all prices does not by itself clear a range set earlier.
     */
    public void onAllPricesSelected() {
        view.uncheckPriceOption();
        view.disablePriceInputs();
    }

    public void onPriceSelected() {
        view.uncheckAllPrices();
        view.enablePriceInputs();
    }

    /**
     * Each reset sets its list to null, so a pick above index 0 before the next load throws. The
     * view gets a new one-entry list built from allLabel.
     */
    private void resetBlocks() {
        this.blocks = null;
        this.blockId = null;
        ArrayList<Block> blocks = new ArrayList<>();
        blocks.add(new Block(null, allLabel, allLabel, null, null));
        view.showBlocks(blocks);
    }

    private void resetNeighborhoods() {
        this.neighborhoods = null;
        this.neighborhoodId = null;
        ArrayList<Neighborhood> neighborhoods = new ArrayList<>();
        neighborhoods.add(new Neighborhood(null, allLabel, allLabel, null, null));
        view.showNeighborhoods(neighborhoods);
    }

    private void resetCities() {
        // In RxJava 1, remove also unsubscribes, cancelling a cities load still in flight.
        if (citiesSubscription != null)
            disposables.remove(citiesSubscription);
        this.cities = null;
        this.cityId = null;
        ArrayList<City> cities = new ArrayList<>();
        cities.add(new City(null, allLabel, allLabel, null, null));
        view.showCities(cities);
    }

    private void resetStates() {
        this.states = null;
        this.stateId = null;
        ArrayList<State> states = new ArrayList<>();
        states.add(new State(null, allLabel, allLabel));
        view.showStates(states);
    }
}
