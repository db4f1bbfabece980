/*
 * Reads and writes settings in two stores: the private visualization.prefs file held in prefs,
 * which covers slideshow options and the unlock flag, and the AppSettings singleton's preferences,
 * which hold the four push message fields. Each getter supplies its own default when a key was
 * never written.
 */
package visu.core;

import android.content.Context;
import android.content.SharedPreferences;

import settings.AppSettings;
import storage.PrefsUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VisuPreferences {

    public final SharedPreferences prefs;

    public VisuPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("visualization.prefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(PREFS_FILENAME, 0)");
        this.prefs = sharedPreferences;
    }

    public final int getSlideshowDuration() {
        // Falls back to 5 when the key was never stored.
        return prefs.getInt("slideshowDuration", 5);
    }

    public final boolean isSlideshowRandom() {
        // Random order is off until a value is stored.
        return prefs.getBoolean("slideshowRandom", false);
    }

    public final boolean hasPushMessage() {
        // Only the message key decides whether a push message counts as present; the other three
        // fields are not consulted.
        return AppSettings.getInstance().preferences.getString("push.json.message", null) != null;
    }

    public final void storePushMessage(final String message,
                                                                  final String picUrl,
                                                                  final String hashTags,
                                                                  final String link) {
        // Only message is null-checked; putString with null removes the key, so a null picUrl,
        // hashTags or link clears an earlier value.
        Intrinsics.checkNotNullParameter(message, "message");
        // Each field has its own edit and apply, so the four writes are queued one by one rather
        // than stored as one change.
        AppSettings.getInstance().preferences.edit().putString("push.json.message", message).apply();
        AppSettings.getInstance().preferences.edit().putString("push.json.bigpic.url", picUrl).apply();
        AppSettings.getInstance().preferences.edit().putString("push.json.hash.tags", hashTags).apply();
        AppSettings.getInstance().preferences.edit().putString("push.json.hash.link", link).apply();
    }

    public final void setGratDiaryUnlocked(final boolean unlocked) {
        // isGratDiaryUnlocked reads this key from prefs and returns false until a value has been
        // stored.
        PrefsUtils.putBoolean(prefs, "gratdiarykuplen", unlocked);
    }

    public final boolean isGratDiaryUnlocked() {
        return prefs.getBoolean("gratdiarykuplen", false);
    }
}
