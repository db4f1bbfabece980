// Stand-in for Realm's class io.realm.RealmQuery, written for this project (not Realm's code): filters
// and orders the stored objects of one class by their fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Class<E> type;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Class<E> type) {
        this.type = type;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // A value of another type than the field's just matches nothing in this stub, unlike
        // Realm, which throws IllegalArgumentException on such a type mismatch.
        return where(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> Realm.same(v, value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return where(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return where(fieldName, v -> v instanceof String ? !((String) v).isEmpty() : v instanceof byte[] && ((byte[]) v).length > 0);
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field field = Realm.field(type, fieldName);
        conditions.add(object -> test.test(Realm.get(field, object)));
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Realm.field(type, fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    /** The largest value of a numeric field among the matches, or null when there is none. */
    public Number max(String fieldName) {
        Field field = Realm.field(type, fieldName);
        Number max = null;
        for (E object : findAll()) {
            Object value = Realm.get(field, object);
            if (value != null && (max == null || Realm.compare(value, max) > 0)) {
                max = (Number) value;
            }
        }
        return max;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(type);
        Realm.LOCK.lock();
        try {
            for (Object object : Realm.stored(type)) {
                if (conditions.stream().allMatch(condition -> condition.test(object))) {
                    results.add(type.cast(object));
                }
            }
        } finally {
            Realm.LOCK.unlock();
        }
        return sortField == null ? results : results.sort(sortField, sortOrder);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
