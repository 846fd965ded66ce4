/*
 * Contract the presenter drives: loading, offline, error and invalid-filter states, an empty-state
 * layout, a full list of rows, appended pages and an end-of-list signal.
 */
package sd.aqar.properties.list;

import java.util.List;

import sd.aqar.domain.properties.models.BaseModel;
import sd.aqar.domain.properties.models.Property;

public interface PropertyListView {
    void showLoading();

    void showNoConnection();

    void showError(String message);

    void showProperties(List<List<BaseModel>> properties);

    void appendProperties(List<Property> properties);

    void showEmptyLayout(int layout);

    void showNoMoreItems();

    void showInvalidFilter();
}
