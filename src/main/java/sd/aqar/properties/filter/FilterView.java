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
 * the set* methods receive loaded lists with "all" at index 0.
 */
public interface FilterView {

    void showSaleFields();

    void showError(int resId);

    void setTransactionType(Integer transactionType);

    /**
     * Called only when both price bounds are non-null.
     */
    void setPriceRange(Integer step, Integer step1);

    void showStates(ArrayList<State> states);

    void setStates(List<State> states);

    void submitFilter(FilterInput filterInput);

    void hideSaleFields();

    void showCities(ArrayList<City> cities);

    void setCategory(Integer category);

    void setCities(List<City> cities);

    void showRentFields();

    void showNeighborhoods(ArrayList<Neighborhood> neighborhoods);

    void setBedrooms(Integer i);

    void setNeighborhoods(List<Neighborhood> neighborhoods);

    void hideRentFields();

    void showBlocks(ArrayList<Block> blocks);

    void setBathrooms(Integer i);

    void setBlocks(List<Block> blocks);

    void resetFields();

    void showAdvanced();

    void clearPriceFields();

    void showPriceFields();

    void clearAreaFields();

    void showAreaFields();
}
