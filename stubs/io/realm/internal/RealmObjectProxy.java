// Stand-in for Realm's interface io.realm.internal.RealmObjectProxy, written for this project (not
// Realm's code). The stand-in makes no proxies, so no model is ever one.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
