/*
 * Realm storage model for one category: an integer key with Arabic and English names, each with a
 * getter and setter.
 */
package sd.aqar.data.category;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CategoryRealmModel extends RealmObject {

    /**
     * Unique per row; CategoryDao's addAll relies on it so that copyToRealmOrUpdate overwrites
     * categories with the same id.
     */
    @PrimaryKey
    private Integer categoryId;
    private String categoryNameAr;
    private String categoryNameEn;

    /**
     * Realm requires a no-argument constructor to build objects when reading rows.
     */
    public CategoryRealmModel() {}

    public CategoryRealmModel(Integer categoryId, String categoryNameAr, String categoryNameEn) {
        this.categoryId = categoryId;
        this.categoryNameAr = categoryNameAr;
        this.categoryNameEn = categoryNameEn;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryNameAr() {
        return categoryNameAr;
    }

    public void setCategoryNameAr(String categoryNameAr) {
        this.categoryNameAr = categoryNameAr;
    }

    public String getCategoryNameEn() {
        return categoryNameEn;
    }

    public void setCategoryNameEn(String categoryNameEn) {
        this.categoryNameEn = categoryNameEn;
    }
}
