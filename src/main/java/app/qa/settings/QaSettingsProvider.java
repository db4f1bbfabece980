package app.qa.settings;

import a8.Function0;
import b8.Lambda;

import com.fensatro.visualization.helpers.qa.QaSettingsActivity;

public final class QaSettingsProvider extends Lambda implements Function0 {

    public static final QaSettingsProvider instance = new QaSettingsProvider();

    public QaSettingsProvider() {
        super(0);
    }

    @Override public Object invoke() {
        return QaSettingsActivity.Companion.getQaPrefs();
    }
}
