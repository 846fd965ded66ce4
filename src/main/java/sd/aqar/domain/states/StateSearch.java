/*
 * Searches states by text: search passes the StateSearchQuery to the StateDataSource unchanged and
 * returns its Observable list, while the query class only wraps the search string behind a getter.
 */
package sd.aqar.domain.states;

import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.State;

public class StateSearch
{
    private StateDataSource source;

    public StateSearch(StateDataSource source)
    {
        this.source = source;
    }

    public Observable<List<State>> search(StateSearchQuery query)
    {
        return source.search(query);
    }

    public static class StateSearchQuery
    {
        private String query;

        public StateSearchQuery(String query)
        {
            this.query = query;
        }

        public String getQuery()
        {
            return query;
        }
    }
}
