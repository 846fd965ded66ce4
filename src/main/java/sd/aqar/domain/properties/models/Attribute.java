/*
 * Holds one attribute record: id, name, value, value id, a required flag, and Metadata describing
 * the value's type, limits and list of choices. Gson maps each field from its snake_case JSON key
 * via SerializedName, and the @Parcel annotations let the $$Parcelable wrappers read and write
 * these package-private fields directly. Metadata and its nested ListMetaData travel inside an
 * Attribute's parcel through their own wrappers. Fields use boxed types, so a key missing from the
 * JSON leaves null rather than zero or false.
 */
package sd.aqar.domain.properties.models;

import org.parceler.Parcel;

@Parcel
public class Attribute {

    @com.google.gson.annotations.SerializedName(value = "attribute_id")
    Integer attributeId;
    @com.google.gson.annotations.SerializedName(value = "attribute_value")
    String attributeValue;
    /**
     * Boxed so that a missing key stays null; getRequired returns it unchanged, so callers must
     * handle null.
     */
    @com.google.gson.annotations.SerializedName(value = "is_required")
    Boolean isRequired;
    @com.google.gson.annotations.SerializedName(value = "attribute_name")
    String attributeName;
    @com.google.gson.annotations.SerializedName(value = "attribute_value_id")
    Integer attributeValueId;
    /**
     * Null when the JSON has no metadata; the Metadata wrapper writes and reads it inline within
     * the Attribute parcel.
     */
    @com.google.gson.annotations.SerializedName(value = "metadata")
    Metadata metadata;

    public Attribute() {
    }

    public Attribute(Integer attributeId, String attributeName, String attributeValue) {
        this.attributeId = attributeId;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
    }

    /**
     * Same as the three-argument form but also sets the value id; the required flag and metadata
     * stay null.
     */
    public Attribute(Integer attributeId, String attributeName, String attributeValue, Integer attributeValueId) {
        this.attributeId = attributeId;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
        this.attributeValueId = attributeValueId;
    }

    /**
     * Stores the integer as text through String.valueOf, so (5, 12) gives attributeValue "12", and
     * a null Integer gives the string "null".
     */
    public Attribute(Integer attributeId, Integer attributeValue) {
        this.attributeId = attributeId;
        this.attributeValue = String.valueOf(attributeValue);
    }

    public Integer getAttributeId() {
        return attributeId;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public String getAttributeName() {
        return attributeName;
    }

    /**
     * Returns the boxed flag, which may be null if the JSON omitted it.
     */
    public Boolean getRequired() {
        return isRequired;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public Integer getAttributeValueId() {
        return attributeValueId;
    }

    /**
     * Takes a primitive, so this setter can store only true or false and never restore null.
     */
    public void setIsRequired(boolean required) {
        isRequired = required;
    }

    /**
     * Describes how the value is constrained; the shown constructor sets only type and list,
     * leaving min, max and plus null.
     */
    @Parcel
    public static class Metadata {

        @com.google.gson.annotations.SerializedName(value = "type")
        String type;
        @com.google.gson.annotations.SerializedName(value = "min")
        Integer min;
        @com.google.gson.annotations.SerializedName(value = "max")
        Integer max;
        @com.google.gson.annotations.SerializedName(value = "plus")
        Boolean plus;
        /**
         * Null when absent; the parcel keeps null distinct from an empty array by writing -1
         * instead of 0.
         */
        @com.google.gson.annotations.SerializedName(value = "list")
        ListMetaData[] list;

        public Metadata() {
        }

        public Metadata(String type, ListMetaData[] list) {
            this.type = type;
            this.list = list;
        }

        public String getType() {
            return type;
        }

        public Integer getMin() {
            return min;
        }

        public Integer getMax() {
            return max;
        }

        public Boolean getPlus() {
            return plus;
        }

        public ListMetaData[] getList() {
            return list;
        }

        /**
         * One selectable choice, identified by id with an English and an Arabic name.
         */
        @Parcel
        public static class ListMetaData {
            @com.google.gson.annotations.SerializedName(value = "id")
            Integer id;
            @com.google.gson.annotations.SerializedName(value = "name_en")
            String nameEn;
            @com.google.gson.annotations.SerializedName(value = "name_ar")
            String nameAr;

            public ListMetaData() {
            }

            public ListMetaData(Integer id, String nameAr, String nameEn) {
                this.id = id;
                this.nameAr = nameAr;
                this.nameEn = nameEn;
            }

            public Integer getId() {
                return id;
            }

            public String getNameEn() {
                return nameEn;
            }

            public String getNameAr() {
                return nameAr;
            }
        }
    }
}
