package sd.aqar.domain.f;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.properties.models.Category;

public interface CategoryRepository {

	Category getCategory(Integer attributeId);

	/**
	 * Receives the list from CategoryRepository2 exactly as it was passed in.
	 */
	e_2<Void> addAll(List<Category> categories);
}
