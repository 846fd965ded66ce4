/*
 * Builds the feedback screen's objects as a chain: Retrofit yields the AboutRetrofitService,
 * AboutApiImpl wraps it as the FeedbackService, FeedbackUseCase wraps that, and FeedbackPresenter
 * takes the use case along with the view and the stored user preferences. The module holds the
 * FeedbackActivity given at construction, so one module serves one activity instance.
 */
package sd.aqar.about.di;

import retrofit2.Retrofit;

import sd.aqar.about.FeedbackActivity;
import sd.aqar.about.FeedbackPresenter;
import sd.aqar.addproperty.FeedbackView;
import sd.aqar.app.UserPreferences;
import sd.aqar.app.di.PerActivity;
import sd.aqar.data.about.AboutApiImpl;
import sd.aqar.data.about.AboutRetrofitService;
import sd.aqar.domain.feedback.FeedbackService;
import sd.aqar.domain.feedback.FeedbackUseCase;

/**
 * Provides the feedback screen's graph. The activity itself is handed out as the FeedbackView.
 */
public class AboutModule {
    private final FeedbackActivity activity;

    public AboutModule(FeedbackActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    public FeedbackView provideFeedbackView() {
        return activity;
    }

    @PerActivity
    public AboutRetrofitService provideAboutService(Retrofit retrofit) {
        // Retrofit creates the implementation of the AboutRetrofitService interface from its
        // declared endpoints.
        return retrofit.create(AboutRetrofitService.class);
    }

    @PerActivity
    public FeedbackService provideAboutApi(AboutRetrofitService service) {
        return new AboutApiImpl(service);
    }

    @PerActivity
    public FeedbackUseCase provideAboutUseCase(FeedbackService service) {
        return new FeedbackUseCase(service);
    }

    @PerActivity
    public FeedbackPresenter provideAboutPresenter(FeedbackView view, FeedbackUseCase useCase, UserPreferences session) {
        return new FeedbackPresenter(view, useCase, session);
    }
}
