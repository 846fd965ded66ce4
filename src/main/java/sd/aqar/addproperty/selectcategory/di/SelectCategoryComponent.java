/*
 * Declares the single injection entry point for the select-category fragment, scoped per activity.
 */
package sd.aqar.addproperty.selectcategory.di;

import sd.aqar.addproperty.selectcategory.SelectCategoryFragment;
import sd.aqar.app.di.PerActivity;

@PerActivity
public interface SelectCategoryComponent {

  SelectCategoryFragment inject(SelectCategoryFragment fragment);

}
