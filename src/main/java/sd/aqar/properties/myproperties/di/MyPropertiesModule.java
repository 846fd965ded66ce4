/*
 * Supplies the activity itself as the MyPropertiesView and builds a presenter from a view and a
 * session.
 */
package sd.aqar.properties.myproperties.di;

import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;
import sd.aqar.properties.myproperties.MyPropertiesActivity;
import sd.aqar.properties.myproperties.MyPropertiesPresenter;
import sd.aqar.properties.myproperties.MyPropertiesView;

public class MyPropertiesModule {

    private MyPropertiesActivity activity;

    public MyPropertiesModule(MyPropertiesActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    public MyPropertiesView provideView() {
        // The view given to the presenter is this activity, so presenter callbacks land on it.
        return activity;
    }

    @PerActivity
    public MyPropertiesPresenter providePresenter(MyPropertiesView view, UserPreferences session) {
        return new MyPropertiesPresenter(view, session);
    }
}
