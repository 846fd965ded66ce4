/*
 * Supplies three on-boarding slides to a ViewPager, reversing their order when rtl is true. The
 * slide fragments are built once in the constructor and returned by getItem, so the pager gets the
 * same instances each time it asks.
 */
package sd.aqar.onboarding;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import sd.aqar.commons.BaseFragment;
import sd.aqar.onboarding.pages.OnBoardingSlideOne;
import sd.aqar.onboarding.pages.OnBoardingSlideTwo;
import sd.aqar.onboarding.pages.OnBoardingSlideThree;

public class OnBoardingPagerAdapter extends FragmentStatePagerAdapter {
    private BaseFragment[] pages;

    private final Boolean rtl;

    public OnBoardingPagerAdapter(FragmentManager fm, Boolean rtl) {
        super(fm);
        this.rtl = rtl;
        pages = new BaseFragment[3];
        pages[0] = new OnBoardingSlideOne();
        pages[1] = new OnBoardingSlideTwo();
        pages[2] = new OnBoardingSlideThree();
    }

    @Override
    public Fragment getItem(int position) {
        if (rtl) {
            // This mirrors the index: with three pages, position 0 gives pages[2], 1 stays 1, and
            // 2 gives pages[0]. rtl is a boxed Boolean, so a null passed to the constructor throws
            // NullPointerException here when it is unboxed.
            position = pages.length - 1 - position;
        }
        return pages[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // This only delegates, so the default from PagerAdapter applies and existing pages keep
        // their positions on notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
