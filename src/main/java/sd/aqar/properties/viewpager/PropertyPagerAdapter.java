/*
 * Builds one property list fragment per tab id for a ViewPager, with page order optionally
 * reversed. In non-owner modes each page filters by its category plus the current offer type; in
 * MY_PROPERTY mode it filters by owner instead. setOfferTypeId stores the offer type for pages
 * built later and notifies the pager.
 */
package sd.aqar.properties.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import sd.aqar.properties.list.FilterInput;
import sd.aqar.properties.list.PropertyListFragment;
import sd.aqar.properties.list.PropertyListPresenter;
import sd.aqar.properties.list.PropertyListPresenter.ListType;

public class PropertyPagerAdapter extends FragmentStatePagerAdapter {

    private final PropertyListPresenter.ListType mode;
    private final int[] tabIds;
    private final Boolean reversed;
    private Integer offerTypeId;

    public PropertyPagerAdapter(FragmentManager fragmentManager,
                                ListType mode, int[] tabIds, Boolean reversed) {
        super(fragmentManager);
        this.mode = mode;
        this.tabIds = tabIds;
        this.reversed = reversed;
    }

    /**
     * Example: with tabIds {3, 5, 7} reversed, position 0 maps to index 2, so that page lists
     * category 7.
     */
    @Override public Fragment getItem(int position) {
        // in reversed order the pages are counted from the last tab
        if (reversed) position = tabIds.length - 1 - position;

        if (mode != ListType.MY_PROPERTY) {
            FilterInput filter = FilterInput.builder()
                    .setCategoryId(tabIds[position])
                    .setOfferId(offerTypeId)
                    .build();
            return PropertyListFragment.newInstance(mode, filter);
        }

        // In MY_PROPERTY mode the tab id becomes a string owner id and the offer type is not
        // applied.
        FilterInput filterInput = FilterInput.builder()
                .setOwnerId(String.valueOf(tabIds[position]))
                .build();

        return PropertyListFragment.newInstance(mode, filterInput);
    }

    /**
     * The base result keeps pages that already exist in place on notifyDataSetChanged, so a new
     * offer type reaches only fragments that getItem builds afterwards.
     */
    @Override public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    public void setOfferTypeId(Integer offerTypeId) {
        this.offerTypeId = offerTypeId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabIds.length;
    }
}
