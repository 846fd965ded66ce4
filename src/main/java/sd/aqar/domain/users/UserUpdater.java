package sd.aqar.domain.users;

import rx.Observable;

import sd.aqar.domain.users.models.User;

public class UserUpdater {

    public UserUpdater(UserApi api) {
        this.api = api;
    }

    private UserApi api;

    /**
     * Passes the request as given, including any fields still null.
     */
    public Observable<User> updateUser(UpdateUserRequest request) {
        return api.updateUser(request);
    }

    /**
     * The user whose profile is updated, the access token that authorizes it, and the new values;
     * a null value is left out of the update.
     */
    public static class UpdateUserRequest {
        private final String userId;
        private final String token;
        private final String fullName;
        private final String email;
        private final String bio;
        private final String picturePath;

        public UpdateUserRequest(String userId, String token, String fullName, String email, String bio, String picturePath) {
            this.userId = userId;
            this.token = token;
            this.fullName = fullName;
            this.email = email;
            this.bio = bio;
            this.picturePath = picturePath;
        }

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getFullName() {
            return fullName;
        }

        public String getEmail() {
            return email;
        }

        public String getBio() {
            return bio;
        }

        public String getPicturePath() {
            return picturePath;
        }
    }
}
