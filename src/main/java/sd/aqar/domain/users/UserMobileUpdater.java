/*
 * Sends a change of mobile number for a user through UserApi and returns the updated User. The
 * request's constructor takes only the user id, so requests are built through the nested builder:
 * setMobile records the number, and build(userId) creates the request and copies the number in.
 */
package sd.aqar.domain.users;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

import sd.aqar.domain.users.models.User;

public class UserMobileUpdater {

    private UserApi api;

    public UserMobileUpdater(UserApi api) {
        this.api = api;
    }

    public Observable<User> updateMobile(UserMobileUpdater.UpdateMobileRequest updateMobileRequest) {
        return api.updateUserMobile(updateMobileRequest);
    }

    public static class UpdateMobileRequest {

        @SerializedName("mobile")
        private String mobile;
        private String userId;

        public UpdateMobileRequest(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        public static class UpdateMobileRequestBuilder {
            private String mobile;

            public UpdateMobileRequestBuilder setMobile(String mobile) {
                this.mobile = mobile;
                return this;
            }

            /**
             * If setMobile was never called, the request's mobile field stays null. The same
             * builder can build several requests with different user ids.
             */
            public UpdateMobileRequest build(String userId) {
                UpdateMobileRequest updateMobileRequest = new UpdateMobileRequest(userId);
                // The builder can assign this private field because it is nested inside
                // UpdateMobileRequest.
                updateMobileRequest.mobile = this.mobile;
                return updateMobileRequest;
            }
        }
    }
}
