package sd.aqar.domain.auth.mobile;

import com.google.gson.annotations.SerializedName;

import common.BaseResponse;

/**
 * Reply to a mobile login; its boxed "success" flag is null when the JSON omits that key.
 */
public class MobileLoginResponse extends BaseResponse {

    @SerializedName("success")
    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

}
