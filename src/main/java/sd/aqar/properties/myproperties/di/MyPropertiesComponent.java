/*
 * Scoped per activity; inject fills the activity's fields and returns that same activity.
 */
package sd.aqar.properties.myproperties.di;

import sd.aqar.app.di.PerActivity;
import sd.aqar.properties.myproperties.MyPropertiesActivity;

@PerActivity
public interface MyPropertiesComponent {
    MyPropertiesActivity inject(MyPropertiesActivity activity);
}
