/*
 * Declares the Retrofit endpoint that POSTs a feedback request as the body to the feedbacks path.
 */
package sd.aqar.data.about;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import sd.aqar.domain.feedback.FeedbackUseCase;

public interface AboutRetrofitService {

    @POST("feedbacks")
    Observable<Void> submitFeedback(@Body FeedbackUseCase.FeedbackRequest request);
}
