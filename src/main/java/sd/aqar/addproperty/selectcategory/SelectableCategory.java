/*
 * Category with a mutable checked flag. The list adapter reads it when drawing a row and changes
 * it on select or deselect.
 */
package sd.aqar.addproperty.selectcategory;

import sd.aqar.domain.properties.models.Category;

public class SelectableCategory extends Category {

    private Boolean checked;

    public SelectableCategory(Integer categoryId, String categoryName, Boolean checked) {
        super(categoryId, categoryName);
        this.checked = checked;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
