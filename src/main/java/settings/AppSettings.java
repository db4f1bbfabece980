package settings;

import android.content.SharedPreferences;

import com.fensatro.visualization.helpers.VisuApp;

import visu.core.VisuPreferences;

/**
 * The app's settings under the name most callers use: the same store as {@link VisuPreferences}
 * ("visualization.prefs"), whose instance VisuApp keeps in {@code appHelper}.
 */
public final class AppSettings {

    public final SharedPreferences prefs;
    public final SharedPreferences preferences;

    private AppSettings(SharedPreferences prefs) {
        this.prefs = prefs;
        this.preferences = prefs;
    }

    public static AppSettings getInstance() {
        return new AppSettings(VisuApp.appHelper.prefs);
    }

    public static VisuPreferences getPreferences() {
        return VisuApp.appHelper;
    }

    public int getSlideshowSeconds() {
        return VisuApp.appHelper.getSlideshowDuration();
    }

    public void setGratitudeUnlocked(boolean unlocked) {
        VisuApp.appHelper.setGratDiaryUnlocked(unlocked);
    }

    public void saveNotification(String message, String url, String hashTags, String link) {
        VisuApp.appHelper.storePushMessage(message, url, hashTags, link);
    }

    public void setPremium(boolean premium) {
        prefs.edit().putBoolean("premium", premium).apply();
    }
}
