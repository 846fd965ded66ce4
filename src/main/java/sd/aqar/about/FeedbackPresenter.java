/*
 * Connects the feedback screen to FeedbackUseCase and the stored user session. loadUserData pushes
 * the saved name and mobile to the view. submitFeedback shows a spinner, runs the use case on an
 * IO thread and reports back on the main thread. The current request is kept in subscription so
 * that a new submit or detach can cancel it.
 */
package sd.aqar.about;

import android.text.TextUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.aqar.addproperty.FeedbackView;
import sd.aqar.app.UserPreferences;
import sd.aqar.domain.feedback.FeedbackUseCase;

public class FeedbackPresenter {

    private final UserPreferences session;
    private final FeedbackView view;
    private final FeedbackUseCase useCase;
    private Subscription subscription;

    public FeedbackPresenter(FeedbackView view, FeedbackUseCase useCaseFactory, UserPreferences session) {
        this.view = view;
        this.useCase = useCaseFactory;
        this.session = session;
    }

    public void loadUserData() {
        // A non-empty stored password is taken as a signed-in user; otherwise nothing is
        // pre-filled.
        if (!TextUtils.isEmpty(session.getUserPassword())) {
            String mobile = session.getUserMobile();

            String fullName = session.getUserName();
            view.showResult(fullName, mobile);
        }
    }

    public void detach() {
        unsubscribeIfNeeded();
    }

    private void unsubscribeIfNeeded() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void submitFeedback(String fullName, String countryCode, String mobile, String message) {
        view.showLoading();
        // Cancelling any earlier request first keeps at most one submission active.
        unsubscribeIfNeeded();

        FeedbackUseCase.FeedbackRequest request = new FeedbackUseCase.FeedbackRequest(fullName, countryCode, mobile, message);

        subscription = useCase.submitFeedback(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the spinner is removed, and the form stays open for
                        // another attempt.
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Void property) {
                        onSuccess(property);
                    }

                    public void onSuccess(Void result) {
                        // The spinner must be dismissed before showSuccess finishes the activity.
                        view.hideLoading();
                        view.showSuccess();
                    }

                });
    }
}
