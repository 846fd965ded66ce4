/*
 * Tracks the current pager index and decides what the two bottom controls do. Indices follow the
 * pager's order, so in Arabic the start page is the last index and the end page is 0, and next and
 * back step in opposite directions by language. start selects the start page, and onPageChanged
 * syncs swipes. onNextClicked and onBackClicked either move one page and refresh the view, or, at
 * the start or end page, log completion and open main or login.
 */
package sd.aqar.onboarding;

import sd.aqar.app.UserPreferences;
import sd.aqar.util.AnalyticsLogger;

/**
 * Presenter to hold the logic of the on-boarding screens.
 */

public class OnBoardingPresenter {
    private final OnBoardingView view;

    private final UserPreferences appSettings;

    private int currentPage = 0;

    /**
     * The count of 3 must match the three slides the adapter creates.
     */
    private int pageCount = 3;

    private AnalyticsLogger tracker;

    public OnBoardingPresenter(OnBoardingView view, UserPreferences appSettings, AnalyticsLogger tracker) {
        this.view = view;
        this.appSettings = appSettings;
        this.tracker = tracker;
    }

    private int getStartPage() {
        return appSettings.isArabic() ? pageCount - 1 : 0;
    }

    private int getEndPage() {
        return appSettings.isArabic() ? 0 : pageCount - 1;
    }

    public void start() {
        setPage(getStartPage());

        view.showSkipText();
        view.selectPage(currentPage);
    }

    private void setPage(int page) {
        currentPage = page;
    }

    public void onPageChanged(int position) {
        // Repeated positions are ignored. This also absorbs the onPageSelected callback that
        // selectPage triggers after a click has already set currentPage.
        if (currentPage == position) {
            return;
        }
        setPage(position);
        updateView();
    }

    private void updateView() {
        view.showPageColors(currentPage);

        if (currentPage == getStartPage()) {
            view.showSkipText();
        } else {
            view.showBackText();
        }
    }

    public void onNextClicked() {
        // In English, currentPage 0 is the start: it logs done(false) and opens main. From page 2
        // it drops to 1, selects it and repaints. In Arabic the start is 2, so the index increases
        // instead.
        if (currentPage == getStartPage()) {
            tracker.logOnBoardingDone(false);
            // open main
            view.openMain();
            return;
        }

        if (appSettings.isArabic() == true) {
            currentPage++;
        } else {
            currentPage--;
        }

        view.selectPage(currentPage);
        updateView();
    }

    public void onBackClicked() {
        // The end page is 2 in English and 0 in Arabic. Reaching it logs done(true) and opens
        // login instead of moving.
        if (currentPage == getEndPage()) {
            tracker.logOnBoardingDone(true);
            // open login
            view.openLogin();
            return;
        }

        if (appSettings.isArabic() == true) {
            currentPage--;
        } else {
            currentPage++;
        }

        view.selectPage(currentPage);
        updateView();
    }
}
