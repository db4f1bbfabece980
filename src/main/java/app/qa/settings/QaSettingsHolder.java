package app.qa.settings;

import s7.Lazy;
import s7.LazyKt;

public final class QaSettingsHolder {

    public static final Lazy settingsLazy = LazyKt.lazy(QaSettingsProvider.instance);
}
