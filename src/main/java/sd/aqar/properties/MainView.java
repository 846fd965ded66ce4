/*
 * Callbacks MainActivityPresenter uses to drive the main screen: titles and tabs, offer types, the
 * user's subtitle or a login prompt, an empty state, and the filter action's visibility.
 * MainActivityModule supplies the activity itself as this view.
 */
package sd.aqar.properties;

public interface MainView {

    void showTitle(String tabTitle, Integer id);


    void showSelectedTab(Integer tabId);

    void selectTabAt(int value);

    void showTabs(int[] tabIds, Integer selectedTab, Integer selectedOfferType);

    void showOfferTypes(OfferType2[] value);

    void showOfferTypeAt(Integer value);

    void showOfferTypeList(Integer tab, Integer offerType);

    void showOfferType(Integer tab, Integer offerType);

    void showSubtitle(String name, String picUrl);

    void showLoginPrompt();

    void showEmptyState();


    void hideFilterAction();

    void showFilterAction();
}
