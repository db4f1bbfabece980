// Stand-in for Realm's class io.realm.DynamicRealm, written for this project (not Realm's code):
// the handle a RealmMigration receives; the stand-in's store has no schema to change.
package io.realm;

public class DynamicRealm {

    DynamicRealm() {
    }
}
