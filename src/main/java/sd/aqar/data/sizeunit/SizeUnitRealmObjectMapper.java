/*
 * Converts size units between the domain SizeUnit and the stored SizeUnitRealmModel in both
 * directions, singly or as lists, keeping the id and both names.
 */
package sd.aqar.data.sizeunit;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.domain.properties.models.SizeUnit;

public class SizeUnitRealmObjectMapper {

    public SizeUnit realmObjectToObject(SizeUnitRealmModel realmModel) {

        // A null model, as findFirst gives when no row matches, maps to null.
        if (realmModel == null) {

            return null;
        }

        return new SizeUnit(realmModel.getUnitId(), realmModel.getUnitNameAr(), realmModel.getUnitNameEn());
    }

    public List<SizeUnit> realmListObjectToListObject(RealmResults<SizeUnitRealmModel> realmModels) {

        List<SizeUnit> list = new ArrayList<>();

        // Copies rows in result order, so empty results give an empty list.
        for (SizeUnitRealmModel realmModel : realmModels) {

            SizeUnit sizeUnit = realmObjectToObject(realmModel);
            list.add(sizeUnit);
        }

        return list;
    }

    public SizeUnitRealmModel objectToRealmObject(SizeUnit sizeUnit) {

        Integer unitId = sizeUnit.getUnitId();
        String unitNameAr = sizeUnit.getUnitNameAr();
        String unitNameEn = sizeUnit.getUnitNameEn();

        return new SizeUnitRealmModel(unitId, unitNameAr, unitNameEn);
    }

    public RealmList<SizeUnitRealmModel> listObjectToRealmListObject(List<SizeUnit> sizeUnits) {

        // Built with the no-argument constructor, this list is unmanaged. Its models reach Realm
        // only through the insert in SizeUnitDao.addAll.
        RealmList<SizeUnitRealmModel> realmList = new RealmList<>();

        for (int i = 0; i < sizeUnits.size(); i++) {

            SizeUnit sizeUnit = sizeUnits.get(i);
            realmList.add(objectToRealmObject(sizeUnit));
        }

        return realmList;
    }
}
