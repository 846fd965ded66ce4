/*
 * Store for states offering a synchronous lookup by id and Observable reads and writes of the full
 * list.
 */
package sd.aqar.domain.states;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.State;

public interface StateStore
{
    State findState(Integer id);

    Observable<List<State>> fetchStates();

    Observable<Void> storeStates(List<State> states);
}
