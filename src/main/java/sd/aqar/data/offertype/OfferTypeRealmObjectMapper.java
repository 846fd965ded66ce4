/*
 * Converts offer types between the domain OfferType and OfferTypeRealmModel, one at a time or for
 * lists, copying the id and both names.
 */
package sd.aqar.data.offertype;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.domain.properties.models.OfferType;

public class OfferTypeRealmObjectMapper {
    /**
     * Returns null for null input, so getOfferType yields null for an unknown id.
     */
    public OfferType realmObjectToObject(OfferTypeRealmModel ot) {
        if (ot == null) {
            return null;
        }

        return new OfferType(ot.getOfferTypeId(), ot.getOfferTypeNameAr(),
                ot.getOfferTypeNameEn());
    }

    /**
     * Maps each row in result order into a new ArrayList, and empty results give an empty list.
     */
    public List<OfferType> realmListObjectToListObject(
            RealmResults<OfferTypeRealmModel> realmList) {
        List<OfferType> list = new ArrayList<>();

        for (OfferTypeRealmModel offerType : realmList) {
            list.add(realmObjectToObject(offerType));
        }

        return list;
    }

    /**
     * s must be non-null, because a null throws NullPointerException at the first getter.
     */
    public OfferTypeRealmModel objectToRealmObject(OfferType s) {
        Integer offerTypeId = s.getOfferTypeId();
        String offerTypeNameAr = s.getOfferTypeNameAr();
        String offerTypeNameEn = s.getOfferTypeNameEn();

        return new OfferTypeRealmModel(offerTypeId, offerTypeNameAr, offerTypeNameEn);
    }

    public RealmList<OfferTypeRealmModel> listObjectToRealmListObject(List<OfferType> objectList) {
        // An unmanaged list built only to pass to copyToRealmOrUpdate in OfferTypeDao.addAll,
        // keeping the input order.
        RealmList<OfferTypeRealmModel> realmList = new RealmList<>();

        for (int i = 0; i < objectList.size(); i++) {
            realmList.add(objectToRealmObject(objectList.get(i)));
        }

        return realmList;
    }
}
