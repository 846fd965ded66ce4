/*
 * Plain currency record that Gson fills from the JSON keys named in @SerializedName and that
 * PriceCurrency$$Parcelable copies field by field; the fields are package-private so that class
 * can set them directly.
 */
package sd.aqar.domain.properties.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PriceCurrency {

    /**
     * read in PriceCurrency$$Parcelable builds instances with this constructor and then assigns
     * each field.
     */
    public PriceCurrency(){

    }

    public PriceCurrency(int currencyId, String currencyCode, String currencyName){
        this.currencyId = currencyId;
        this.currencyCode = currencyCode;
        this.currencyName = currencyName;
    }

    /**
     * Unlike the three-argument form, this sets the Arabic and English names and leaves
     * currencyName null.
     */
    public PriceCurrency(int currencyId, String currencyCode, String currencyNameAr, String currencyNameEn){
        this.currencyId = currencyId;
        this.currencyCode = currencyCode;
        this.currencyNameAr = currencyNameAr;
        this.currencyNameEn = currencyNameEn;
    }

    @SerializedName("currency_id")
    int currencyId;

    @SerializedName("currency_code")
    String currencyCode;

    @SerializedName("currency_name")
    String currencyName;

    @SerializedName("currency_name_ar")
    String currencyNameAr;

    @SerializedName("currency_name_en")
    String currencyNameEn;

    public int getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencyNameAr() {
        return currencyNameAr;
    }

    public String getCurrencyNameEn() {
        return currencyNameEn;
    }
}
