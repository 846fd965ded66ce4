package sd.aqar.data.about;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.e_2;

import sd.aqar.domain.feedback.FeedbackUseCase;

public interface AboutRetrofitService {

    /**
     * The path is relative to the Retrofit base URL, and the request object is serialized as the
     * body.
     */
    @POST("feedbacks")
    e_2<Void> submitFeedback(@Body FeedbackUseCase.FeedbackRequest request);
}
