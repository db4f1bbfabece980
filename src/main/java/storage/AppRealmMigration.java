package storage;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/** Schema migrations up to version 6: the stored schema has nothing to convert. */
public final class AppRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
