/*
 * Base DAO over one Realm instance: each operation first checks that the realm is open and
 * otherwise returns without touching it. Synchronous writes run through execute, which wraps a
 * transaction in begin, commit and cancel-on-exception; the async variants hand the same
 * transaction built by insertTransaction to Realm's executeTransactionAsync.
 */
package com.zenvotia.report.db;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

/**
 * 表的基本操作：写入在事务中进行，出错时回滚；realm 不可用时不做任何操作（查询返回 null）
 */
public abstract class BaseDao<T extends RealmObject> {
    protected Realm realm;

    public BaseDao(Realm realm) {
        this.realm = realm;
    }

    public boolean isRealmAvailable() {
        return realm != null && !realm.isClosed();
    }

    /**
     * Closes the shared realm; afterwards isRealmAvailable is false and the operations shown here
     * become no-ops.
     */
    public void close() {
        if (isRealmAvailable()) {
            realm.close();
        }
    }

    public abstract void delete(T data);

    /**
     * 删除整张表
     */
    public void delete(final Class<T> clazz) {
        execute(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removes all rows of that class's table in one transaction.
                realm.delete(clazz);
            }
        });
    }

    public void insert(Iterable<T> data) {
        execute(insertTransaction(data, false));
    }

    public void insertOrUpdate(Iterable<T> data) {
        execute(insertTransaction(data, true));
    }

    /**
     * 后台线程写入，不阻塞调用方
     */
    public void insertAsyn(Iterable<T> data) {
        if (!isRealmAvailable()) return;
        // Returns at once; the transaction runs on a Realm background thread, so the data iterable
        // is read there after this call.
        realm.executeTransactionAsync(insertTransaction(data, false));
    }

    public void insertOrUpdateAsyn(Iterable<T> data) {
        if (!isRealmAvailable()) return;
        realm.executeTransactionAsync(insertTransaction(data, true));
    }

    public RealmResults<T> contains(Class<T> clazz, String field, String value) {
        if (!isRealmAvailable()) return null;
        return realm.where(clazz).contains(field, value).findAll();
    }

    public RealmResults<T> contains(Class<T> clazz, String field, String value, Case cas) {
        if (!isRealmAvailable()) return null;
        return realm.where(clazz).contains(field, value, cas).findAll();
    }

    public T queryFirst(Class<T> clazz, String field, String value) {
        if (!isRealmAvailable()) return null;
        return realm.where(clazz).equalTo(field, value).findFirst();
    }

    public RealmResults<T> queryAll(Class<T> clazz) {
        if (!isRealmAvailable()) return null;
        return realm.where(clazz).findAll();
    }

    private Realm.Transaction insertTransaction(final Iterable<T> data, final boolean update) {
        return new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (T item : data) {
                    // The flag picks between plain insert and insertOrUpdate for every item, so
                    // one transaction never mixes the two.
                    if (update) {
                        realm.insertOrUpdate(item);
                    } else {
                        realm.insert(item);
                    }
                }
            }
        };
    }

    private void execute(Realm.Transaction transaction) {
        if (!isRealmAvailable()) return;
        try {
            realm.beginTransaction();
            transaction.execute(realm);
            realm.commitTransaction();
        } catch (Exception e) {
            // The exception is not rethrown: the partial write is rolled back and the caller
            // returns normally.
            realm.cancelTransaction();
        }
    }
}
