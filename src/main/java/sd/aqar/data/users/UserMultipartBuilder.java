package sd.aqar.data.users;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import sd.aqar.domain.users.UserUpdater.UpdateUserRequest;

public class UserMultipartBuilder {

    /**
     * Builds the parts for a profile update. Null fields are skipped, so an empty map comes back
     * when nothing is set. HashMap gives no defined part order.
     */
    public static Map<String, RequestBody> toMultipartMap(UpdateUserRequest userSession) {
        final Map<String, RequestBody> map = new HashMap<>();

        final String fullName = userSession.getFullName();
        if (fullName != null) {
            putPart(map, "full_name", toRequestBody(toStringOrNull(fullName)));
        }

        final String email = userSession.getEmail();
        if (email != null) {
            putPart(map, "email", toRequestBody(toStringOrNull(email)));
        }

        final String bio = userSession.getBio();
        if (bio != null) {
            putPart(map, "bio", toRequestBody(toStringOrNull(bio)));
        }

        final String picturePath = userSession.getPicturePath();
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
