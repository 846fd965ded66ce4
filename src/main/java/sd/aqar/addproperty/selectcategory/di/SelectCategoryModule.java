/*
 * Holds the fragment passed in and supplies it as the select-category view, then builds the
 * presenter from that view and the user preferences.
 */
package sd.aqar.addproperty.selectcategory.di;

import sd.aqar.addproperty.selectcategory.SelectCategoryFragment;
import sd.aqar.addproperty.selectcategory.SelectCategoryPresenter;
import sd.aqar.addproperty.selectcategory.SelectCategoryView;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;

public class SelectCategoryModule {

    /**
     * The same fragment object is returned as the view on every call.
     */
    private SelectCategoryFragment view;

    public SelectCategoryModule(SelectCategoryFragment view) {
        this.view = view;
    }


    @PerActivity
    public SelectCategoryView provideView() {
        return this.view;
    }

    /**
     * Creates a new presenter on every call; any reuse comes from the caller caching the result.
     */
    @PerActivity
    public SelectCategoryPresenter providePresenter(SelectCategoryView view,
                                                    UserPreferences repository) {
        return new SelectCategoryPresenter(view, repository);
    }

}
