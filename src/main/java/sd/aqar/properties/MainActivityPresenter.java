/*
 * Holds the main screen's tab and offer-type selection and passes it to a MainView. The activity
 * calls init first with parallel label and id arrays plus offer-type names. After that,
 * onTabSelected, selectTabPosition, onOfferTypeSelected and performAction update selectedTab,
 * selectedOfferTypeId and lastAction and call back into the view with those values. loadSession
 * and loadOfferTypes read the stored credentials from UserPreferences. loadOfferTypes sends them
 * through LogoutClient on an io thread and delivers results on the main thread.
 */
package sd.aqar.properties;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.logout.LogoutClient;
import sd.aqar.domain.logout.LogoutResponse;

public class MainActivityPresenter {
    private final MainView view;
    private final LogoutClient useCase;
    private final UserPreferences sessionManager;
    /**
     * Keyed by tab id in the order init received them; a repeated id keeps the later title, though
     * both copies still go into tabIds.
     */
    private LinkedHashMap<Integer, Object> titlesById;
    private List<OfferType2> offerTypes;
    /**
     * Ordered tab ids, used by selectTabPosition to turn an id into a position.
     */
    private List<Integer> tabIds;
    private Integer selectedTab;
    /**
     * The same array object passed to init, not a copy; performAction(0) hands it back to
     * showTabs.
     */
    private int[] tabIdArray;
    private Integer selectedOfferTypeId;
    /**
     * Public and set by performAction to whatever id it received, including ids the switch
     * ignores.
     */
    public Integer lastAction;


    public MainActivityPresenter(MainView view, LogoutClient useCase, UserPreferences sessionManager) {
        this.view = view;
        this.sessionManager = sessionManager;
        this.useCase = useCase;
        // Both selections start at 0, so a first selectTabPosition(0) or onTabSelected(0) returns
        // early without touching the view.
        selectedTab = 0;
        selectedOfferTypeId = 0;
        lastAction = 0;
    }

    /**
     * labels must be at least as long as tabIds, or labels[i] throws
     * ArrayIndexOutOfBoundsException. This must run before selectTabPosition and
     * onOfferTypeSelected, which dereference the lists it creates.
     */
    public void init(String[] labels, int[] tabIds, String[] offerTypes) {
        titlesById = new LinkedHashMap<>(tabIds.length);
        this.tabIds = new ArrayList<>(tabIds.length);
        this.tabIdArray = tabIds;
        for (int i = 0; i < tabIds.length; i++) {
            int tabId = tabIds[i];
            String tabTitle = labels[i];
            titlesById.put(tabId, tabTitle);
            this.tabIds.add(tabId);
            view.showTitle(tabTitle, tabId);
        }

        this.offerTypes = new ArrayList<>();
        for (int i = 0; i < offerTypes.length; i++) {
            // Each offer type gets its array index as id, so names {a, b} become ids 0 and 1.
            this.offerTypes.add(OfferType2.create(i, offerTypes[i]));
        }

        view.showOfferTypes(this.offerTypes.toArray(new OfferType2[this.offerTypes.size()]));
        view.showTabs(tabIds, this.selectedTab, selectedOfferTypeId);
    }

    public void onTabSelected(Integer tabId) {
        // The null check is needed because onTabSelected can store a null tabId. equals compares
        // Integer values rather than references.
        if (selectedTab != null) {
            if (selectedTab.equals(tabId)) {
                // We are already on this tab. Do nothing.
                return;
            }
        }
        Log.v("MainActivityPresenter", "onTabSelected: " + tabId);
        this.selectedTab = tabId;

        view.showSelectedTab(this.selectedTab);

    }

    public void selectTabPosition(int tabId) {
        if (selectedTab != null) {
            if (selectedTab.equals(tabId)) {
                // We are already on this tab. Do nothing.
                return;
            }
        }
        selectedTab = tabId;
        // indexOf gives the tab's position: with tabIds {5, 7, 9}, selecting 7 yields 1. An id not
        // in the list yields -1, which is passed to the view unchanged.
        int position = tabIds.indexOf(tabId);
        view.selectTabAt(position);
    }


    public void onOfferTypeSelected(int offerTypeId) {
        // The argument is used as a list index. Because init gives each offer type its index as
        // id, index 1 stores id 1. An index outside the list throws IndexOutOfBoundsException.
        this.selectedOfferTypeId = offerTypes.get(offerTypeId).getOfferTypeId();
        view.showOfferTypeAt(selectedOfferTypeId);
    }

    public void performAction(int actionId, int id) {
        // 0 and 1 show the filter action, and 2 and 3 hide it. Any other id changes no view but is
        // still recorded in lastAction.
        switch (actionId) {
            case 0:
                view.showTabs(tabIdArray, this.selectedTab, selectedOfferTypeId);
                view.showFilterAction();
                break;
            case 1:
                view.showOfferType(selectedTab, selectedOfferTypeId);
                view.showFilterAction();
                break;
            case 2:
                view.showEmptyState();
                view.hideFilterAction();
                break;
            case 3:
                view.showOfferTypeList(selectedTab, selectedOfferTypeId);
                view.hideFilterAction();
                break;
        }
        lastAction = actionId;
    }

    public void loadSession() {
        String userName = sessionManager.getUserName();
        String hash = sessionManager.getUserPassword();
        String urlFragment = sessionManager.getUserAvatar();

        // TextUtils.isEmpty is true for both null and an empty string, so a missing stored
        // password shows the login prompt; otherwise the name and avatar go to the subtitle.
        if (TextUtils.isEmpty(hash)) {
            view.showLoginPrompt();
        } else {
            view.showSubtitle(userName, urlFragment);
        }
    }

    public void loadOfferTypes() {
        // The request carries the stored password. subscribeOn runs the call on the io scheduler
        // and observeOn delivers results on the main thread, where each emitted item is cast to
        // LogoutResponse.
        useCase.logout(new LogoutClient.LogoutRequest(sessionManager.getUserPassword()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object logoutResponse) {
                        onOfferTypesLoaded((LogoutResponse) logoutResponse);
                    }

                    public void onOfferTypesLoaded(LogoutResponse response) {

                    }
                });
    }
}
