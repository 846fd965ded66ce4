/*
 * Converts between domain Neighborhood objects and NeighborhoodRealmModel rows, one at a time or
 * for lists. Both directions copy the same five values: id, Arabic name, English name, status id
 * and city id.
 */
package sd.aqar.data.nbh;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.domain.properties.models.Neighborhood;

public class NeighborhoodRealmObjectMapper {

    /**
     * Null in gives null out, so a Realm lookup that found nothing passes through as null.
     */
    public Neighborhood toNeighborhood(NeighborhoodRealmModel n2) {
        if (n2 == null) {
            return null;
        }

        return new Neighborhood(n2.getNeighborhoodId(), n2.getNeighborhoodNameAr(),
                n2.getNeighborhoodNameEn(), n2.getStatusId(), n2.getCityId());
    }

    /**
     * Walks the results in order into a new ArrayList of new Neighborhood objects, and empty
     * results give an empty list.
     */
    public List<Neighborhood> toNeighborhoodList(RealmResults<NeighborhoodRealmModel>  neighborhoods) {
        List<Neighborhood> list = new ArrayList<>();

        for (NeighborhoodRealmModel n2 : neighborhoods) {
            list.add(toNeighborhood(n2));
        }

        return list;
    }

    /**
     * s must be non-null, because a null throws NullPointerException at the first getter.
     */
    public NeighborhoodRealmModel toRealmModel(Neighborhood s) {
        Integer neighborhoodId = s.getNeighborhoodId();
        String neighborhoodNameAr = s.getNeighborhoodNameAr();
        String neighborhoodNameEn = s.getNeighborhoodNameEn();
        Integer statusId = s.getStatusId();
        Integer cityId = s.getCityId();

        return new NeighborhoodRealmModel(neighborhoodId, neighborhoodNameAr, neighborhoodNameEn, statusId
        , cityId);
    }

    public RealmList<NeighborhoodRealmModel> toRealmModelList(List<Neighborhood> list) {
        // An unmanaged RealmList that only carries the models to copyToRealmOrUpdate, in the same
        // order as the input.
        RealmList<NeighborhoodRealmModel> listN2s = new RealmList<>();

        for (int i = 0; i < list.size(); i++) {
            listN2s.add(toRealmModel(list.get(i)));
        }

        return listN2s;
    }
}
