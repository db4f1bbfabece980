/*
 * A zero-argument function returning the QaPrefs from QaSettingsActivity.Companion; its single
 * shared instance is what QaSettingsHolder passes to lazy.
 */
package app.qa.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.fensatro.visualization.helpers.qa.QaSettingsActivity;

public final class QaSettingsProvider extends Lambda implements Function0 {

    public static final QaSettingsProvider instance = new QaSettingsProvider();

    public QaSettingsProvider() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override public Object invoke() {
        return QaSettingsActivity.Companion.getQaPrefs();
    }
}
