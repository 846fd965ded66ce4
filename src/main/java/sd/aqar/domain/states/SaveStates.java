/*
 * Persists a list of states by unwrapping the SaveStatesRequest and passing its list to
 * StateStore.storeStates, returning the Void Observable that signals completion or an error.
 */
package sd.aqar.domain.states;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.State;

public class SaveStates
{
    private StateStore store;

    public SaveStates(StateStore store)
    {
        this.store = store;
    }

    /**
     * A null request throws NullPointerException here; a null list is passed on unchecked.
     */
    public Observable<Void> saveStates(SaveStatesRequest request)
    {
        return store.storeStates(request.getStates());
    }

    public static class SaveStatesRequest
    {
        private List<State> states;

        public SaveStatesRequest(List<State> states)
        {
            this.states = states;
        }

        public List<State> getStates()
        {
            return states;
        }
    }
}
