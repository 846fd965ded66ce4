/*
 * Contract for reading attributes by an id array and storing attribute lists.
 */
package sd.aqar.domain.attributes;

import java.util.List;

import rx.Observable;

public interface AttributeRepository {
	List<Attribute2> getAll(Integer[] ids);

	Observable<Void> addAll(List<Attribute2> attributes);
}
