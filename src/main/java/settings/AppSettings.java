/*
 * Wraps the single VisuPreferences held by VisuApp. The instance methods forward to
 * VisuPreferences, except setPremium, which writes its key directly into the SharedPreferences.
 */
package settings;

import android.content.SharedPreferences;

import com.fensatro.visualization.helpers.VisuApp;

import visu.core.VisuPreferences;

/**
 * The app's settings under the name most callers use: the same store as {@link VisuPreferences}
 * ("visualization.prefs"), whose instance VisuApp keeps in {@code visuPreferences}.
 */
public final class AppSettings {

    public final SharedPreferences preferences;

    private AppSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Each call returns a new wrapper; only the SharedPreferences inside it is shared.
     */
    public static AppSettings getInstance() {
        return new AppSettings(VisuApp.visuPreferences.prefs);
    }

    public static VisuPreferences getPreferences() {
        return VisuApp.visuPreferences;
    }

    public int getSlideshowSeconds() {
        return VisuApp.visuPreferences.getSlideshowDuration();
    }

    public void setGratitudeUnlocked(boolean unlocked) {
        VisuApp.visuPreferences.setGratDiaryUnlocked(unlocked);
    }

    public void saveNotification(String message, String url, String hashTags, String link) {
        VisuApp.visuPreferences.storePushMessage(message, url, hashTags, link);
    }

    public void setPremium(boolean premium) {
        // apply makes the value visible to readers of the same preferences at once and writes it
        // to disk asynchronously.
        preferences.edit().putBoolean("premium", premium).apply();
    }
}
