/*
 * Screen actions the presenter calls; every page number is a pager index.
 */
package sd.aqar.onboarding;

public interface OnBoardingView {
    void openMain();
    void showPageColors(int position);
    void showSkipText();
    void selectPage(int i);

    void showBackText();

    void openLogin();
}
