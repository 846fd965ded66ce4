/*
 * Scoped per activity; inject fills a MainActivity and returns that same instance.
 */
package sd.aqar.properties.injection;

import sd.aqar.app.di.PerActivity;
import sd.aqar.properties.MainActivity;

@PerActivity
public interface MainActivityComponent {

    MainActivity inject(MainActivity activity);
}
