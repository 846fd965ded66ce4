/*
 * Converts between CategoryRealmModel and the domain Category, copying the id and both names, for
 * one item or a whole list; CategoryDao uses the list forms for its full read and its bulk write.
 */
package sd.aqar.data.category;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.domain.properties.models.Category;

public class CategoryRealmObjectMapper {

    public Category realmObjectToObject(CategoryRealmModel category) {

        // A null row, as findFirst gives for an unknown id, maps to null.
        if(category == null){
            return null;
        }

        return new Category(
                category.getCategoryId(),
                category.getCategoryNameAr(),
                category.getCategoryNameEn());
    }

    public List<Category> realmListObjectToListObject(RealmResults<CategoryRealmModel> categoryRealmModels){
        List<Category> categories = new ArrayList<>();

        // Results keep their query order, and one Category is made per row.
        for (CategoryRealmModel categoryRealmModel: categoryRealmModels) {
            categories.add(realmObjectToObject(categoryRealmModel));
        }

        return categories;
    }

    public CategoryRealmModel objectToRealmObject(Category category){
        return new CategoryRealmModel(
                category.getCategoryId(),
                category.getCategoryNameAr(),
                category.getCategoryNameEn());
    }

    public RealmList<CategoryRealmModel> listObjectToRealmListObject(List<Category> categoryList){

        // Unmanaged list; categoryList must hold no null entries, since each element's getters are
        // called.
        RealmList<CategoryRealmModel> categoryRealmModels = new RealmList<>();

        for (int i = 0; i < categoryList.size(); i++) {
            Category category = categoryList.get(i);
            categoryRealmModels.add(objectToRealmObject(category));
        }

        return categoryRealmModels;
    }
}
