/*
 * Translates statuses between the domain Status type and StatusRealmModel, singly or for whole
 * lists, with list conversions looping over the single-item methods in order.
 */
package sd.aqar.data.status;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.domain.properties.models.Status;

public class StatusRealmObjectMapper {

    public Status realmObjectToObject(StatusRealmModel realmModel) {
        // Passing null through lets StatusDao.getStatus return null for an id with no row.
        if (realmModel == null) {
            return null;
        }

        return new Status(realmModel.getStatusId(),
                realmModel.getStatusNameAr(), realmModel.getStatusNameEn());
    }

    public List<Status> realmListObjectToListObject(RealmResults<StatusRealmModel> modelList) {
        List<Status> statusList= new ArrayList<>();

        // Result order is kept, so the output has one Status per model at the same index.
        for (StatusRealmModel aModel : modelList) {
            statusList.add(realmObjectToObject(aModel));
        }

        return statusList;
    }

    public StatusRealmModel objectToRealmObject(Status object) {
        return new StatusRealmModel(
                object.getStatusId(),
                object.getStatusNameAr(),
                object.getStatusNameEn()
        );
    }

    public RealmList<StatusRealmModel> listObjectToRealmListObject(List<Status> objectList) {
        // A fresh RealmList is built here; StatusDao stores its contents by copying them inside a
        // transaction.
        RealmList<StatusRealmModel> modelList = new RealmList<>();

        for (int i = 0; i < objectList.size(); i++) {
            modelList.add(objectToRealmObject(objectList.get(i)));
        }

        return modelList;
    }
}
