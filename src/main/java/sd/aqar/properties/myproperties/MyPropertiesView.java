/*
 * Callbacks the presenter uses to build tabs, select one, show the list and announce a status
 * change.
 */
package sd.aqar.properties.myproperties;

public interface MyPropertiesView {

    void addTab(String label, Integer id);

    void selectTab(int position);

    void showPropertyList(int[] statuses, Integer selectedTabStatus);

    void postTabSelected(Integer status);
}
