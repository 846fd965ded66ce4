package sd.aqar.domain.users;

import rx.e_2;

import sd.aqar.domain.users.models.User;
import sd.aqar.domain.users.models.UserSession;

public interface UserApi {

    e_2<User> updateUserMobile(UserMobileUpdater.UpdateMobileRequest updateMobileRequest);

    e_2<User> getUser(UserFetcher.UserIdRequest userIdRequest);

    /**
     * The only call here that takes a model, not a nested request type.
     */
    e_2<User> updateUser(UserSession userSession);

    e_2<Void> updateNotificationToken(NotificationTokenUpdater.NotificationTokenRequest notificationTokenRequest);
}
