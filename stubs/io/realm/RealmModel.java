// Stand-in for Realm's interface io.realm.RealmModel, written for this project (not Realm's code):
// marks the classes the store keeps.
package io.realm;

public interface RealmModel {
}
