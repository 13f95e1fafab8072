/*
 * Opens a Realm database and hands it to BaseDao, with an optional encryption key, a schema
 * version and a migration, and adds deletion of one managed object inside a write transaction.
 */
package com.zenvotia.report.db;

import androidx.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObject;

/**
 * BaseRealmObjectDao 和它的子类封装RealmObject对应的基本的表操作
 */
public class BaseRealmObjectDao<T extends RealmObject> extends BaseDao<T> {
    public BaseRealmObjectDao(Realm realm) {
        super(realm);
    }

    /**
     * 加密库的构造函数
     *
     * @param dbName        数据库名字
     * @param encryptionKey 数据库加密秘钥  byte[64]
     * @param version       数据库版本号
     */
    public BaseRealmObjectDao(@NonNull final String dbName, @NonNull final byte[] encryptionKey, int version, @NonNull RealmMigration migration) {
        // The Realm is opened here, so the instance belongs to the thread that creates the DAO;
        // deleteRealmIfMigrationNeeded lets Realm clear and recreate the file instead of failing
        // when the stored schema does not match.
        super(Realm.getInstance(new RealmConfiguration.Builder()
                .name(dbName)
                .encryptionKey(encryptionKey)
                .schemaVersion(version)
                .deleteRealmIfMigrationNeeded()
                .migration(migration)
                .build()));
    }

    /**
     * 未加密秘钥的 构造函数
     *
     * @param dbName  数据库名字
     * @param version 数据库版本号
     */

    public BaseRealmObjectDao(@NonNull final String dbName, int version, @NonNull RealmMigration migration) {
        super(Realm.getInstance(new RealmConfiguration.Builder()
                .name(dbName)
                .schemaVersion(version)
                .deleteRealmIfMigrationNeeded()
                .migration(migration)
                .build()));
    }


    @Override
    public void delete(T data) {
        if (!isRealmAvailable()) return;
        try {
            realm.beginTransaction();
            data.deleteFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            // Cancelling rolls back the open write so the Realm is not left inside a transaction
            // that would make the next beginTransaction fail.
            realm.cancelTransaction();
        }
    }
}
