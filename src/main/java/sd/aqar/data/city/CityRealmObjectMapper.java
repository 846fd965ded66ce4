/*
 * Converts between City domain objects and CityRealmModel rows, field by field, for CityDao. Reads
 * turn managed Realm results into plain City objects. Writes build unmanaged models that CityDao
 * copies into Realm inside a transaction.
 */
package sd.aqar.data.city;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.domain.properties.models.City;

public class CityRealmObjectMapper {

    public City realmObjectToObject(
            CityRealmModel cityRealm
    ) {
        // A null row, as findFirst gives when no city matches, maps to a null City.
        if (cityRealm == null) {
            return null;
        }
        City city = new City(
                cityRealm.getCityId(),
                cityRealm.getCityNameAr(),
                cityRealm.getCityNameEn(),
                cityRealm.getStatusId(),
                cityRealm.getStateId()
        );
        return city;
    }

    public List<City> realmListObjectToListObject(
            RealmResults<CityRealmModel> realmList
    ) {
        List<City> list = new ArrayList<City>();
        // Each row becomes a new City holding its current values, so the list does not depend on
        // the RealmResults afterwards.
        for (CityRealmModel rm : realmList) {
            list.add(realmObjectToObject(rm));
        }
        return list;
    }

    /**
     * Throws NullPointerException on a null City, so lists passed to listObjectToRealmListObject
     * must have no null entries.
     */
    public CityRealmModel objectToRealmObject(City city) {

        Integer cityId = city.getCityId();
        String cityNameAr = city.getCityNameAr();
        String cityNameEn = city.getCityNameEn();
        Integer stateId = city.getStateId();
        Integer statusId = city.getStatusId();

        // statusId is passed before stateId to match the CityRealmModel constructor order.
        return new CityRealmModel(cityId, cityNameAr, cityNameEn, statusId, stateId);
    }

    public RealmList<CityRealmModel> listObjectToRealmListObject(List<City> cities) {
        RealmList<CityRealmModel> list = new RealmList<CityRealmModel>();
        for (int i = 0; i < cities.size(); i++) {
            list.add(objectToRealmObject(cities.get(i)));
        }
        return list;
    }

}
