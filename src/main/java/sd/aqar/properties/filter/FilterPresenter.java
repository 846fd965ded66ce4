package sd.aqar.properties.filter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

import sd.aqar.R;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.e.BlockUseCase;
import sd.aqar.domain.g.CityUseCase;
import sd.aqar.domain.neighborhoods.GetNeighborhoodsByCityUseCase;
import sd.aqar.domain.properties.models.Block;
import sd.aqar.domain.properties.models.City;
import sd.aqar.domain.properties.models.Neighborhood;
import sd.aqar.domain.properties.models.State;
import sd.aqar.domain.states.GetStates;
import sd.aqar.properties.list.FilterInput;

/**
 * Holds the filter form state and loads the state, city, neighborhood and block lists as a
 * cascade. Each list keeps an "all" entry at index 0, which maps to a null id.
 */
public class FilterPresenter {

    private UserPreferences appSettings;
    private FilterView view;
    private GetStates stateRepository;
    private CityUseCase cityRepository;
    private GetNeighborhoodsByCityUseCase neighborhoodRepository;
    private BlockUseCase blockRepository;
    private List<State> states;
    private List<City> cities;
    private List<Neighborhood> neighborhoods;
    private List<Block> blocks;
    private Integer transactionType;
    private Integer roomCount;
    private Integer minArea, maxArea, minPrice, maxPrice;
    private Integer minYear, maxYear;
    private Integer stateId, cityId, neighborhoodId, blockId;
    private String allLabel;
    private FilterInput filterInput;
    private rx.subscriptions.CompositeSubscription disposables = new rx.subscriptions.CompositeSubscription();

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
     * both bounds are present. Area bounds are read but not pushed to the view.
     */
    public void load(FilterInput filterInput, boolean isLocationChanged, String allLabel) {
        this.filterInput = filterInput;
        this.allLabel = allLabel;

        if (this.filterInput == null)
            this.filterInput = FilterInput.builder()
                    .setOfferType(0)
                    .setCategory(0)
                    .build();

        Integer offerType = this.filterInput.getOfferType(), category = this.filterInput.getCategory();
        Integer minArea = this.filterInput.getMinArea();
        Integer maxArea = this.filterInput.getMaxArea();
        Integer minPrice = this.filterInput.getMinPrice();
        Integer maxPrice = this.filterInput.getMaxPrice();
        Integer bedrooms = this.filterInput.getBedrooms();
        Integer bathrooms = this.filterInput.getBathrooms();

        view.setTransactionType(offerType);
        view.setCategory(category);

        if (minPrice != null && maxPrice != null) {
            view.showAdvanced();
            view.setPriceRange(minPrice, maxPrice);
        }

        if (bedrooms != null)
            view.setBedrooms(bedrooms);

        if (bathrooms != null)
            view.setBathrooms(bathrooms);

        // Resets run from the top level down, then states are reloaded. Cities and lower levels
        // stay at "all" until a state is selected.
        if (isLocationChanged) {
            view.resetFields();
            resetStates();
            resetCities();
            resetNeighborhoods();
            resetBlocks();
            loadStates();
        }
    }

    /**
     * Values of 0 or below clear the offer type. Any type other than 1, 3 or 4 also drops both
     * year bounds.
     */
    public void setTransactionType(int transactionType) {
        if (transactionType > 0) {
            this.transactionType = transactionType;

            // offer types 1, 3 and 4 use the rent fields
            if (this.transactionType == 1 || this.transactionType == 3 || this.transactionType == 4) {
                view.showRentFields();
                view.hideRentFields();
            } else {
                view.showSaleFields();
                view.hideSaleFields();

                this.minYear = null;
                this.maxYear = null;
            }

        } else {
            this.transactionType = null;
        }
    }

    /**
     * Zero or a negative count means no room filter (null).
     */
    public void setRoomCount(int i) {
        this.roomCount = (i > 0) ? i : null;
    }

    public void setAreaRange(Integer step, Integer step1) {
        this.minArea = step;
        this.maxArea = step1;
    }

    public void setPriceRange(Integer step, Integer step1) {
        this.minPrice = step;
        this.maxPrice = step1;
    }

    /**
     * A year equal to minYrsValue means no lower bound. Otherwise year must be non-null and
     * numeric, or Integer.valueOf throws NumberFormatException.
     */
    public void setMinYear(String year, String minYrsValue) {
        if (!year.equals(minYrsValue))
            this.minYear = Integer.valueOf(year);
        else
            this.minYear = null;
    }

    public void setMaxYear(String year, String minYrsValue) {
        if (!year.equals(minYrsValue))
            this.maxYear = Integer.valueOf(year);
        else
            this.maxYear = null;
    }

    /**
     * states must already be loaded; it is null after resetStates until loadStates delivers a
     * list. Lower levels are reset before the early return. Reselecting the current state
     * therefore leaves cities at the lone "all" entry.
     */
    public void selectState(int index) {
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
            if (states.get(index).getStateId().equals(stateId))
                return;

            this.stateId = states.get(index).getStateId();

            loadCities();
        }

    }

    /**
     * Same cascade as selectState, one level lower. cities must be loaded for any index above 0.
     */
    public void selectCity(int index) {
        resetNeighborhoods();
        resetBlocks();
        if (index == 0) {
            this.cityId = null;
            this.neighborhoodId = null;
            this.blockId = null;
        } else {
            if (cities.get(index).getCityId().equals(cityId))
                return;

            this.cityId = cities.get(index).getCityId();

            loadNeighborhoods();
        }

    }

    /**
     * Clears only blocks below. neighborhoods must be loaded for any index above 0.
     */
    public void selectNeighborhood(int index) {
        resetBlocks();
        if (index == 0) {
            this.neighborhoodId = null;
            this.blockId = null;
        } else {
            if (neighborhoods.get(index).getNeighborhoodId().equals(neighborhoodId))
                return;

            this.neighborhoodId = neighborhoods.get(index).getNeighborhoodId();

            loadBlocks();
        }
    }

    /**
     * Leaf level, so nothing below is reset. blocks must be loaded for any index above 0.
     */
    public void selectBlock(int index) {
        if (index == 0) {
            this.blockId = null;
        } else {
            this.blockId = blocks.get(index).getBlockId();
        }
    }

    /**
     * Only the price range is validated. Both bounds must be set, or neither, and max must be
     * strictly above min. For example, 500–500 is rejected. Area and year bounds are sent as
     * given.
     */
    public void submit() {
        if (minPrice != null && maxPrice != null) {
            if (maxPrice <= minPrice) {
                view.showError(R.string.invalid_price_range);
                return;
            }
        }

        if ((minPrice != null && maxPrice == null) || (minPrice == null && maxPrice != null)) {
            view.showError(R.string.invalid_price_in_the_range);
            return;
        }

        // roomCount is placed in the category slot of the built input.
        FilterInput filterInput = FilterInput.builder().setOfferType(transactionType).setCategory(roomCount).setMinPrice(minPrice)
                .setMaxPrice(maxPrice).setMinArea(minArea).setMaxArea(maxArea).setMinYear(minYear).setMaxYear(maxYear)
                .setStateId(stateId).setCityId(cityId).setNeighborhoodId(neighborhoodId)
                .setBlockId(blockId).build();

        view.submitFilter(filterInput);
    }

    /**
     * onError is empty, so on failure the state list keeps the single "all" entry from
     * resetStates.
     */
    private void loadStates() {
        final Subscription subscription = stateRepository.getStates(new GetStates.GetStatesRequest()).a(rx.a.dagger.MembersInjector.a())
                .b(Schedulers
                        .io()).b(new Subscriber() {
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
                        onStatesLoaded((List<State>) o);
                    }

                    // The loaded list is changed in place: "all" is inserted at index 0 so list
                    // positions line up with selectState indexes. The emitted list must be
                    // mutable, or add throws UnsupportedOperationException.
                    public void onStatesLoaded(List<State> states) {
                        FilterPresenter.this.states = states;
                        FilterPresenter.this.states.add(0, new State(null, allLabel, allLabel));
                        view.setStates(states);
                    }

                });

        disposables.a(subscription);
    }

    /**
     * Uses the current stateId. An empty onError leaves cities at the "all" placeholder.
     */
    private void loadCities() {
        CityUseCase.GetCitiesParams getCitiesParams = new CityUseCase.GetCitiesParams(stateId);
        final Subscription subscription = cityRepository.execute(getCitiesParams).a(rx.a.dagger.MembersInjector.a())
                .b(Schedulers
                        .io()).b(new Subscriber() {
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

                    // Inserts "all" at index 0 to match selectCity indexes; the list must be
                    // mutable.
                    public void onCitiesLoaded(List<City> cities) {
                        FilterPresenter.this.cities = cities;
                        FilterPresenter.this.cities.add(0, new City(null, allLabel, allLabel, null, null));
                        view.setCities(cities);
                    }

                });

        disposables.a(subscription);
    }

    /**
     * Uses the current cityId. An empty onError leaves neighborhoods at the "all" placeholder.
     */
    private void loadNeighborhoods() {
        GetNeighborhoodsByCityUseCase.CityIdParams getNeighborhoodsByCityUseCase = new GetNeighborhoodsByCityUseCase.CityIdParams(cityId);
        final Subscription subscription = neighborhoodRepository.getNeighborhoodsByCity(getNeighborhoodsByCityUseCase).a(rx.a.dagger.MembersInjector.a())
                .b(Schedulers
                        .io()).b(new Subscriber() {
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
                        FilterPresenter.this.neighborhoods.add(0, new Neighborhood(null, allLabel, allLabel, null, null));
                        view.setNeighborhoods(neighborhoods);
                    }

                });

        disposables.a(subscription);
    }

    /**
     * Uses the current neighborhoodId. An empty onError leaves blocks at the "all" placeholder.
     */
    private void loadBlocks() {
        BlockUseCase.GetBlocksParams getBlocksParams = new BlockUseCase.GetBlocksParams(neighborhoodId);
        final Subscription subscription = blockRepository.execute(getBlocksParams).a(rx.a.dagger.MembersInjector.a())
                .b(Schedulers
                        .io()).b(new Subscriber() {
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
                        FilterPresenter.this.blocks.add(0, new Block(null, allLabel, allLabel, null, null));
                        view.setBlocks(blocks);
                    }

                });

        disposables.a(subscription);
    }

    public void showFilterLists() {
        view.clearPriceFields();
        view.clearAreaFields();
    }

    public void hideFilterLists() {
        view.showPriceFields();
        view.showAreaFields();
    }

    /**
     * Drops the loaded list and id, but still shows a one-item "all" list so the view always has
     * an index 0.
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
