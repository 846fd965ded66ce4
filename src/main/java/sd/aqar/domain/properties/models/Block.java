/*
 * Holds one block record: ids for the block, its neighborhood and its status, plus a name in up to
 * three forms. Gson maps each field from its snake_case JSON key, and the Block$$Parcelable
 * wrapper reads and writes the package-private fields directly.
 */
package sd.aqar.domain.properties.models;

import org.parceler.Parcel;

/**
 * Marks the class for Parceler, which needs the no-argument constructor.
 */
@Parcel
public class Block {
    @com.google.gson.annotations.SerializedName(value = "block_id")
    Integer blockId;
    @com.google.gson.annotations.SerializedName(value = "block_name")
    String blockName;
    @com.google.gson.annotations.SerializedName(value = "block_name_ar")
    String blockNameAr;
    @com.google.gson.annotations.SerializedName(value = "block_name_en")
    String blockNameEn;
    @com.google.gson.annotations.SerializedName(value = "status_id")
    Integer statusId;
    @com.google.gson.annotations.SerializedName(value = "neighborhood_id")
    Integer neighborhoodId;

    public Block() {
    }

    /**
     * Sets only id and plain name; neighborhood, status and the language names stay null.
     */
    public Block(Integer blockId, String blockName) {
        this.blockId = blockId;
        this.blockName = blockName;

    }

    /**
     * Adds the neighborhood id; status and the language names stay null.
     */
    public Block(Integer blockId, String blockName, Integer neighborhoodId) {
        this.blockId = blockId;
        this.blockName = blockName;
        this.neighborhoodId = neighborhoodId;
    }

    /**
     * Sets the Arabic and English names but not blockName, so getBlockName returns null for blocks
     * built this way.
     */
    public Block(Integer blockId, String blockNameAr, String blockNameEn, Integer statusId, Integer neighborhoodId) {
        this.blockId = blockId;
        this.blockNameAr = blockNameAr;
        this.blockNameEn = blockNameEn;
        this.statusId = statusId;
        this.neighborhoodId = neighborhoodId;
    }

    public Integer getBlockId() {
        return blockId;
    }

    public String getBlockName() {
        return blockName;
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
