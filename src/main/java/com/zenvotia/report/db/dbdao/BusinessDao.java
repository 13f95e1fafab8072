/*
 * Opens one of two Realm files for BusinessDbBean at schema version 2 and adds a query matching
 * rows where either of two fields contains a value.
 */
package com.zenvotia.report.db.dbdao;

import com.zenvotia.report.bean.dbo.BusinessDbBean;
import com.zenvotia.report.db.BaseRealmObjectDao;

import io.realm.Case;
import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmResults;

public class BusinessDao extends BaseRealmObjectDao<BusinessDbBean> {

    public static final int DB_TYPE = 1;
    public static final int DB_TYPE_TEMP = 2;

    public BusinessDao(int type) {
        // Only DB_TYPE (1) opens the main file, while any other value opens the temp file; the
        // migration equals any other RealmMigration and keeps one fixed hash, so separately built
        // configurations compare alike.
        super(type == DB_TYPE ? "db_realm_report.realm" : "db_realm_report_temp.realm", 2, new RealmMigration() {

            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            }

            @Override
            public int hashCode() {
                return "db_realm_report.realm".hashCode();
            }

            @Override
            public boolean equals(Object obj) {
                return obj instanceof RealmMigration;
            }
        });
    }

    public RealmResults<BusinessDbBean> contains(Class<BusinessDbBean> clazz, String field1, String value1, String field2, String value2, Case cas) {
        if (!isRealmAvailable()) return null;
        return realm.where(clazz).contains(field1, value1, cas).or().contains(field2, value2, cas).findAll();
    }
}
