/*
 * Keeps the state of the details page in step with the shared SearchFilter object. loadOptions
 * stores the option arrays and asks the view to show them. It copies any saved size, price, notes,
 * unit and currency from the filter back into the view, then applies and selects a unit and a
 * currency. Spinner selections and saveDetails then write values back to the filter. loadOptions
 * must run first, because every index lookup reads the arrays it stores.
 */
package sd.aqar.addproperty.filldetails;

import android.text.TextUtils;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.properties.models.PriceCurrency;
import sd.aqar.domain.properties.models.SearchFilter;
import sd.aqar.domain.properties.models.SizeUnit;

public class FillDetailsPresenter
{
    private final UserPreferences appContext;
    private final FillDetailsView view;

    /**
     * Names and ids are parallel: the id at a position in an ids array belongs to the name at the
     * same position.
     */
    private String[] currencyNames;
    private int[] currencyIds;
    private String[] sizeNames;
    private int[] sizeIds;
    private SizeUnit sizeUnit;
    private PriceCurrency currency;
    private String sizeText;
    private String priceText;
    private String notesText;
    /**
     * Boxed, so they stay null until loadOptions applies a first choice; onSizeSelected and
     * onCurrencySelected unbox them.
     */
    private Integer sizeIndex;
    private Integer currencyIndex;

    public FillDetailsPresenter(FillDetailsView view, UserPreferences appContext)
    {
        this.view = view;
        this.appContext = appContext;
    }

    public void loadOptions(String[] currencyNames, int[] currencyIds, String[] sizeNames, int[] sizeIds)
    {
        this.currencyNames = currencyNames;
        this.currencyIds = currencyIds;
        this.sizeNames = sizeNames;
        this.sizeIds = sizeIds;

        // Show options.
        view.showCurrencies(currencyNames);
        view.showSizes(sizeNames);

        SearchFilter filter = SearchFilter.getInstance();
        Integer size = filter.getSizeM2();
        SizeUnit sizeUnit = filter.getSizeUnit();
        Integer price = filter.getPrice();
        PriceCurrency currency = filter.getCurrency();
        String notes = filter.getDescription();

        // Set retrieved values.
        if(size != null) {
            view.setSize(size);
        }
        if(price != null) {
            view.setPrice(price);
        }
        if(notes != null) {
            view.setNotes(notes);
        }
        if(sizeUnit != null) {
            // Configure the size unit.
            int index = findSizeIndex(sizeUnit.getUnitId());
            applySize(index);
            view.selectSize(index);
        } else {
            applySize(0);
            view.selectSize(0);
        }
        if(currency != null) {
            // Configure the currency.
            int index = findCurrencyIndex(currency.getCurrencyId());
            applyCurrency(index);
            view.selectCurrency(index);
        } else {
            applyCurrency(0);
            view.selectCurrency(0);
        }
    }

    /**
     * Finds the index of a size in the sizes array.
     * @param id The id of the size.
     * @return Index of this size in the array, or 0 if not found.
     */
    private int findSizeIndex(int id)
    {
        for(int i = 0; i < sizeIds.length; ++i) {
            if(sizeIds[i] == id)
                return i;
        }

        return 0;
    }

    /**
     * Returns size id at the specified index.
     * @param index Index of the size in the list.
     * @return id of the size.
     */
    private int sizeIdAt(int index) { return sizeIds[index]; }

    /**
     * Finds index of currency in the lists.
     * @param id Id of the currency.
     * @return index of the currency in the array, or 0 if not found.
     */
    private int findCurrencyIndex(int id)
    {
        for(int i = 0; i < currencyIds.length; ++i) {
            if(currencyIds[i] == id)
                return i;
        }

        return 0;
    }

    private int currencyIdAt(int index) { return currencyIds[index];}

    /**
     * Reads the texts as last stored by saveDetails, so call it after saveDetails. Text that
     * failed to parse was nulled there, so a size of "abc" makes this false. The unit and currency
     * are non-null once loadOptions has run.
     */
    public boolean isValid()
    {
        return !TextUtils.isEmpty(sizeText) &&
                !TextUtils.isEmpty(priceText) &&
                this.sizeUnit != null &&
                this.currency != null;
    }

    public void saveDetails(String size, String price, String notes)
    {
        this.sizeText = size;
        this.priceText = price;
        this.notesText = notes;

        if(TextUtils.isEmpty(this.sizeText)) {
            SearchFilter.getInstance().setSizeM2((Integer) null);
        } else {
            // Text that is not a plain int, e.g. "1,500" or anything above 2147483647, is
            // treated as empty.
            Integer sizeValue = parseIntOrNull(this.sizeText);
            if(sizeValue == null) {
                this.sizeText = null;
            }
            SearchFilter.getInstance().setSizeM2(sizeValue);
        }

        SearchFilter.getInstance().setSizeUnit(this.sizeUnit);

        if(TextUtils.isEmpty(this.priceText)) {
            // Commission follows the price: it is cleared when there is no valid price and set to
            // 0 when a price parses. For example, "250000" stores a price of 250000 and a
            // commission of 0.
            SearchFilter.getInstance().setPrice((Integer) null);
            SearchFilter.getInstance().setCommission((Integer) null);
        } else {
            Integer priceValue = parseIntOrNull(this.priceText);
            if(priceValue == null) {
                this.priceText = null;
                SearchFilter.getInstance().setPrice((Integer) null);
                SearchFilter.getInstance().setCommission((Integer) null);
            } else {
                SearchFilter.getInstance().setPrice(priceValue);
                SearchFilter.getInstance().setCommission(0);
            }
        }

        SearchFilter.getInstance().setCurrency(this.currency);

        // Empty notes are stored as null, not as an empty description.
        if(TextUtils.isEmpty(this.notesText)) {
            SearchFilter.getInstance().setDescription(null);
        } else {
            SearchFilter.getInstance().setDescription(this.notesText);
        }
    }

    private Integer parseIntOrNull(String text)
    {
        try {
            return Integer.valueOf(text);
        } catch(NumberFormatException e) {
            return null;
        }
    }

    public void onCurrencySelected(int index)
    {
        // Ignores an event for the index already applied, so reporting the current choice again
        // does not rebuild the currency. currencyIndex is unboxed here, so loadOptions must have
        // set it first.
        if(currencyIndex == index)
            return;

        applyCurrency(index);
    }

    private void applyCurrency(int index)
    {
        this.currencyIndex = index;
        // Builds the currency from both parallel arrays at this index and writes it to the filter
        // at once, so the choice is kept even before saveDetails runs.
        this.currency = new PriceCurrency(currencyIdAt(index), "", currencyNames[index]);
        SearchFilter.getInstance().setCurrency(this.currency);
    }

    public void onSizeSelected(int index)
    {
        if(sizeIndex == index)
            return;

        applySize(index);
    }

    private void applySize(int index)
    {
        this.sizeIndex = index;
        // Works like applyCurrency, but for the size unit. The index must fit within both sizeIds
        // and sizeNames, so empty option arrays make the default applySize(0) throw.
        this.sizeUnit = new SizeUnit(sizeIdAt(index), sizeNames[index]);
        SearchFilter.getInstance().setSizeUnit(this.sizeUnit);
    }
}
