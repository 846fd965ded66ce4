// Stand-in for Realm (io.realm): the real library runs native code and cannot run on a JVM.
// An in-memory database: one store per RealmConfiguration, shared by every Realm opened with it
// (so a second Realm sees what the first saved). Rows are copies of the objects handed
// in; queries read model fields by name; a write transaction that throws is rolled back.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    static final class Store {
        final ReentrantLock writeLock = new ReentrantLock();
        Map<Class<?>, List<Object>> tables = new HashMap<>();
    }

    private static RealmConfiguration defaultConfiguration;

    private final Store store;
    private boolean inTransaction;

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * Unlike Realm, whose init also installs a default configuration, this stub only checks the
     * context, so getDefaultInstance still throws until setDefaultConfiguration is called.
     */
    public static synchronized void init(Context context) {
        if (context == null)
            throw new IllegalArgumentException("Non-null context required.");
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null)
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    /**
     * Each call builds a new Realm over the shared store, unlike Realm, which hands back one
     * cached instance per thread.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null)
            throw new IllegalStateException("Call `Realm.setDefaultConfiguration(RealmConfiguration)` before calling this method.");
        return new Realm(defaultConfiguration.store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Runs the transaction under the store's write lock; if it throws, nothing it wrote stays. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null)
            throw new IllegalArgumentException("Transaction should not be null");
        if (inTransaction)
            throw new IllegalStateException("The Realm is already in a write transaction");
        store.writeLock.lock();
        Map<Class<?>, List<Object>> before;
        synchronized (store) {
            before = copyTables(store.tables);
        }
        inTransaction = true;
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            synchronized (store) {
                store.tables = before;
            }
            throw e;
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    /** Stores a copy of the object, replacing the row with the same @PrimaryKey value. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null)
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        Field key = primaryKey(object.getClass());
        if (key == null)
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        // Unlike Realm, whose returned object is managed and can be changed only inside a write
        // transaction, the copy returned here is the stored row itself, a plain object that any
        // setter changes at once.
        E copy = copyOf(object);
        Object id = readField(copy, key);
        synchronized (store) {
            List<Object> table = table(object.getClass());
            for (int i = 0; i < table.size(); i++) {
                // A null key never matches here, so each save of a null-keyed object adds a row,
                // where Realm would update the one row with a null key.
                if (id != null && id.equals(readField(table.get(i), key))) {
                    table.set(i, copy);
                    return copy;
                }
            }
            table.add(copy);
        }
        return copy;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects)
            stored.add(copyToRealmOrUpdate(object));
        return stored;
    }

    /** Adds a copy of each object as a new row. */
    public void insert(Collection<? extends RealmModel> objects) {
        // Unlike Realm, which rejects a row whose primary key is already stored, this stub appends
        // every copy, so rows with the same key can coexist.
        checkInTransaction();
        for (RealmModel object : objects) {
            RealmModel copy = copyOf(object);
            synchronized (store) {
                table(object.getClass()).add(copy);
            }
        }
    }

    <E> List<E> rows(Class<E> clazz) {
        synchronized (store) {
            List<E> rows = new ArrayList<>();
            List<Object> table = store.tables.get(clazz);
            if (table != null) {
                for (Object row : table)
                    rows.add(clazz.cast(row));
            }
            return rows;
        }
    }

    /** Deletes every row of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        synchronized (store) {
            store.tables.remove(clazz);
        }
    }

    void delete(Class<?> clazz, List<?> rows) {
        checkInTransaction();
        synchronized (store) {
            List<Object> table = store.tables.get(clazz);
            if (table == null)
                return;
            for (Object row : rows) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == row) {
                        table.remove(i);
                        break;
                    }
                }
            }
        }
    }

    private void checkInTransaction() {
        if (!inTransaction)
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    private List<Object> table(Class<?> clazz) {
        List<Object> table = store.tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            store.tables.put(clazz, table);
        }
        return table;
    }

    private static Map<Class<?>, List<Object>> copyTables(Map<Class<?>, List<Object>> tables) {
        Map<Class<?>, List<Object>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet())
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static <E> E copyOf(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()))
                        continue;
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass() + " into Realm", e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class))
                    return field;
            }
        }
        return null;
    }

    static Object readField(Object row, String fieldName) {
        for (Class<?> c = row.getClass(); c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                return readField(row, c.getDeclaredField(fieldName));
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + row.getClass());
    }

    private static Object readField(Object row, Field field) {
        try {
            field.setAccessible(true);
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
