/*
 * Converts states between the domain State type and StateRealmModel in both directions, one object
 * at a time or as lists built by repeating the single-object conversion.
 */
package sd.aqar.data.state;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.domain.properties.models.State;

public class StateRealmObjectMapper {

    public State realmObjectToObject(StateRealmModel object) {
        // A null model, as findFirst gives when nothing matches, maps to null.
        if (object == null) {
            return null;
        }

        return new State(object.getStateId(),
                object.getStateNameAr(),
                object.getStateNameEn(),
                object.getStatusId());
    }

    public List<State> realmListObjectToListObject(RealmResults<StateRealmModel> modelList) {
        List<State> stateList = new ArrayList<>();

        // Each model is mapped in result order, so the list has the same size and order as the
        // results.
        for (StateRealmModel aModel : modelList) {
            stateList.add(realmObjectToObject(aModel));
        }

        return stateList;
    }

    public StateRealmModel objectToRealmObject(State object) {
        // Expects a non-null State; unlike realmObjectToObject there is no null check.
        return new StateRealmModel(
                object.getStateId(),
                object.getStateNameAr(),
                object.getStateNameEn(),
                object.getStatusId()
        );
    }

    public RealmList<StateRealmModel> listObjectToRealmListObject(List<State> objectList) {
        RealmList<StateRealmModel> modelList = new RealmList<>();

        for (int i = 0; i < objectList.size(); i++) {
            modelList.add(objectToRealmObject(objectList.get(i)));
        }

        return modelList;
    }
}
