package sd.aqar.commons;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import sd.aqar.app.AqarApp;
import sd.aqar.app.di.AppComponent;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the app's screens: hands out the app-wide graph and applies the default font.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected AppComponent getAppComponent() {
        return ((AqarApp) getApplication()).getComponent();
    }
}
