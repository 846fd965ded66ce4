/*
 * Keeps the status tabs and the selected status id. It turns tab clicks into status-changed posts
 * and status ids from outside into tab positions.
 */
package sd.aqar.properties.myproperties;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sd.aqar.app.UserPreferences;

public class MyPropertiesPresenter {
    private final MyPropertiesView view;
    private final UserPreferences session;
    private LinkedHashMap<Integer, Object> tabItems;
    private List<Integer> tabIds;
    /**
     * Starts at 0 and is sent as the initial filter before any tab is clicked.
     */
    private Integer selectedTabId;

    public MyPropertiesPresenter(MyPropertiesView view, UserPreferences session) {
        this.view = view;
        this.session = session;
        this.selectedTabId = 0;
    }

    public void setTabs(String[] statuses, int[] ids) {
        // Map[Integer, Object]
        tabItems = new LinkedHashMap<>(ids.length);
        tabIds = new ArrayList<>(ids.length);
        for (int i = 0; i < ids.length; i++) {
            int id = ids[i];
            String status = statuses[i];
            tabItems.put(id, status);
            // tabIds keeps the order in which tabs were added, so an id's index in it is that
            // tab's position.
            tabIds.add(id);
            view.addTab(status, id);
        }

        view.showPropertyList(ids, selectedTabId);
    }

    public void onTabSelected(Integer id) {
        // Returning on an unchanged id stops a programmatic selectTab from posting the event
        // again.
        if (this.selectedTabId != null && this.selectedTabId.equals(id)) {
            return;
        }
        Log.v("MyPropertiesPresenter", "onTabSelected: " + id);

        this.selectedTabId = id;
        view.postTabSelected(selectedTabId);
    }

    public void onTabIdSelected(int statusId) {
        if (selectedTabId != null && selectedTabId.equals(statusId)) {
            return;
        }
        selectedTabId = statusId;
        // For ids {1, 2, 3} and statusId 3 the index is 2; an unknown id gives -1. setTabs must
        // have run first, or tabIds is null.
        int index = tabIds.indexOf(statusId);
        view.selectTab(index);
    }
}
