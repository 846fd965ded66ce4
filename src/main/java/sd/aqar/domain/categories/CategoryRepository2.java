/*
 * Stores categories through a CategoryRepository: the caller wraps the list in Params, and execute
 * passes it unchanged to addAll, returning that Observable with no step added in between.
 */
package sd.aqar.domain.categories;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Category;

public class CategoryRepository2 {

	private CategoryRepository dataSource;


	public CategoryRepository2(CategoryRepository dataSource) {
		this.dataSource = dataSource;
	}

	public Observable<Void> execute(Params params) {
		return dataSource.addAll(params.getCategories());
	}


	public static class Params {

		private List<Category> categories;

		public Params(List<Category> categories) {
			this.categories = categories;
		}

		public List<Category> getCategories() {
			return categories;
		}
	}

}
