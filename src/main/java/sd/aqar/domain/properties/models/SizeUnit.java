/*
 * Size unit record with an id and names, filled by Gson from the @SerializedName keys and copied
 * by SizeUnit$$Parcelable, which needs the no-argument constructor and the package-private fields.
 */
package sd.aqar.domain.properties.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SizeUnit {

    public SizeUnit(){

    }

    /**
     * Sets only the single unitName, leaving unitNameAr and unitNameEn null. The two-name form
     * below leaves unitName null instead.
     */
    public SizeUnit(int unitId, String unitName){
        this.unitId = unitId;
        this.unitName = unitName;
     }

     public SizeUnit(int unitId, String unitNameAr, String unitNameEn){
        this.unitId = unitId;
        this.unitNameAr = unitNameAr;
        this.unitNameEn = unitNameEn;
     }

    @SerializedName("unit_id")
    int unitId;

    @SerializedName("unit_name")
    String unitName;

    @SerializedName("unit_name_ar")
    String unitNameAr;

    @SerializedName("unit_name_en")
    String unitNameEn;

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitNameAr() {
        return unitNameAr;
    }

    public String getUnitNameEn() {
        return unitNameEn;
    }
}
