/*
 * Use case that submits a FeedbackRequest through FeedbackService; the request has private fields
 * and no getters, and it is shaped to be serialized by Gson under the snake-case keys below.
 */
package sd.aqar.domain.feedback;

import com.google.gson.annotations.SerializedName;

import rx.Observable;

public class FeedbackUseCase {

    private FeedbackService service;

    public FeedbackUseCase(FeedbackService service) {
        this.service = service;
    }

    public Observable<Void> submitFeedback(FeedbackRequest request) {
        return service.submitFeedback(request);
    }

    public static class FeedbackRequest {
        @SerializedName("full_name")
        private String fullName;

        @SerializedName("email")
        private String email;

        @SerializedName("mobile")
        private String mobile;

        @SerializedName("message")
        private String message;

        /**
         * The parameter order is name, mobile, email, message, which is not the field order;
         * userName fills fullName.
         */
        public FeedbackRequest(String userName, String mobile, String email, String message) {
            this.fullName = userName;
            this.email = email;
            this.mobile = mobile;
            this.message = message;
        }
    }
}
