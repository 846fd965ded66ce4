/*
 * Converts attribute rows between the Realm storage model and the domain Attribute2, field for
 * field, in both directions, for one item or a list. The list methods only loop over the
 * single-item converters, so a change to which fields are copied belongs in those two methods.
 */
package sd.aqar.data.attribute.mapper;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.data.attribute.model.AttributeRealmModel;
import sd.aqar.domain.attributes.Attribute2;

public class AttributeRealmObjectMapper {

    public Attribute2 realmObjectToObject(AttributeRealmModel attributeRealmModel) {

        // A missing row maps to null rather than throwing, so callers must check the result.
        if(attributeRealmModel == null){
            return null;
        }

        return new Attribute2(
                attributeRealmModel.getAttributeId(),
                attributeRealmModel.getAttributeNameAr(),
                attributeRealmModel.getAttributeNameEn(),
                attributeRealmModel.getMetaData());
    }

    public List<Attribute2> realmListObjectToListObject(RealmResults<AttributeRealmModel> attribute2RealmModels){
        List<Attribute2> attribute2s = new ArrayList<>();

        // Output keeps the order and size of the query results.
        for (AttributeRealmModel attribute2RealmModel: attribute2RealmModels) {
            attribute2s.add(realmObjectToObject(attribute2RealmModel));
        }

        return attribute2s;
    }

    public AttributeRealmModel objectToRealmObject(Attribute2 attribute2){
        // The caller must pass a non-null attribute, since its getters are called without a check.
        return new AttributeRealmModel(
                attribute2.getAttributeId(),
                attribute2.getAttributeNameAr(),
                attribute2.getAttributeNameEn(),
                attribute2.getMetadata());
    }

    public RealmList<AttributeRealmModel> listObjectToRealmListObject(List<Attribute2> attribute2List){

        RealmList<AttributeRealmModel> attribute2RealmModels = new RealmList<>();

        for (int i = 0; i < attribute2List.size(); i++) {
            Attribute2 attribute2 = attribute2List.get(i);
            attribute2RealmModels.add(objectToRealmObject(attribute2));
        }

        return attribute2RealmModels;
    }
}
