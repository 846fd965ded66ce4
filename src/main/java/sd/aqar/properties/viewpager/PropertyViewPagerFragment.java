/*
 * Hosts a ViewPager of property lists and links it to a presenter and the app-wide EventBus. Once
 * the view is bound, onViewCreated injects the presenter, reads the mode, tab ids, starting tab
 * and offer type from the arguments and starts the presenter, which calls back showTabs and
 * setCurrentTab. While started, category, status and offer type events are forwarded to the
 * presenter, and page swipes also go to it, which may post a PageSelectedEvent through
 * notifyPageSelected.
 */
package sd.aqar.properties.viewpager;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sd.aqar.R;
import sd.aqar.commons.BaseFragment;
import sd.aqar.properties.wrappers.CategoryChangedEvent;
import sd.aqar.properties.wrappers.OfferTypeChangedEvent;
import sd.aqar.properties.wrappers.PageSelectedEvent;
import sd.aqar.properties.wrappers.StatusChangedEvent;
import sd.aqar.properties.list.PropertyListPresenter.ListType;
import sd.aqar.properties.viewpager.di.DaggerPropertyViewPagerComponent;
import sd.aqar.properties.viewpager.di.PropertyViewPagerModule;

public class PropertyViewPagerFragment extends BaseFragment implements PropertyViewPagerView {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    PropertyViewPagerPresenter presenter;

    private PropertyPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_property_view_pager, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the presenter is used below, since the presenter field is set only by
        // injection.
        inject();

        // Missing tab id or offer type arguments read as 0.
        Integer tabId = getArguments().getInt("EXTRA_TAB_ID", 0);
        ListType mode = (ListType) getArguments().getSerializable("EXTRA_MODE");
        Integer offerTypeId = getArguments().getInt("EXTRA_OFFER_TYPE_ID");
        int[] tabIds = getArguments().getIntArray("EXTRA_ALL_TABS");
        presenter.start(mode, tabIds, tabId, offerTypeId);
        // Added after start, so the first setCurrentTab is not reported back to the presenter as a
        // page selection.
        addPageChangeListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscriptions last only from onStart to onStop; events posted while stopped are not
        // received by this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onCategoryChangedEvent(CategoryChangedEvent event) {
        int categoryId = event.getValue();
        presenter.selectTab(categoryId);
    }

    @Subscribe
    public void onOfferTypeChanged(OfferTypeChangedEvent event) {
        Integer offerTypeId = event.getValue();
        presenter.setOfferTypeId(offerTypeId);
    }

    /**
     * A status value is treated as a tab id, the same way as a category.
     */
    @Subscribe
    public void onStatusChanged(StatusChangedEvent event) {
        Integer tabStatus = event.getValue();
        presenter.selectTab(tabStatus);
    }

    private void inject() {
        DaggerPropertyViewPagerComponent
                .builder()
                .appComponent(getAppComponent())
                .module(new PropertyViewPagerModule(this))
                .build()
                .inject(this);
    }

    private void addPageChangeListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override public void onPageScrollStateChanged(int state) {}
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override public void onPageSelected(int position) {
                presenter.onPageSelected(position);
            }
        });
    }

    @Override
    public void showTabs(final ListType mode, final int[] tabIds, boolean reversed) {
        pagerAdapter = new PropertyPagerAdapter(getChildFragmentManager(), mode, tabIds, reversed);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void setCurrentTab(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void notifyPageSelected(final int tabId) {
        EventBus.getDefault().post(new PageSelectedEvent(tabId));
    }

    /**
     * Events are received only after onStart, which follows onViewCreated and its showTabs call,
     * so pagerAdapter is set by then.
     */
    @Override
    public void setOfferTypeId(Integer offerTypeId) {
        pagerAdapter.setOfferTypeId(offerTypeId);
    }
}
