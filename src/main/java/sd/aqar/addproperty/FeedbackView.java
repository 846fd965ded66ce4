package sd.aqar.addproperty;

/**
 * The feedback screen as FeedbackPresenter drives it. The names don't say what the calls do:
 * hideLoading shows the blocking spinner, showError dismisses it, showLoading reports a successful
 * send, and showResult prefills the name and mobile.
 */
public interface FeedbackView {
    void showResult(String name, String mobile);
    void hideLoading();
    void showError();
    void showLoading();
}
