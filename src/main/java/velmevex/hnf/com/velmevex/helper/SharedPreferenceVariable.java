package velmevex.hnf.com.velmevex.helper;

import android.content.Context;

/**
 * Reads and writes the user's fields in the app's one preferences file.
 */
public class SharedPreferenceVariable {

    private static final String PREFERENCES = "velmevex";

    public static void savePreferences(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when nothing was saved under the key.
     */
    public static String loadSavedPreferences(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }
}
