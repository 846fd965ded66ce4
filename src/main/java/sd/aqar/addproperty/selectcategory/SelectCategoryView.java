/*
 * Callbacks the presenter uses to drive the category page; checkOfferType takes a zero-based
 * button index.
 */
package sd.aqar.addproperty.selectcategory;

import java.util.List;

public interface SelectCategoryView {
    void showCategories(List<SelectableCategory> categories);
    void selectCategory(Integer categoryId);
    void deselectCategory(Integer categoryId);
    void checkOfferType(Integer offerType);
}
