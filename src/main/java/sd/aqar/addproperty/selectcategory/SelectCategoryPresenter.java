/*
 * Holds the selection state for the category page and mirrors it into the shared SearchFilter
 * singleton. loadOptions builds offer types and categories from parallel resource arrays, restores
 * choices already in the filter and pushes them to the view. Later calls from the view update the
 * selected ids and write ids and names back to the filter. isSelectionComplete is true only when
 * both ids are set.
 */
package sd.aqar.addproperty.selectcategory;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.models.SearchFilter;
import sd.aqar.properties.OfferType2;

public class SelectCategoryPresenter {

    private final SelectCategoryView view;

    private final UserPreferences settings;

    /**
     * Category id to name in resource order, used to find the name written to the filter.
     */
    private LinkedHashMap<Integer, String> categoryNames;
    private Integer selectedOfferTypeId;
    private Integer selectedCategoryId;
    private List<OfferType2> offerTypes;

    public SelectCategoryPresenter(SelectCategoryView view, UserPreferences settings) {
        this.view = view;
        this.settings = settings;
    }


    public void loadOptions(String[] categoryNamesArray, int[] categoryIdsArray, String[] offerTypeNames) {
        offerTypes = new ArrayList<>();
        for (int i = 0; i < offerTypeNames.length; i++) {
            // Offer type ids are 1-based positions in offerTypeNames: with rent and sale given,
            // rent is 1 and sale is 2.
            Integer offerTypeId = i + 1;
            String offerTypeName = offerTypeNames[i];
            OfferType2 offerType = (OfferType2.create(offerTypeId, offerTypeName));
            offerTypes.add(offerType);

            Integer savedOfferTypeId = SearchFilter.getInstance().getOfferTypeId2();
            if (savedOfferTypeId != null && savedOfferTypeId.equals(offerTypeId)) {
                selectedOfferTypeId = savedOfferTypeId;
            }
        }
        if(selectedOfferTypeId != null){
            // The view expects a zero-based index, so saved id 2 checks the button at index 1.
            int checkedId = selectedOfferTypeId - 1;
            view.checkOfferType(checkedId);
        }


        // Sized one below the array length because index 0 is skipped. Both arrays need at least
        // one entry, and the names array must be at least as long as the ids.
        categoryNames = new LinkedHashMap<>(categoryIdsArray.length - 1);
        List<SelectableCategory> categories = new ArrayList<>(categoryIdsArray.length - 1);
        for (int i = 1; i < categoryIdsArray.length; i++) { // the first entry is skipped
            Integer categoryId = categoryIdsArray[i];
            String categoryName = categoryNamesArray[i];
            categoryNames.put(categoryId, categoryName);

            Boolean checked = false;
            Integer savedCategoryId = SearchFilter.getInstance().getCategoryId2();
            if (savedCategoryId != null && savedCategoryId.equals(categoryId)) {
                checked = true;
                selectedCategoryId = savedCategoryId;
            }
            SelectableCategory category = new SelectableCategory(categoryId, categoryName, checked);
            categories.add(category);
        }
        view.showCategories(categories);
    }


    public void selectOfferType(Integer offerTypeId) {
        Log.v("SelectCategoryPresenter", "onTabSelected: " + offerTypeId);
        selectedOfferTypeId = offerTypeId;
        SearchFilter.getInstance().setOfferTypeId(selectedOfferTypeId);
        // save offerTypeName in filter
        OfferType2 offerType = offerTypes.get(selectedOfferTypeId -1);
        SearchFilter.getInstance().setOfferTypeName(offerType.getOfferTypeName());
    }

    public void onCategoryChecked(Integer categoryId, boolean checked) {
        Log.v("SelectCategoryPresenter", "onCategoryChecked: " + categoryId + " checked: " + checked);
        if (checked) {
            selectedCategoryId = categoryId;
            view.selectCategory(selectedCategoryId);
        } else {
            // When nothing is selected, the filter gets a null id and, since no null key is ever
            // stored, a null name.
            selectedCategoryId = null;
            view.deselectCategory(categoryId);
        }
        // save category in filter
        SearchFilter.getInstance().setCategoryId(selectedCategoryId);
        SearchFilter.getInstance().setCategoryName(categoryNames.get(selectedCategoryId));
    }

    public boolean isSelectionComplete() {
        return this.selectedCategoryId != null && this.selectedOfferTypeId != null;
    }
}
