/*
 * Converts amenities between the Realm row type and the domain Amenity, field for field, both
 * singly and as whole lists.
 */
package sd.aqar.data.amenity;

import io.realm.RealmResults;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.domain.properties.models.Amenity;

public class AmenityRealmObjectMapper {

    public Amenity realmObjectToObject(AmenityRealmModel dbModel) {
        // A missing row, such as findFirst returns when nothing matches, maps to null instead of
        // throwing.
        if (dbModel == null)
            return null;
        return new Amenity(dbModel.getAmenityId(), dbModel.getAmenityNameAr(), dbModel.getAmenityNameEn());
    }

    public List<Amenity> realmListObjectToListObject(RealmResults<AmenityRealmModel> dbArray) {
        List<Amenity> list = new ArrayList<>();
        for (AmenityRealmModel realmObject : dbArray)
            list.add(realmObjectToObject(realmObject));
        return list;
    }

    public AmenityRealmModel objectToRealmObject(Amenity object) {
        Integer amenityId = (object.getAmenityId());
        String amenityNameAr = (object.getAmenityNameAr());
        String amenityNameEn = (object.getAmenityNameEn());

        return new AmenityRealmModel(amenityId, amenityNameAr, amenityNameEn);
    }

    public RealmList<AmenityRealmModel> listObjectToRealmListObject(List<Amenity> list) {
        // A RealmList created with new holds unmanaged rows; they are stored only when copied into
        // Realm, as addAll does.
        RealmList<AmenityRealmModel> dbArr = new RealmList<AmenityRealmModel>();
        for (int i = 0; i < list.size(); i++)
            dbArr.add(objectToRealmObject(list.get(i)));
        return dbArr;
    }
}
