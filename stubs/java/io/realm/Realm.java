// Stand-in for Realm (io.realm: its core is native and device-only, so it cannot load on the JVM).
// Called members only. Each configuration name has one in-memory store shared by every Realm
// opened on it: one table (a list) per object class, rows are copies of the inserted objects.
// Writes need a write transaction (one writer per store at a time); cancelTransaction restores
// the tables as they were at beginTransaction. Nothing is written to disk.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
    private static final Map<String, Store> STORES = new HashMap<>();
    // Async transactions run one at a time on a daemon thread
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "realm-async");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Store store;
    private volatile boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    /**
     * Nothing to load off a device.
     */
    public static void init(Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Store store;
        synchronized (STORES) {
            store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new Store();
                STORES.put(configuration.getRealmFileName(), store);
            }
        }
        return new Realm(configuration, store);
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    public void beginTransaction() {
        store.lock.lock();
        if (store.lock.getHoldCount() == 1) {
            store.backup = store.copyTables();
        }
    }

    public void commitTransaction() {
        if (store.lock.isHeldByCurrentThread()) {
            store.lock.unlock();
        }
    }

    public void cancelTransaction() {
        if (store.lock.isHeldByCurrentThread()) {
            if (store.lock.getHoldCount() == 1) {
                store.tables = store.backup;
            }
            store.lock.unlock();
        }
    }

    /**
     * Runs the transaction on a background thread with its own Realm on the same configuration;
     * a failing transaction is cancelled.
     */
    public void executeTransactionAsync(final Transaction transaction) {
        ASYNC.execute(new Runnable() {
            @Override
            public void run() {
                Realm realm = getInstance(configuration);
                try {
                    realm.beginTransaction();
                    transaction.execute(realm);
                    realm.commitTransaction();
                } catch (RuntimeException e) {
                    realm.cancelTransaction();
                } finally {
                    realm.close();
                }
            }
        });
    }

    public void insert(RealmObject object) {
        store.checkWrite();
        store.table(object.getClass()).add(copy(object));
    }

    /**
     * Stand-in models have no primary key, so every object is added as a new row.
     */
    public void insertOrUpdate(RealmObject object) {
        insert(object);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        store.checkWrite();
        store.table(clazz).clear();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    private RealmObject copy(RealmObject object) {
        try {
            Constructor<? extends RealmObject> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            RealmObject row = constructor.newInstance();
            for (Class<?> cls = object.getClass(); cls != RealmObject.class; cls = cls.getSuperclass()) {
                for (Field field : cls.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(row, field.get(object));
                    }
                }
            }
            row.store = store;
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    /**
     * The tables of one configuration. The lock is held by the thread inside a write transaction;
     * reads take it too, so they only see committed rows.
     */
    static class Store {
        final ReentrantLock lock = new ReentrantLock();
        Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        Map<Class<?>, List<RealmObject>> backup;

        List<RealmObject> table(Class<?> clazz) {
            List<RealmObject> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }

        Map<Class<?>, List<RealmObject>> copyTables() {
            Map<Class<?>, List<RealmObject>> copy = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
                copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            return copy;
        }

        void checkWrite() {
            if (!lock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }
    }
}
