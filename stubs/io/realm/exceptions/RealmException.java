// Stand-in for Realm's class io.realm.exceptions.RealmException, written for this project (not Realm's code).
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String message) {
        super(message);
    }

    public RealmException(String message, Throwable cause) {
        super(message, cause);
    }
}
