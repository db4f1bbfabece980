// Stand-in for Realm's interface io.realm.RealmMigration, written for this project (not Realm's code).
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
