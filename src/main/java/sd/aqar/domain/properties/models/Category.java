/*
 * Holds one category as Gson reads it from JSON keys such as category_id. The fields are
 * package-private so the parcel wrapper in this package can set them directly.
 */
package sd.aqar.domain.properties.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Category {
    @SerializedName(value = "category_id")
    Integer categoryId;
    @SerializedName(value = "category_name")
    String categoryName;
    @SerializedName(value = "category_name_ar")
    String categoryNameAr;
    @SerializedName(value = "category_name_en")
    String categoryNameEn;

    public Category() {
    }

    /**
     * Sets only the single name; the Arabic and English names stay null.
     */
    public Category(Integer categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    /**
     * Sets the Arabic and English names and leaves categoryName null.
     */
    public Category(Integer categoryId, String categoryNameAr, String categoryNameEn) {
        this.categoryId = categoryId;
        this.categoryNameAr = categoryNameAr;
        this.categoryNameEn = categoryNameEn;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryNameAr() {
        return categoryNameAr;
    }

    public String getCategoryNameEn() {
        return categoryNameEn;
    }
}
