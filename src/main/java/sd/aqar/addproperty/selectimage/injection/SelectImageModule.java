/*
 * Keeps the SelectImageFragment it was built with. It exposes that fragment as the SelectImageView
 * and builds a SelectImagePresenter from a view and a UserPreferences. PresenterFactory and
 * InteractorFactory in this package call these two methods.
 */
package sd.aqar.addproperty.selectimage.injection;

import sd.aqar.addproperty.selectimage.SelectImageFragment;
import sd.aqar.addproperty.selectimage.SelectImagePresenter;
import sd.aqar.addproperty.selectimage.SelectImageView;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;

public class SelectImageModule {

    private SelectImageFragment fragment;

    public SelectImageModule(SelectImageFragment fragment) {
        this.fragment = fragment;
    }

    // The fragment itself serves as the view.
    @PerActivity
    public SelectImageView providePresenter() {
        return fragment;
    }

    /**
     * Each call returns a new SelectImagePresenter joining the given view and session; nothing
     * here keeps an earlier one.
     */
    @PerActivity
    public SelectImagePresenter provideInteractor(SelectImageView presenter,
                                           UserPreferences session) {
        return new SelectImagePresenter(presenter, session);
    }
}
