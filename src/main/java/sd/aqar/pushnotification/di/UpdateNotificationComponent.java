/*
 * Declares the component's one injection entry point for UpdateUserNotificationService, scoped per
 * activity.
 */
package sd.aqar.pushnotification.di;

import sd.aqar.app.di.PerActivity;
import sd.aqar.pushnotification.UpdateUserNotificationService;

@PerActivity
public interface UpdateNotificationComponent {
	UpdateUserNotificationService inject(UpdateUserNotificationService service);
}
