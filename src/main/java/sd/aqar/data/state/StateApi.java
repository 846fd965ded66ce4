/*
 * Serves state searches by passing the query string straight to the Retrofit states endpoint,
 * where it becomes the updated_at query parameter.
 */
package sd.aqar.data.state;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.State;
import sd.aqar.domain.states.StateDataSource;
import sd.aqar.domain.states.StateSearch;

/**
 * States data source.
 */
public class StateApi implements StateDataSource {

    private final StateRetrofitService service;

    public StateApi(StateRetrofitService service) {
        this.service = service;
    }

    @Override
    public Observable<List<State>> search(StateSearch.StateSearchQuery query) {
        // No mapping happens here; the service's list is emitted as it arrives.
        return service.getStates(query.getQuery());
    }
}
