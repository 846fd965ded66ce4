/*
 * Page of the add-property flow where the user picks one property category and one offer type,
 * rent or sale. The fragment binds its views, gets its presenter injected and builds the category
 * list. It then hands the resource arrays to the presenter, which calls back through
 * SelectCategoryView to fill the list and restore saved choices. User taps go back to the
 * presenter. When the flow asks to leave the page, setPageListener either confirms or shows a
 * dialog and then cancels, depending on whether both choices are made.
 */
package sd.aqar.addproperty.selectcategory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.R;
import sd.aqar.addproperty.AddPropertyActivity;
import sd.aqar.addproperty.AddPropertyPage;
import sd.aqar.addproperty.selectcategory.di.DaggerSelectCategoryComponent;
import sd.aqar.addproperty.selectcategory.di.SelectCategoryModule;
import android.support.v7.widget.DividerItemDecoration;
import sd.aqar.commons.widgets.StatefulGroupView;
import sd.aqar.commons.widgets.StatefulRecyclerView;

public class SelectCategoryFragment extends AddPropertyPage implements SelectCategoryView {

    SelectCategoryPresenter presenter;

    @BindView(R.id.offerTypeRadioGroup)
    RadioGroup offerTypeRadioGroup;

    @BindView(R.id.statefulRecyclerView)
    StatefulRecyclerView mStatefulRecyclerView;

    private CategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_category, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The presenter is injected once the views exist, and it must be set before
        // onActivityCreated calls loadOptions.
        injectPresenter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String[] categoryNames = getResources().getStringArray(R.array.property_categories);
        int[] categoryIds = getResources().getIntArray(R.array.property_categories_id);
        String[] offerTypeNames = new String[]{getString(R.string.rent), getString(R.string.sale)};
        // The adapter must exist before loadOptions runs, because loadOptions calls
        // showCategories, which writes into the adapter.
        setupRecyclerView();
        presenter.loadOptions(categoryNames, categoryIds, offerTypeNames);
        // The listener is attached only after loadOptions, so checking the saved offer type
        // through checkOfferType does not call selectOfferType.
        setupOfferTypeListener();
    }

    @Override
    public void setPageListener(final AddPropertyActivity.PageListener listener) {
        // Leaving needs both a category and an offer type. Otherwise the dialog's positive button
        // dismisses it and reports cancellation.
        if(presenter.isSelectionComplete()){
            listener.onConfirmed();
        } else {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.select_category)
                    .content(R.string.please_select_category_and_offer_before_proceed)
                    .positiveText(R.string.agree)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            listener.onCancelled();
                        }
                    })
                    .show();
        }
    }

    private void injectPresenter(){
        DaggerSelectCategoryComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new SelectCategoryModule(this))
                .build()
                .inject(this);
    }

    private void setupRecyclerView() {
        // Row taps go straight to the presenter, which decides the new state and calls back
        // selectCategory or deselectCategory.
        adapter = new CategoryAdapter(getActivity(), new ArrayList<SelectableCategory>(), new CategoryAdapter.CategoryCheckListener() {
            @Override
            public void onCategoryChecked(Integer categoryId, boolean checked) {
                presenter.onCategoryChecked(categoryId, checked);
            }
        });
        mStatefulRecyclerView.setAdapter(adapter, new StatefulGroupView.RetryListener() {
            @Override
            public void onRetry() {

            }
        });
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_categories, null, false);
        mStatefulRecyclerView.setEmptyView(emptyView);
        RecyclerView recyclerView = mStatefulRecyclerView.getRecyclerView();
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // New rows animate in over 1000 ms; the 1 passed to the divider is the vertical
        // orientation.
        recyclerView.getItemAnimator().setAddDuration(1000);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
    }

    private void setupOfferTypeListener() {
        offerTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedButton = (RadioButton)  group.findViewById(checkedId);
                // Each radio button's tag holds its offer type id as a string. selectOfferType
                // uses that id minus one as an index, so tags must start at 1.
                presenter.selectOfferType(Integer.valueOf((String) checkedButton.getTag()));
            }
        });
    }

    @Override
    public void showCategories(List<SelectableCategory> categories) {
        adapter.setCategories(categories);
        mStatefulRecyclerView.refreshState();
    }

    @Override
    public void selectCategory(Integer categoryId) {
        adapter.selectCategory(categoryId);
    }

    @Override
    public void deselectCategory(Integer categoryId) {
        adapter.deselectCategory(categoryId);
    }

    @Override
    public void checkOfferType(Integer offerTypeId) {
        // The argument is a zero-based child index, not an id: the presenter passes id minus one,
        // so offer type 2 checks the second button.
        RadioButton radioButton = (RadioButton) offerTypeRadioGroup.getChildAt(offerTypeId);
        radioButton.setChecked(true);
    }

}
