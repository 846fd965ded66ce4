/*
 * Looks up states for a StateSearchQuery; StateSearch forwards its query here unchanged.
 */
package sd.aqar.domain.states;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.State;

public interface StateDataSource
{
    Observable<List<State>> search(StateSearch.StateSearchQuery query);
}
