package sd.aqar.data.state;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

import sd.aqar.domain.properties.models.State;

/**
 * Retrofit leaves out the updated_at parameter when previousQuery is null.
 */
public interface StateRetrofitService {

    /**
     * Retrieve states list.
     * @return Observable of list of states.
     */
    @GET("states")
    Observable<List<State>> getStates(@Query("updated_at") String previousQuery);
}
