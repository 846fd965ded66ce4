/*
 * Loads the list of states from a StateStore by returning its fetchStates Observable; the request
 * class has no fields.
 */
package sd.aqar.domain.states;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.State;

public class GetStates
{
    private StateStore store;

    public GetStates(StateStore store)
    {
        this.store = store;
    }

    public Observable<List<State>> getStates(GetStatesRequest request)
    {
        return store.fetchStates();
    }

    public static class GetStatesRequest
    {

    }
}
