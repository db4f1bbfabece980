/*
 * On click, removes all entries from the preferences held by AppSettings. One shared instance
 * serves every view it is attached to.
 */
package app.qa.settings;

import android.view.View;

import settings.AppSettings;

public final class ClearPrefsClickListener implements View.OnClickListener {

    public static final ClearPrefsClickListener instance = new ClearPrefsClickListener();

    @Override
    public final void onClick(View it) {
        AppSettings.getInstance().preferences.edit().clear().apply();
    }
}
