/*
 * Keeps states in Realm behind a static map from id to state. fetchStates loads all rows into the
 * map when it is empty and serves from the map afterwards; findState checks the map before
 * querying Realm. storeStates upserts the list in one transaction, then empties the map.
 */
package sd.aqar.data.state;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

import sd.aqar.domain.properties.models.State;
import sd.aqar.domain.states.StateStore;

public class StateDao implements StateStore {

    /**
     * Static, so every StateDao instance shares it; LinkedHashMap keeps insertion order, which
     * follows the Realm result order.
     */
    private static HashMap<Integer, State> cacheMap = new LinkedHashMap<>();

    private final Realm realm;
    private final StateRealmObjectMapper mMapper;

    public StateDao(Realm realm, StateRealmObjectMapper mapper) {
        this.realm = realm;
        this.mMapper = mapper;
    }

    /**
     * Find requested state by id, and return null if no such state exists.
     * @param stateId state id
     * @return state or null
     */
    @Override
    public State findState(Integer stateId) {
        if (cacheMap.containsKey(stateId)) {
            return cacheMap.get(stateId);
        }
        
        // On a cache miss the state is read from Realm and mapped but not added to the map;
        // findFirst returns null when no row matches, and the mapper passes that null through.
        StateRealmModel state = realm.where(StateRealmModel.class).equalTo("stateId", stateId).findFirst();
        return mMapper.realmObjectToObject(state);
    }

    @Override
    public Observable<List<State>> fetchStates() {
        if (!cacheMap.isEmpty()) {
            // A new list of the cached values is returned, so changing it does not change the map.
            return Observable.just(new ArrayList<>(cacheMap.values()));
        }
        
        RealmResults<StateRealmModel> modelList = realm.where(StateRealmModel.class).findAll();
        List<State> stateList = mMapper.realmListObjectToListObject(modelList);
        cacheList(stateList);
        return Observable.just(stateList);
    }

    @Override
    public Observable<Void> storeStates(final List<State> stateList) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(mMapper.listObjectToRealmListObject(stateList));
            }
        });
        // This runs only if the transaction returned without throwing. The next fetchStates reads
        // every state from Realm.
        cacheMap.clear();
        return Observable.just(null);
    }

    private void cacheList(List<State> stateList) {
        for (State aState : stateList) {
            cacheMap.put(aState.getStateId(), aState);
        }
    }
}
