/*
 * Stores attributes through an AttributeRepository: the caller wraps the list in Params, and
 * execute forwards it unchanged to addAll and returns that Observable as is.
 */
package sd.aqar.domain.attributes;

import java.util.List;

import rx.Observable;

public class AttributeRepository2 {

	private AttributeRepository dataSource;

	public AttributeRepository2(AttributeRepository dataSource) {
		this.dataSource = dataSource;
	}

	public Observable<Void> execute(Params params) {
		return dataSource.addAll(params.getAttributes());
	}


	public static class Params {

		private List<Attribute2> attributes;

		public Params(List<Attribute2> attributes) {
			this.attributes = attributes;
		}

		public List<Attribute2> getAttributes() {
			return attributes;
		}
	}

}
