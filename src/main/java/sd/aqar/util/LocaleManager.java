/*
 * Stores the app's chosen language in preferences and applies it to the resources' configuration.
 * A saved value under app_lang decides between Arabic and English; without one, the device locale
 * is used. applyLocale flips the choice, saves it and reapplies it, while applyConfiguration alone
 * reapplies the saved choice.
 */
package sd.aqar.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleManager {
    /**
     * Saved values are the enum names from toString, which readLanguage compares against exactly.
     */
    public static final String englishCode = Language.ENGLISH.toString();
    public static final String arabicCode = Language.ARABIC.toString();

    private Context context;

    public LocaleManager(Context context) {
        this.context = context;
    }

    // switches between Arabic and English and applies the result
    public void applyLocale() {
        String language = isArabic() ? Language.ENGLISH.toString() : Language.ARABIC.toString();
        saveLanguage(language);
        applyConfiguration();
    }

    public boolean isArabic() {
        Language language = loadLanguage();
        if (language == null) {
            return detectLanguage(context) == Language.ARABIC;
        }
        return loadLanguage() == Language.ARABIC;
    }

    public String getLanguageCode() {
        return isArabic() ? "ar" : "en";
    }

    private Language detectLanguage(Context context) {
        String lang = context.getResources().getConfiguration().locale.getLanguage();
        // Any language code containing "ar" counts as Arabic, so "ar" gives ARABIC and "en" gives
        // ENGLISH.
        if (lang.contains("ar")) {
            return Language.ARABIC;
        }
        return Language.ENGLISH;
    }

    public void saveLanguage(String language) {
        new PreferenceStore(context).putString("app_lang", language);
    }

    private Language loadLanguage() {
        return readLanguage("app_lang");
    }

    // unknown or missing values return null
    private Language readLanguage(String preferenceKey) {
        String lng = new PreferenceStore(context).getStringWithDefault(preferenceKey, "");

        if (lng.equals(arabicCode)) {
            return Language.ARABIC;
        } else if (lng.equals(englishCode)) {
            return Language.ENGLISH;
        }

        return null;
    }

    public void applyConfiguration() {
        Language l = loadLanguage();
        // Without a saved choice the current configuration is left untouched, even when the device
        // locale is Arabic.
        if (l == null) {
            return;
        }

        Locale locale = toLocale(l);
        // Setting the JVM default as well means code that uses the default locale follows the same
        // language as the resources.
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        context.getApplicationContext().getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    private Locale toLocale(Language language) {
        Locale locale = new Locale("en", "US");
        // Only ARABIC maps to ar_SA; every other value keeps the en_US default.
        switch (language) {
            case ARABIC:
                locale = new Locale("ar", "SA");
                break;
        }

        return locale;
    }

    public enum Language {
        ARABIC,
        ENGLISH,
    }
}
