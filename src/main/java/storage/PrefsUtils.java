/*
 * Saves one boolean to the given preferences with apply, which writes to disk asynchronously.
 */
package storage;

import android.content.SharedPreferences;

public final class PrefsUtils {

    private PrefsUtils() {
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
