/*
 * Declares the one injection entry point, which fills a SyncLookupsService's dependencies and
 * returns it.
 */
package sd.aqar.sync.injection;

import sd.aqar.app.di.PerActivity;
import sd.aqar.sync.SyncLookupsService;

@PerActivity
public interface SyncLookupsComponent {
    SyncLookupsService inject(SyncLookupsService target);
}
