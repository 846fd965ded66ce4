/*
 * Supplies the fill-details view and presenter from one fragment. The fragment itself serves as
 * the view, and each presenter is built from that view plus the session's UserPreferences.
 */
package sd.aqar.addproperty.filldetails.di;

import sd.aqar.addproperty.filldetails.FillDetailsFragment;
import sd.aqar.addproperty.filldetails.FillDetailsPresenter;
import sd.aqar.addproperty.filldetails.FillDetailsView;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;

public class FillDetailsModule {
    private FillDetailsFragment fragment;

    public FillDetailsModule(FillDetailsFragment fragment){
        this.fragment=fragment;
    }

    @PerActivity
    public FillDetailsView provideFillDetailsPresenter(){
        return fragment; // fragment implements the view interface
    }

    /**
     * Reached through InteractorFactory, which passes the view and session from their providers;
     * each call creates a new presenter.
     */
    @PerActivity
    public FillDetailsPresenter provideInteractor(FillDetailsView view, UserPreferences preferences){
        return new FillDetailsPresenter(view,preferences);
    }

}
