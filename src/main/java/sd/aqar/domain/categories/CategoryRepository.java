/*
 * Contract for looking up one category by an Integer id and storing a category list.
 */
package sd.aqar.domain.categories;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Category;

public interface CategoryRepository {

	Category getCategory(Integer attributeId);

	Observable<Void> addAll(List<Category> categories);
}
