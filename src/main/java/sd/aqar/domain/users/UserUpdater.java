/*
 * Sends a UserSession, with its device, app and locale details, through UserApi and returns the
 * User the API answers with.
 */
package sd.aqar.domain.users;

import rx.Observable;

import sd.aqar.domain.users.models.User;
import sd.aqar.domain.users.models.UserSession;

public class UserUpdater {

    public UserUpdater(UserApi api) {
        this.api = api;
    }

    private UserApi api;

    public Observable<User> updateUser(UserSession userSession) {
        return api.updateUser(userSession);
    }
}
