package sd.aqar.domain.states;

import java.util.List;

import rx.e_2;

import sd.aqar.domain.properties.models.State;

public interface StateStore
{
    /**
     * Unlike the other methods, this returns the state directly instead of wrapping it.
     */
    State findState(Integer id);

    e_2<List<State>> fetchStates();

    e_2<Void> storeStates(List<State> states);
}
