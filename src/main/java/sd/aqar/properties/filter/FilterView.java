/*
 * Lists the calls FilterPresenter makes on its screen: setting offer type and category, and
 * showing or hiding the rooms and toilets counts. It also covers toggling the price option and
 * inputs, and filling the four address lists. Errors are reported by string resource id, and
 * results open with a built FilterInput.
 */
package sd.aqar.properties.filter;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.domain.properties.models.Block;
import sd.aqar.domain.properties.models.City;
import sd.aqar.domain.properties.models.Neighborhood;
import sd.aqar.domain.properties.models.State;
import sd.aqar.properties.list.FilterInput;

/**
 * Screen contract for FilterPresenter. The show* list methods receive one-item "all" placeholders;
 * the update* methods receive loaded lists with "all" at index 0.
 */
public interface FilterView {

    void hideRoomsCount();

    /**
     * resId is a string resource such as R.string.invalid_price_range.
     */
    void showError(int resId);

    void selectOfferType(Integer offerType);

    void showPriceRange(Integer minPrice, Integer maxPrice);

    void showStates(ArrayList<State> states);

    void updateStates(List<State> states);

    /**
     * Receives the FilterInput built by applyFilter once the price checks pass.
     */
    void openResults(FilterInput filterInput);

    void hideToiletsCount();

    void showCities(ArrayList<City> cities);

    void selectCategory(Integer category);

    void updateCities(List<City> cities);

    void showRoomsCount();

    void showNeighborhoods(ArrayList<Neighborhood> neighborhoods);

    /**
     * loadFilter calls this only with a non-null count.
     */
    void setRoomsCount(Integer i);

    void updateNeighborhoods(List<Neighborhood> neighborhoods);

    void showToiletsCount();

    void showBlocks(ArrayList<Block> blocks);

    void setToiletsCount(Integer i);

    void updateBlocks(List<Block> blocks);

    void showAddressSection();

    void checkPriceOption();

    void uncheckPriceOption();

    void uncheckAllPrices();

    void disablePriceInputs();

    void enablePriceInputs();
}
