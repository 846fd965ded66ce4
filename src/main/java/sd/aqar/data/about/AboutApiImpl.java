/*
 * Implements the domain feedback service by passing each submitFeedback call straight to the
 * injected Retrofit service and returning its Observable unchanged, with no scheduling or error
 * mapping.
 */
package sd.aqar.data.about;

import rx.Observable;

import sd.aqar.domain.feedback.FeedbackService;
import sd.aqar.domain.feedback.FeedbackUseCase;

public class AboutApiImpl implements FeedbackService {
    private AboutRetrofitService mService;

    public AboutApiImpl(AboutRetrofitService service) {
        this.mService = service;
    }

    @Override
    public Observable<Void> submitFeedback(FeedbackUseCase.FeedbackRequest request) {
        return mService.submitFeedback(request);
    }

}
