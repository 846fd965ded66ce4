/*
 * Shows the add-property page where the user sets required and optional attributes and ticks
 * amenities. Once the view exists the fragment builds its component, and once the activity is
 * created it starts the presenter. The presenter then calls back through the view methods to add
 * range bars, spinners and amenity rows, preset them and switch the loading state. User edits flow
 * back through listeners to selectIntAttribute, selectListAttribute and onAmenityChecked. Each
 * widget carries its attribute or amenity id as its tag, which is how the setters find it later.
 */
package sd.aqar.addproperty.selectattributes;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appyvet.rangebar.RangeBar;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.R;
import sd.aqar.addproperty.AddPropertyActivity;
import sd.aqar.addproperty.AddPropertyPage;
import sd.aqar.addproperty.selectattributes.di.DaggerSelectAttributesComponent;
import sd.aqar.addproperty.selectattributes.di.SelectAttributesModule;
import sd.aqar.commons.widgets.StatefulGroupView;
import sd.aqar.domain.properties.models.Amenity;
import sd.aqar.domain.properties.models.Attribute;

public class SelectAttributesFragment extends AddPropertyPage implements SelectAttributesView {

    /**
     * Set by injection in onViewCreated; every lifecycle step after it and every widget listener
     * calls it, so none may run before injection.
     */
    AttributesPresenter presenter;

    @BindView(R.id.statefulGroupView)
    StatefulGroupView mStatefulGroupView;

    @BindView(R.id.requiredAttributePlaceholder)
    ViewGroup requiredAttributePlaceholder;

    @BindView(R.id.optionalAttributePlaceholder)
    ViewGroup optionalAttributePlaceholder;


    @BindView(R.id.amenitiesTableLayout)
    TableLayout amenitiesTableLayout;

    @BindView(R.id.amenitiesSection)
    ViewGroup amenitiesSection;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment machinery adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_select_property_attributes, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the view is recreated, the old presenter is unsubscribed before a new component
        // replaces it.
        if(presenter != null){
            presenter.unsubscribe();
        }
        injectDependencies();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated runs before this, so the presenter is already injected.
        presenter.initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v("SelectAttributes","onDestroy");
        presenter.unsubscribe();
    }

    /**
     * Called when the flow asks to leave this page. The listener is confirmed at once if every
     * required value is filled. Otherwise a dialog is shown, and onCancelled is sent only when its
     * OK button is pressed.
     */
    @Override
    public void setPageListener(final AddPropertyActivity.PageListener listener){
        if(presenter.areRequiredFilled()){
            listener.onConfirmed();
        } else {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.missing_attributes_value)
                    .content(R.string.missing_attributes_value_content)
                    .positiveText(R.string.ok)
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

    /**
     * Each call builds a new component and presenter, with this fragment passed to the module as
     * the view.
     */
    private void injectDependencies(){
        DaggerSelectAttributesComponent
                .builder()
                .setAppComponent(getAppComponent())
                .setModule(new SelectAttributesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showContent() {
        mStatefulGroupView.setState(StatefulGroupView.ViewState.NORMAL_STATE);
    }

    @Override
    public void showProgress() {
        mStatefulGroupView.setState(StatefulGroupView.ViewState.PROGRESS_STATE);
    }

    @Override
    public void showTimeout() {
        mStatefulGroupView.setState(StatefulGroupView.ViewState.TIMEOUT_STATE);
    }

    @Override
    public void showError(String error) {
        // Switches to the error state and also shows the message as a short toast.
        mStatefulGroupView.setState(StatefulGroupView.ViewState.BUSINESS_ERROR_STATE);
        Toast.makeText(getActivity(),error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addRequiredRangeBar(Integer attributeId, String attributeDescription, Integer min, Integer max, Boolean showPlus) {
        // The true flag makes later changes to this bar report as required to the presenter.
        View rangeView = createRangeBar(attributeId, attributeDescription, min, max, showPlus,true);
        requiredAttributePlaceholder.addView(rangeView);
    }

    @Override
    public void addRequiredSpinner(Integer attributeId, String attributeDescription, Attribute.Metadata.ListMetaData[] options) {
        View spinnerView = createSpinner(attributeId, attributeDescription, options,true);
        requiredAttributePlaceholder.addView(spinnerView);
    }

    @Override
    public void addOptionalRangeBar(Integer attributeId, String attributeDescription, Integer min, Integer max, Boolean showPlus) {
        View rangeView = createRangeBar(attributeId, attributeDescription, min, max, showPlus,false);
        optionalAttributePlaceholder.addView(rangeView);
    }

    @Override
    public void addOptionalSpinner(Integer attributeId, String attributeDescription, Attribute.Metadata.ListMetaData[] options) {
        View spinnerView = createSpinner(attributeId, attributeDescription, options,false);
        optionalAttributePlaceholder.addView(spinnerView);
    }

    private View createRangeBar(final Integer attributeId, String attributeDescription, Integer min, final Integer max, final Boolean showPlus, final boolean required){
        // Inflated without a parent; the add methods place it into the required or optional
        // placeholder.
        View rangeView = LayoutInflater.from(getActivity()).inflate(R.layout.item_attribute_rangebar, null);
        final RangeBar rangebar = (RangeBar) rangeView.findViewById(R.id.rangeBar);
        // This id tag is what setRequiredRangeValue and setOptionalRangeValue search for.
        rangebar.setTag(attributeId);
        TextView rangeDescription = (TextView) rangeView.findViewById(R.id.textView);
        rangeDescription.setText(attributeDescription);
        // The tick height depends on max alone: a max of 30 gives 0.7, while a max of 20 or less
        // gives 2.
        if(max>20){
            rangebar.setTickHeight(.7f);
        } else {
            rangebar.setTickHeight(2f);
        }
        rangebar.setTickStart(min);
        rangebar.setTickEnd(max);
        // The pin starts at the lowest value, min.
        rangebar.setSeekPinByValue(min);
        rangebar.setPinTextFormatter(new RangeBar.PinTextFormatter() {
            @Override
            public String getText(String value) {
                String returnValue = value;
                // Only the top value gets a plus, and only when showPlus is set: with max 5, "5"
                // shows as "+5" and "4" stays "4".
                if(showPlus && Integer.valueOf(value).equals(max)){
                    returnValue = "+"+value;
                }
                return returnValue;
            }
        });
        rangebar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                // Sends the right pin's index, not its shown value; with tickStart 1 and a tick
                // interval of 1, a pin showing 3 sends 2.
                presenter.selectIntAttribute(attributeId,rightPinIndex,required);
            }
        });
        return rangeView;
    }

    private View createSpinner(final Integer attributeId, String attributeDescription, final Attribute.Metadata.ListMetaData[] options, final boolean required){
        View spinnerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_attribute_spinner, null);
        Spinner spinner = (Spinner) spinnerView.findViewById(R.id.spinner);
        spinner.setTag(attributeId);
        TextView spinnerDescription = (TextView) spinnerView.findViewById(R.id.textView);
        spinnerDescription.setText(attributeDescription);
        // Entries keep the order of options, so a spinner position is also an index into options.
        List<String> listOfValues = new ArrayList<>();
        for(Attribute.Metadata.ListMetaData listValue: options){
            listOfValues.add(listValue.getNameAr());
        }
        ArrayAdapter adapter = new ArrayAdapter(getActivity(),R.layout.item_spinner,listOfValues);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is an index into options; Android also calls this for the spinner's
                // initial selection, so position 0 can be reported without user action.
                presenter.selectListAttribute(attributeId,position,required);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return spinnerView;
    }

    @Override
    public void setRequiredRangeValue(Integer attributeId, Integer position) {
        // findViewWithTag compares tags with equals, so the Integer id matches the tag set at
        // creation. If the id belongs to a spinner, nothing changes.
        View view = requiredAttributePlaceholder.findViewWithTag(attributeId);
        if(view instanceof RangeBar){
            RangeBar rangeBar = (RangeBar) view;
            // The position is applied as a pin value, not an index.
            rangeBar.setSeekPinByValue(position);
        }
    }

    @Override
    public void setRequiredSpinnerSelection(Integer attributeId, Integer position) {
        View view = requiredAttributePlaceholder.findViewWithTag(attributeId);
        if(view instanceof Spinner){
            Spinner spinner = (Spinner) view;
            spinner.setSelection(position);
        }
    }

    @Override
    public void setOptionalRangeValue(Integer attributeId, Integer position) {
        // Searches only the optional placeholder, so an id added as required is not found here.
        View view = optionalAttributePlaceholder.findViewWithTag(attributeId);
        if(view instanceof RangeBar){
            RangeBar rangeBar = (RangeBar) view;
            rangeBar.setSeekPinByValue(position);
        }
    }

    @Override
    public void setOptionalSpinnerSelection(Integer attributeId, Integer position) {
        View view = optionalAttributePlaceholder.findViewWithTag(attributeId);
        if(view instanceof Spinner){
            Spinner spinner = (Spinner) view;
            spinner.setSelection(position);
        }
    }

    @Override
    public void checkAmenity(Integer amenityId) {
        // setChecked fires the box's listener when the state changes, so the presenter also
        // receives onAmenityChecked.
        View view = amenitiesTableLayout.findViewWithTag(amenityId);
        if(view instanceof CheckBox){
            CheckBox checkBox = (CheckBox) view;
            checkBox.setChecked(true);
        }
    }

    @Override
    public void addAmenities(Amenity[] amenities) {
        View rowView = createAmenityRow(amenities);
        amenitiesTableLayout.addView(rowView);
    }

    @Override
    public void hideAmenities() {
        amenitiesSection.setVisibility(View.GONE);
    }

    /**
     * amenities must hold at least one element, because the first is read unconditionally;
     * elements after the third are ignored.
     */
    private View createAmenityRow(final Amenity[] amenities){
        View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.item_amenity_table_row, null);
        CheckBox column1 = (CheckBox) rowView.findViewById(R.id.column1);
        CheckBox column2 = (CheckBox) rowView.findViewById(R.id.column2);
        CheckBox column3 = (CheckBox) rowView.findViewById(R.id.column3);
        column1.setTag(amenities[0].getAmenityId());
        column1.setText(amenities[0].getAmenityName());
        column1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener reads the id from the captured array, not from the tag.
                presenter.onAmenityChecked(amenities[0].getAmenityId(),isChecked);
            }
        });
        // Traced by length: 1 hides columns 2 and 3 (column 3 again below); 2 fills column 2 and
        // hides column 3; 3 fills all three.
        if(amenities.length>=2){
            column2.setTag(amenities[1].getAmenityId());
            column2.setText(amenities[1].getAmenityName());
            column2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    presenter.onAmenityChecked(amenities[1].getAmenityId(),isChecked);
                }
            });
        } else {
            column2.setVisibility(View.GONE);
            column3.setVisibility(View.GONE);
        }
        if(amenities.length>=3){
            column3.setTag(amenities[2].getAmenityId());
            column3.setText(amenities[2].getAmenityName());
            column3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    presenter.onAmenityChecked(amenities[2].getAmenityId(),isChecked);
                }
            });
        } else {
            column3.setVisibility(View.GONE);
        }
        return rowView;
    }
}
