// Stand-in for Realm (io.realm): the real library runs native code and cannot run on a JVM.
// The rows a query found, in storage order.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes these rows from the Realm; only inside a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.delete(clazz, rows);
        boolean any = !rows.isEmpty();
        rows.clear();
        return any;
    }
}
