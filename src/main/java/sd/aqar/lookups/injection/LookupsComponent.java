/*
 * Declares the single injection entry point, for SaveLookupsService, scoped @PerActivity.
 */
package sd.aqar.lookups.injection;

import sd.aqar.app.di.PerActivity;
import sd.aqar.lookups.SaveLookupsService;

@PerActivity
public interface LookupsComponent {
	SaveLookupsService inject(SaveLookupsService service);
}
