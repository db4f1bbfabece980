// Stand-in for Realm's class io.realm.RealmObject, written for this project (not Realm's code):
// base class of the stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Removes this object from the store; only inside a transaction. */
    public final void deleteFromRealm() {
        Realm.delete(this);
    }
}
