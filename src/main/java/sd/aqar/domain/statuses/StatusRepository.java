/*
 * Declares storage for statuses: a lookup of one status by id, and a batch add whose outcome is
 * reported through an RxJava Observable that emits no value.
 */
package sd.aqar.domain.statuses;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.Status;

public interface StatusRepository {

    Status getStatus(Integer StatusID);

    Observable<Void> addAll(List<Status> parseStatus);
}
