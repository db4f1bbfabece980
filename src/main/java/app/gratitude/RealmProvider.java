/*
 * Stateless initializer passed to LazyKt.lazy in GratitudeDiaryViewModel; each invoke opens the
 * default Realm, which must already be configured, and the caller owns closing it.
 */
package app.gratitude;

import io.realm.Realm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RealmProvider extends Lambda<Realm> implements Function0<Realm> {
    public static final RealmProvider INSTANCE = new RealmProvider();

    public RealmProvider() {
        super(0);
    }

    @Override
    public Realm invoke() {
        return Realm.getDefaultInstance();
    }
}
