/*
 * Callbacks the presenter uses to show option lists, select spinner positions and fill the size,
 * price and notes fields.
 */
package sd.aqar.addproperty.filldetails;

public interface FillDetailsView
{
    void selectSize(int defaultIndex);
    void setSize(Integer sizeM2);
    void setNotes(String notes);
    void showCurrencies(String[] currencies);
    void selectCurrency(int index);
    void setPrice(Integer price);
    void showSizes(String[] sizeNames);
}
