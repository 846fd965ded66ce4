/*
 * Sends a user's feedback form; it emits no data, only completion or an error.
 */
package sd.aqar.domain.feedback;

import rx.Observable;

import sd.aqar.domain.feedback.FeedbackUseCase.FeedbackRequest;

public interface FeedbackService {
    Observable<Void> submitFeedback(FeedbackRequest request);
}
