/*
 * Holds one dao for a Realm-backed service; the service counts as available only while a dao is
 * set and its realm is available, and releaseService closes that dao.
 */
package com.zenvotia.report.db;

import io.realm.RealmObject;

/**
 * 数据库服务基类，持有一个 dao；用完调用 releaseService 关闭 realm
 */
public class BaseRealmService<T extends RealmObject, D extends BaseDao<T>> {
    protected D dao;

    public BaseRealmService(D dao) {
        this.dao = dao;
    }

    public boolean isServiceAvailable() {
        return dao != null && dao.isRealmAvailable();
    }

    public void releaseService() {
        if (dao != null) {
            dao.close();
        }
    }
}
