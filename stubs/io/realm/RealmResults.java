// Stand-in for Realm's class io.realm.RealmResults, written for this project (not Realm's code): a
// snapshot list of the stored objects a query found; it stays readable after the Realm is closed.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;

public class RealmResults<E> extends ArrayList<E> {
    private final Class<E> type;

    RealmResults(Class<E> type) {
        this.type = type;
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** A new results list ordered by the field, nulls first when ascending; equal values keep their order. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Field field = Realm.field(type, fieldName);
        Comparator<E> byField = (a, b) -> Realm.compare(Realm.get(field, a), Realm.get(field, b));
        RealmResults<E> sorted = new RealmResults<>(type);
        sorted.addAll(this);
        sorted.sort(sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        return sorted;
    }

    /** Removes every object of these results from the store; only inside a transaction. */
    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        for (E object : this) {
            Realm.delete(object);
        }
        clear();
        return deleted;
    }
}
