package sd.aqar.addproperty;

/**
 * The feedback screen as FeedbackPresenter drives it: showLoading shows the blocking spinner,
 * hideLoading dismisses it, showSuccess reports a successful send, and showResult prefills the
 * name and mobile.
 */
public interface FeedbackView {
    void showResult(String name, String mobile);
    void showLoading();
    void hideLoading();
    void showSuccess();
}
