/*
 * Supplies the preview screen's bindings: the fragment it was built with serves as the view, and
 * the presenter is built from that view and the session.
 */
package sd.aqar.addproperty.preview.di;

import sd.aqar.addproperty.preview.PreviewFragment;
import sd.aqar.addproperty.preview.PreviewPresenter;
import sd.aqar.addproperty.preview.PreviewView;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;

public class PreviewModule {

    private PreviewFragment view;

    public PreviewModule(PreviewFragment view) {
        this.view = view;
    }

    @PerActivity
    public PreviewView providePreviewView() {
        // Returns the stored fragment, exposed only through its PreviewView interface.
        return view;
    }

    @PerActivity
    public PreviewPresenter providePreviewPresenter(PreviewView view, UserPreferences session) {
        return new PreviewPresenter(view, session);
    }
}
