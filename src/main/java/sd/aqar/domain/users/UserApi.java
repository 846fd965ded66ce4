/*
 * Declares the user calls: change a mobile number, fetch a user by id, push a UserSession, and
 * register a notification token. The first three answer with a User and the last with no value.
 */
package sd.aqar.domain.users;

import rx.Observable;

import sd.aqar.domain.users.models.User;
import sd.aqar.domain.users.models.UserSession;

public interface UserApi {

    Observable<User> updateUserMobile(UserMobileUpdater.UpdateMobileRequest updateMobileRequest);

    Observable<User> getUser(UserFetcher.UserIdRequest userIdRequest);

    Observable<User> updateUser(UserSession userSession);

    Observable<Void> updateNotificationToken(NotificationTokenUpdater.NotificationTokenRequest notificationTokenRequest);
}
