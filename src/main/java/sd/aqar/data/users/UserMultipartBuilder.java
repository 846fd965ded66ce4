package sd.aqar.data.users;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import sd.aqar.domain.users.models.UserSession;

public class UserMultipartBuilder {

    /**
     * Builds the parts for a profile update. Null fields are skipped, so an empty map comes back
     * when nothing is set. HashMap gives no defined part order. UpdateProfilePresenter carries the
     * form in the session's fields: device token = full name, app version = email, OS version = bio,
     * device model = picture path.
     */
    public static Map<String, RequestBody> toMultipartMap(UserSession userSession) {
        final Map<String, RequestBody> map = new HashMap<>();

        final String fullName = userSession.getDeviceToken();
        if (fullName != null) {
            putPart(map, "full_name", toRequestBody(toStringOrNull(fullName)));
        }

        final String email = userSession.getAppVersion();
        if (email != null) {
            putPart(map, "email", toRequestBody(toStringOrNull(email)));
        }

        final String bio = userSession.getOsVersion();
        if (bio != null) {
            putPart(map, "bio", toRequestBody(toStringOrNull(bio)));
        }

        final String picturePath = userSession.getDeviceModel();
        if (picturePath != null) {
            // the part name carries the filename so it ends up in the Content-Disposition header
            map.put("file\"; filename=\"" + System.currentTimeMillis() + ".png", RequestBody.create(MediaType.parse("image/*"), new File(picturePath)));
        }
        return map;
    }

    /**
     * Drops null bodies so a null from toRequestBody never reaches the map.
     */
    private static void putPart(Map<String, RequestBody> map, String key, RequestBody value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * Null in gives null out. Any other text part is sent with media type multipart/form-data.
     */
    private static RequestBody toRequestBody(String value) {
        if (value == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    private static String toStringOrNull(Object object) {
        return object == null ? null : String.valueOf(object);
    }

}
