package sd.aqar.domain.feedback;

import rx.e_2;

import sd.aqar.domain.feedback.FeedbackUseCase.FeedbackRequest;

public interface FeedbackService {
    /**
     * Sends one feedback request, and its completion carries no value.
     */
    e_2<Void> submitFeedback(FeedbackRequest request);
}
