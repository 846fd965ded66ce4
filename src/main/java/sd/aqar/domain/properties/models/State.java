/*
 * Models a state as Gson reads it from JSON keys such as state_id and state_name_ar. Through
 * @Parcel, Parceler copies it into and out of a Parcel by setting the package-private fields
 * directly.
 */
package sd.aqar.domain.properties.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class State {
    @SerializedName("state_id")
    Integer stateId;
    @SerializedName("state_name_ar")
    String stateNameAr;
    @SerializedName("state_name_en")
    String stateNameEn;
    @SerializedName("status_id")
    Integer statusId;
    @SerializedName("state_name")
    String stateName;

    /**
     * The Parcelable reader creates an empty State with this constructor and then sets its fields.
     */
    public State() {
    }

    public State(Integer stateId, String stateNameAr, String stateNameEn) {
        this.stateId = stateId;
        this.stateNameAr = stateNameAr;
        this.stateNameEn = stateNameEn;
    }

    public State(Integer stateId, String stateNameAr, String stateNameEn, Integer statusId) {
        this.stateId = stateId;
        this.stateNameAr = stateNameAr;
        this.stateNameEn = stateNameEn;
        this.statusId = statusId;

    }


    /**
     * Fills only stateId and the single stateName; the Arabic and English names and statusId stay
     * null.
     */
    public State(Integer stateId, String stateName) {
        this.stateId = stateId;
        this.stateName = stateName;
    }


    public Integer getStateId() {
        return stateId;
    }

    public String getStateNameAr() {
        return stateNameAr;
    }

    public String getStateNameEn() {
        return stateNameEn;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStateName() {
        return stateName;
    }

}
