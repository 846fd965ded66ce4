// Stand-in for Realm (io.realm): the real library runs native code and cannot run on a JVM.
// Filters the rows of one model class by field values (fields are read by name).
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private interface Condition {
        boolean matches(Object row);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> in(final String fieldName, Integer[] values) {
        final List<Integer> list = Arrays.asList(values);
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object row) {
                return list.contains(Realm.readField(row, fieldName));
            }
        });
        return this;
    }

    /**
     * Field names are checked only when a row is matched, so a wrong name passes silently on an
     * empty table, unlike Realm, which throws when the condition is added.
     */
    private RealmQuery<E> equal(final String fieldName, final Object value) {
        conditions.add(new Condition() {
            @Override
            public boolean matches(Object row) {
                return Objects.equals(Realm.readField(row, fieldName), value);
            }
        });
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E row : realm.rows(clazz)) {
            if (matchesAll(row))
                found.add(row);
        }
        return new RealmResults<>(realm, clazz, found);
    }

    /** The first matching row, or null when none matches. */
    public E findFirst() {
        for (E row : realm.rows(clazz)) {
            if (matchesAll(row))
                return row;
        }
        return null;
    }

    private boolean matchesAll(Object row) {
        for (Condition condition : conditions) {
            if (!condition.matches(row))
                return false;
        }
        return true;
    }
}
