/*
 * Supplies the pager screen's view and presenter: the view is the fragment given to the
 * constructor, and each providePresenter call builds a new presenter around the given view and
 * preferences.
 */
package sd.aqar.properties.viewpager.di;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;
import sd.aqar.properties.viewpager.PropertyViewPagerFragment;
import sd.aqar.properties.viewpager.PropertyViewPagerPresenter;
import sd.aqar.properties.viewpager.PropertyViewPagerView;

public class PropertyViewPagerModule {

    private PropertyViewPagerFragment fragment;

    public PropertyViewPagerModule(PropertyViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @PerActivity
    public PropertyViewPagerView provideView() {
        return this.fragment;
    }

    @PerActivity
    public PropertyViewPagerPresenter providePresenter(PropertyViewPagerView view, UserPreferences session) {
        return new PropertyViewPagerPresenter(view, session);
    }
}
