/*
 * Stand-in for the Realm database (io.realm, not served: it needs its own build plugin): only the members the map's
 * predictive navigation calls. It keeps the objects it is given in memory for the life of the process, one list per
 * class, shared by every instance; a transaction that throws leaves the lists as they were.
 */
package io.realm;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private boolean inTransaction;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Nothing to set up: the objects are kept in memory. */
    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (STORE) {
            Map<Class<?>, List<RealmObject>> before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : STORE.entrySet()) {
                before.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException e) {
                STORE.clear();
                STORE.putAll(before);
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Objects are created only inside a write transaction");
        }
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            synchronized (STORE) {
                List<RealmObject> objects = STORE.get(clazz);
                if (objects == null) {
                    objects = new ArrayList<>();
                    STORE.put(clazz, objects);
                }
                objects.add(object);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No public no-argument constructor in " + clazz, e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(objectsOf(clazz));
    }

    /** Detached copies in the real database; here the kept objects themselves, in a list of their own. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(object);
        }
        return copies;
    }

    public void close() {
        closed = true;
    }

    static void delete(RealmObject object) {
        synchronized (STORE) {
            List<RealmObject> objects = STORE.get(object.getClass());
            if (objects != null) {
                objects.remove(object);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> List<E> objectsOf(Class<E> clazz) {
        synchronized (STORE) {
            List<RealmObject> objects = STORE.get(clazz);
            return objects == null ? new ArrayList<>() : new ArrayList<>((List<E>) (List<?>) objects);
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }
}
