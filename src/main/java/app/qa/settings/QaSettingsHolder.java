/*
 * Obtains the QaPrefs lazily on first access, through QaSettingsProvider.
 */
package app.qa.settings;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class QaSettingsHolder {

    public static final Lazy settingsLazy = LazyKt.lazy(QaSettingsProvider.instance);
}
