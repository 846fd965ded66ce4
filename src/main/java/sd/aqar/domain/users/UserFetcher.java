/*
 * Fetches one user by id through UserApi and returns the API's Observable unchanged. The request
 * wrapper only carries the id string.
 */
package sd.aqar.domain.users;

import rx.Observable;

import sd.aqar.domain.users.models.User;

public class UserFetcher {
    private UserApi api;

    public UserFetcher(UserApi api) {
        this.api = api;
    }

    public Observable<User> fetchUser(UserIdRequest userIdRequest) {
        return api.getUser(userIdRequest);
    }

    public static class UserIdRequest {
        private String userId;

        public UserIdRequest(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
