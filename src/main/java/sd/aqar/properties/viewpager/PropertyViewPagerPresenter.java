/*
 * Keeps the mode, offer type, tab ids and selected tab id for the pager screen and translates
 * between tab ids and pager positions. start must come first: it fills tabIds, which the other
 * methods read, and tells the view to build the tabs and move to the starting tab. Selection
 * changes from outside go through selectTab; swipes come back through onPageSelected.
 */
package sd.aqar.properties.viewpager;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.app.UserPreferences;
import sd.aqar.properties.list.PropertyListPresenter;
import sd.aqar.properties.list.PropertyListPresenter.ListType;

/**
 * Tab ids are stored in their given order, and every mapping between a pager position and a tab id
 * is mirrored while session.isArabic() is true.
 */
public class PropertyViewPagerPresenter {

    private final PropertyViewPagerView view;
    private final UserPreferences session;

    private PropertyListPresenter.ListType mode;
    private Integer offerTypeId;
    private Integer tabId;
    private List<Integer> tabIds;

    public PropertyViewPagerPresenter(PropertyViewPagerView view, UserPreferences session) {
        this.view = view;
        this.session = session;
    }

    public void start(ListType mode, int[] tabIds, Integer tabId, Integer offerTypeId) {
        this.mode = mode;
        this.tabId = tabId;
        this.offerTypeId = offerTypeId;
        setTabs(tabIds);
    }

    private void setTabs(int[] tabIds) {
        this.tabIds = new ArrayList<>(tabIds.length);
        for (int id : tabIds) this.tabIds.add(id);

        view.showTabs(mode, tabIds, session.isArabic());
        view.setCurrentTab(positionOf(tabId));
    }

    // the tab order is mirrored when the session flag is set
    private int positionOf(int tabId) {
        // An id not in the list gives position -1, or size when mirrored.
        int indexOf = tabIds.indexOf(tabId);
        return !session.isArabic() ? indexOf : tabIds.size() - 1 - indexOf;
    }

    /**
     * Example with tabs {3, 5, 7} mirrored: position 0 reads index 2, giving 7, which matches
     * positionOf(7) = 0.
     */
    private int tabIdAt(int position) {
        Integer id = tabIds.get(position);
        if (session.isArabic()) {
            int index = tabIds.size() - 1 - position;
            id = tabIds.get(index);
        }
        return id;
    }

    public void selectTab(int tabId) {
        int position = positionOf(tabId);
        // tabId is stored before moving the pager, so the onPageSelected that follows sees the
        // same id and posts nothing.
        this.tabId = tabId;
        view.setCurrentTab(position);
    }

    public void setOfferTypeId(Integer offerTypeId) {
        this.offerTypeId = offerTypeId;
        view.setOfferTypeId(this.offerTypeId);
    }

    public void onPageSelected(int position) {
        int id = tabIdAt(position);
        if (this.tabId != null && this.tabId.equals(id)) return;
        this.tabId = id;
        view.notifyPageSelected(this.tabId);
    }
}
