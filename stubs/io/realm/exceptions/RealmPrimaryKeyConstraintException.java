// Stand-in for Realm's class io.realm.exceptions.RealmPrimaryKeyConstraintException, written for this
// project (not Realm's code): a second object with a primary key value already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RealmException {

    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
