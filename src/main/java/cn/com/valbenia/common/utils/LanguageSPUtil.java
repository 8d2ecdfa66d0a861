package cn.com.valbenia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the user picked, kept as its index (0 Chinese, 1 English, 2 Thai, 3 French,
 * 4 Japanese, 5 Italian, 6 Indonesian, 7 Vietnamese); -1 until one is picked.
 */
public class LanguageSPUtil {

    private static final String FILE_NAME = "language_setting";
    private static final String KEY_LANGUAGE = "select_language";

    private static LanguageSPUtil instance;
    private final SharedPreferences preferences;

    private LanguageSPUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized LanguageSPUtil getInstance(Context context) {
        if (instance == null) {
            instance = new LanguageSPUtil(context);
        }
        return instance;
    }

    public void saveLanguage(int select) {
        preferences.edit().putInt(KEY_LANGUAGE, select).apply();
    }

    public int getSelectLanguage() {
        return preferences.getInt(KEY_LANGUAGE, -1);
    }

    /** The device's own language, whatever the app shows. */
    public Locale getSystemCurrentLocal() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
