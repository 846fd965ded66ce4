package sd.aqar.commons;

import android.support.v4.app.Fragment;

import sd.aqar.app.AqarApp;
import sd.aqar.app.di.AppComponent;

/**
 * Base of the app's fragments: hands out the app-wide graph.
 */
public class BaseFragment extends Fragment {

    protected AppComponent getAppComponent() {
        return ((AqarApp) getActivity().getApplication()).getComponent();
    }
}
