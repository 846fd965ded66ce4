/*
 * Thin wrapper over the app's default SharedPreferences. Each read and write looks up the default
 * preferences for the stored context, so separate instances see the same data. Writes use commit,
 * which saves synchronously before returning.
 */
package sd.aqar.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
    private Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public String getString(String key) {
        // Missing keys read as an empty string.
        String ret = getPreferences().getString(key, "");
        return ret;
    }

    public String getStringWithDefault(String key, String str) {
        // The caller chooses the value returned when the key is absent; LocaleManager passes an
        // empty string.
        String ret = getPreferences().getString(key, str);
        return ret;
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        Boolean ret = getPreferences().getBoolean(key, defaultValue);
        return ret;
    }

    public int getInt(String key, int defaultVal) {
        int ret = getPreferences().getInt(key, defaultVal);
        return ret;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        editor.commit();
    }

    public void putInt(String key, int val) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, val);
        editor.commit();
    }

    public void putBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, val);
        editor.commit();
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void remove(String key) {
        // Removing a key that is not present leaves the preferences unchanged.
        getEditor().remove(key).commit();
    }
}
