// Stand-in for Realm's enum io.realm.Sort, written for this project (not Realm's code).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
