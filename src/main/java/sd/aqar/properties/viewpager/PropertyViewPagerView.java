/*
 * Callbacks the presenter drives: build the tabs, move to a position, report a selected tab id,
 * pass an offer type.
 */
package sd.aqar.properties.viewpager;

import sd.aqar.properties.list.PropertyListPresenter.ListType;

public interface PropertyViewPagerView {

    public void showTabs(ListType listType, int[] tabIds, boolean reversed);

    public void setCurrentTab(int tabPosition);

    public void notifyPageSelected(int tabId);

    public void setOfferTypeId(Integer offerTypeId);
}
