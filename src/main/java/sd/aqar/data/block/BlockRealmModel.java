/*
 * Realm storage model for one block: integer key, Arabic and English names, a status id and the id
 * of its neighborhood, read through getters only.
 */
package sd.aqar.data.block;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BlockRealmModel extends RealmObject {

    /**
     * Unique per row; copyToRealmOrUpdate overwrites the stored block with the same id.
     */
    @PrimaryKey
    private Integer blockId;
    private String blockNameAr;
    private String blockNameEn;
    private Integer statusId;
    /**
     * Realm queries refer to this field by its name string, so renaming it breaks them.
     */
    private Integer neighborhoodId;

    /**
     * Realm requires this no-argument constructor.
     */
    public BlockRealmModel(){ }

    public BlockRealmModel(Integer blockId, String blockNameAr, String blockNameEn,
                           Integer statusId, Integer neighborhoodId) {
        this.blockId = blockId;
        this.blockNameAr = blockNameAr;
        this.blockNameEn = blockNameEn;
        this.statusId = statusId;
        this.neighborhoodId = neighborhoodId;
    }

    public Integer getBlockId() {
        return blockId;
    }

    public String getBlockNameAr() {
        return blockNameAr;
    }

    public String getBlockNameEn() {
        return blockNameEn;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public Integer getNeighborhoodId() {
        return neighborhoodId;
    }
}
