/*
 * Shows the details page of the add-property wizard: size and price boxes with unit and currency
 * spinners, plus a notes box. After the layout is inflated and bound, onViewCreated injects the
 * presenter, attaches comma-grouping formatters and passes the resource option arrays to the
 * presenter. The presenter calls back through the FillDetailsView methods to fill the spinners and
 * restore saved values. When the wizard asks to leave the page, setPageListener strips the
 * separators, lets the presenter save and validate, and then either confirms or shows a dialog
 * that cancels the move.
 */
package sd.aqar.addproperty.filldetails;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.NumberFormat;
import java.util.Locale;

import sd.aqar.R;
import sd.aqar.addproperty.AddPropertyActivity;
import sd.aqar.addproperty.AddPropertyPage;
import sd.aqar.addproperty.filldetails.di.DaggerFillDetailsComponent;
import sd.aqar.addproperty.filldetails.di.FillDetailsModule;

public class FillDetailsFragment extends AddPropertyPage implements FillDetailsView
{

    /**
     * Set by injectDependencies; the spinner listeners and setPageListener all call into it, so it
     * has to be injected before loadOptions runs.
     */
    FillDetailsPresenter presenter;

    @BindView(R.id.sizeEditText)      EditText sizeEditText;
    @BindView(R.id.sizeSpinner)       Spinner sizeSpinner;
    @BindView(R.id.priceEditText)     EditText priceEditText;
    @BindView(R.id.priceSpinner)      Spinner currencySpinner;
    @BindView(R.id.notesEditText)     EditText notesEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_fill_details, container, false);
        // Binding happens here, before onViewCreated, because the formatters and the presenter's
        // callbacks use these fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the presenter is injected first because loadOptions needs it. The
        // formatters are attached before loadOptions so values restored through setSize and
        // setPrice are shown grouped.
        injectDependencies();
        addPriceFormatter();
        addSizeFormatter();

        // Get option ids and names.
        String[] currencyNames = getResources().getStringArray(R.array.currencies);
        // Names and ids are parallel arrays. The presenter pairs them by position, so each ids
        // array must match its names array in length and order.
        int[] currencyIds = getResources().getIntArray(R.array.currencies_id);
        String[] sizeNames = getResources().getStringArray(R.array.sizes);
        int[] sizeIds = getResources().getIntArray(R.array.sizes_id);

        presenter.loadOptions(currencyNames, currencyIds, sizeNames, sizeIds);
    }

    @Override
    public void showCurrencies(String[] currencies)
    {
        // Selection events go to the presenter by position; onCurrencySelected ignores an index it
        // has already applied, such as one set through selectCurrency.
        ArrayAdapter<String> currencyAdapter= new ArrayAdapter<>(getActivity(), R.layout.item_size_spinner, currencies);
        currencySpinner.setAdapter(currencyAdapter);
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id)
            {
                presenter.onCurrencySelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
    }

    @Override
    public void showSizes(String[] sizes)
    {
        // Same pattern as showCurrencies; a position maps to an entry of the sizes array.
        ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_size_spinner, sizes);
        sizeSpinner.setAdapter(sizeAdapter);
        sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id)
            {
                presenter.onSizeSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

    }

    @Override
    public void selectSize(int index)
    {
        sizeSpinner.setSelection(index);
    }

    @Override
    public void selectCurrency(int index)
    {
        currencySpinner.setSelection(index);
    }

    private void addSizeFormatter()
    {
        // Reformats the size on each edit: commas are removed, the digits are parsed as a long and
        // written back with US grouping, so "1500" becomes "1,500". The watcher removes itself
        // first because setText would call afterTextChanged again, and it re-adds itself at the
        // end. Empty text, a lone minus sign, letters or a value outside the long range throw
        // NumberFormatException, which is printed and leaves the text unchanged.
        sizeEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                sizeEditText.removeTextChangedListener(this);
                try {
                    String v = s.toString();
                    if (v.contains(",")) {
                        v = v.replaceAll(",", "");
                    }

                    Long number = Long.parseLong(v);
                    sizeEditText.setText(NumberFormat.getInstance(Locale.US).format(number));

                    // Places the caret after the last character so typing continues at the end of
                    // the reformatted text.
                    sizeEditText.setSelection(sizeEditText.getText().length());
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                sizeEditText.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    private void addPriceFormatter()
    {
        // Same reformatting as the size box, applied to the price: "1234567" is shown as
        // "1,234,567".
        priceEditText.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable s) {
                priceEditText.removeTextChangedListener(this);

                try {
                    String v = s.toString();
                    if (v.contains(",")) {
                        v = v.replaceAll(",", "");
                    }

                    Long number = Long.parseLong(v);
                    priceEditText.setText(NumberFormat.getInstance(Locale.US).format(number));


                    priceEditText.setSelection(priceEditText.getText().length());
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                priceEditText.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Runs when the wizard tries to leave this page. It saves the current inputs in the presenter
     * and calls onConfirmed if isValid passes. Otherwise it shows a dialog about the missing
     * details, and the dialog's OK button calls onCancelled.
     */
    @Override
    public void setPageListener(final AddPropertyActivity.PageListener listener)
    {
        // Get values as strings.
        String sizeInput = sizeEditText.getText().toString().replaceAll(",", "");
        // The separators added by the formatters are stripped so the presenter parses plain
        // digits; "1,500" is saved as "1500".
        String priceInput = priceEditText.getText().toString().replaceAll(",", "");
        String notes = notesEditText.getText().toString();

        // Save the current data.
        presenter.saveDetails(sizeInput, priceInput, notes);
        if(presenter.isValid()) {
            listener.onConfirmed();
        } else {
            // Missing some attributes.
            // Prompt a dialog and return.
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.missing_attributes_details)
                    .content(R.string.missing_attributes_details_content)
                    .positiveText(R.string.ok)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Cancel page navigation.
                            dialog.dismiss();
                            listener.onCancelled();
                        }
                    })
                    .show();
        }
    }

    private void injectDependencies()
    {
        // Builds the component from the app component and a module that holds this fragment as the
        // view; inject then fills the presenter field.
        DaggerFillDetailsComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new FillDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setSize(Integer sizeM2)
    {
        // The presenter calls this only with a non-null value; the text watcher then groups it, so
        // 2500 shows as "2,500".
        sizeEditText.setText(String.valueOf(sizeM2));
    }

    @Override
    public void setPrice(Integer price)
    {
        // Also called only with a non-null price, which the price formatter groups with commas.
        priceEditText.setText(String.valueOf(price));
    }

    @Override
    public void setNotes(String notes)
    {
        notesEditText.setText(notes);
    }

}
