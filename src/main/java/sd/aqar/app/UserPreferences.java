/*
 * Keeps the signed-in user's profile, token and a few app flags in a PreferenceStore, and caches
 * most profile values in static fields. Each setter writes the static cache and the store
 * together. Each cached getter reads the store only while its static is null, then keeps the
 * value. Because the caches are static, every UserPreferences instance sees the same values, and
 * clear is the only method that resets them all. saveUser copies a User's fields through the
 * setters and labels Crashlytics reports, while the language check is delegated to LocaleManager.
 */
package sd.aqar.app;

import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import sd.aqar.util.LocaleManager;
import sd.aqar.util.PreferenceStore;
import sd.aqar.domain.users.models.User;

public class UserPreferences {

    private PreferenceStore storage;
    private LocaleManager session;

    public UserPreferences(PreferenceStore storage, LocaleManager session) {
        this.storage = storage;
        this.session = session;
    }

    private static final String KEY_DEVICE_GCM_TOKEN = "DEVICE_GCM_TOKEN_KEY";
    private static final String KEY_USER_PASS = "USER_PASS_KEY";
    private static final String KEY_USER_EMAIL = "USER_EMAIL_KEY";
    private static final String KEY_USER_MOBILE = "USER_MOBILE_KEY";
    private static final String KEY_USER_NAME = "USER_NAME_KEY";
    private static final String KEY_USER_ID = "USER_ID_KEY";
    private static final String KEY_USER_ROLE = "USER_ROLE_KEY";
    private static final String KEY_USER_AVATAR = "USER_AVATAR_KEY";
    private static final String KEY_USER_BIO = "USER_BIO_KEY";
    private static final String DONT_SHOW_INVITE_DIALOG = "DONT_SHOW_INVITE_DIALOG";
    private static final String KEY_CAMPAIGN_VERSION = "CAMPAIGN_VERSION_KEY";

    /**
     * These caches are shared by all instances, and null means not yet loaded. If the store
     * returns null, the cache stays null and the next getter call reads the store again.
     */
    private static String userPassword = null;
    private static String userMobile = null;
    private static String userName = null;
    private static String userId = null;
    private static Integer userRole = null;
    private static String userAvatar = null;
    private static String userEmail = null;
    private static String userBio = null;

    /**
     * These are kept as Integer, but hasValidRole compares them with the int from getUserRole.
     * Java therefore unboxes them and the test is by value, not by reference.
     */
    private static final Integer roleOne = 1;
    private static final Integer roleTwo = 2;


    public void setUserPassword(String password) {
        userPassword = password;
        storage.putString(KEY_USER_PASS, password);
    }

    public void setUserName(String name) {
        userName = name;
        storage.putString(KEY_USER_NAME, name);
    }

    public String getUserPassword() {
        if (userPassword == null) {
            userPassword = storage.getString(KEY_USER_PASS);
        }
        return userPassword;
    }

    /**
     * The token is the value saved under the password key, and no separate token entry exists.
     */
    public String getUserToken() {
        return getUserPassword();
    }

    public String getUserName() {
        if (userName == null) {
            userName = storage.getString(KEY_USER_NAME);
        }
        return userName;
    }


    public void setUserMobile(String mobile) {
        userMobile = mobile;
        storage.putString(KEY_USER_MOBILE, mobile);
    }

    public String getUserMobile() {
        if (userMobile == null) {
            userMobile = storage.getString(KEY_USER_MOBILE);
        }
        return userMobile;
    }

    /**
     * Resets every static cache and removes every stored key. That includes the GCM token, the
     * invite-dialog flag and the campaign version, which have no cache.
     */
    public void clear() {
        userPassword = null;
        userName = null;
        userMobile = null;
        userId = null;
        userAvatar = null;
        userRole = null;
        userEmail = null;
        userBio = null;

        storage.remove(KEY_USER_PASS);
        storage.remove(KEY_USER_NAME);
        storage.remove(KEY_USER_MOBILE);
        storage.remove(KEY_USER_ID);
        storage.remove(KEY_USER_AVATAR);
        storage.remove(KEY_DEVICE_GCM_TOKEN);
        storage.remove(KEY_USER_ROLE);
        storage.remove(KEY_USER_EMAIL);
        storage.remove(KEY_USER_BIO);
        storage.remove(DONT_SHOW_INVITE_DIALOG);
        storage.remove(KEY_CAMPAIGN_VERSION);
    }

    public boolean isArabic() {
        return session.isArabic();
    }

    public void setUserId(String id) {
        userId = id;
        storage.putString(KEY_USER_ID, id);
    }

    public String getUserId() {
        if (userId == null) {
            userId = storage.getString(KEY_USER_ID);
        }
        return userId;
    }

    public void setUserAvatar(String avatar) {
        userAvatar = avatar;
        storage.putString(KEY_USER_AVATAR, avatar);
    }

    public String getUserAvatar() {
        if (userAvatar == null) {
            userAvatar = storage.getString(KEY_USER_AVATAR);
        }
        return userAvatar;
    }

    /**
     * Not cached, so every getGcmToken call reads the store directly.
     */
    public void setGcmToken(String token) {
        storage.putString(KEY_DEVICE_GCM_TOKEN, token);
    }

    public String getGcmToken() {
        return storage.getString(KEY_DEVICE_GCM_TOKEN);
    }


    public int getUserRole() {
        if (userRole == null) {
            // A missing role reads as 0 and is cached, so later calls skip the store until
            // setUserRole or clear runs.
            userRole = storage.getInt(KEY_USER_ROLE, 0);
        }
        return userRole;
    }

    public void setUserRole(int role) {
        userRole = role;
        storage.putInt(KEY_USER_ROLE, role);
    }

    public void setUserEmail(String email) {
        userEmail = email;
        storage.putString(KEY_USER_EMAIL, email);
    }

    public String getUserEmail() {
        if (userEmail == null) {
            userEmail = storage.getString(KEY_USER_EMAIL);
        }
        return userEmail;
    }

    public void setUserBio(String bio) {
        userBio = bio;
        storage.putString(KEY_USER_BIO, bio);
    }

    public String getUserBio() {
        if (userBio == null) {
            userBio = storage.getString(KEY_USER_BIO);
        }
        return userBio;
    }


    public void saveUser(User user) {

        setUserName(user.getFullName());
        setUserId(user.getUserId());
        // Name, id, role, email, bio and mobile are always written, so they replace whatever the
        // previous user had stored.
        setUserRole(user.getRoleId());
        setUserEmail(user.getEmail());
        setUserBio(user.getBio());
        setUserMobile(user.getMobile());
        // An empty avatar URL keeps the previously saved avatar instead of overwriting it.
        if (!TextUtils.isEmpty(user.getAvatarThumbUrl())) {
            Log.v("avatar", user.getAvatarThumbUrl());
            setUserAvatar(user.getAvatarThumbUrl());
        }
        // Crashlytics always gets the user id, while name and mobile are only sent when non-empty.
        Crashlytics.setUserIdentifier(user.getUserId());
        if (!TextUtils.isEmpty(user.getFullName())) {
            Crashlytics.setUserName(user.getFullName());
        }
        if (!TextUtils.isEmpty(user.getMobile())) {
            Crashlytics.setString("Mobile Number", user.getMobile());
        }
    }


    public Boolean getDontShowInviteDialog() {
        // Defaults to false when the flag was never stored.
        return storage.getBoolean(DONT_SHOW_INVITE_DIALOG, false);
    }

    public void setDontShowInviteDialog(Boolean show) {
        storage.putBoolean(DONT_SHOW_INVITE_DIALOG, show);
    }

    public int getCampaignVersion() {
        return storage.getInt(KEY_CAMPAIGN_VERSION, 0);
    }

    public void setCampaignVersion(int version) {
        storage.putInt(KEY_CAMPAIGN_VERSION, version);
    }

    public boolean hasValidRole() {
        // Returns true only for roles 1 and 2. For example, the default 0 after clear returns
        // false, and so does 3.
        return getUserRole() == roleTwo || getUserRole() == roleOne;
    }
}
