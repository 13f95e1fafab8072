/*
 * Gives callers BusinessDbBean operations on a BusinessDao chosen by type, converting
 * IConvertModel lists to beans before each write and passing queries straight to the DAO, which
 * returns Realm's live results.
 */
package com.zenvotia.report.db.dbservice;

import androidx.annotation.CheckResult;

import com.zenvotia.report.bean.dbo.BusinessDbBean;
import com.zenvotia.report.db.BaseRealmService;
import com.zenvotia.report.db.convertor.IConvertModel;
import com.zenvotia.report.db.convertor.ListConvertor;
import com.zenvotia.report.db.dbdao.BusinessDao;

import io.realm.Case;
import io.realm.RealmResults;

import java.util.List;

public class BusinessDbService extends BaseRealmService<BusinessDbBean, BusinessDao> {
    public BusinessDbService(int type) {
        super(new BusinessDao(type));
    }

    /**
     * A List of BusinessDbBean resolves to this overload, since it is an Iterable of beans but not
     * a List of IConvertModel.
     */
    public void insertAsyn(Iterable<BusinessDbBean> data) {
        dao.insertAsyn(data);
    }

    public void insertAsyn(List<IConvertModel<BusinessDbBean>> beans) {
        // Conversion returns null only for a null input list, and then nothing is written; an
        // empty list still goes to the DAO.
        List<BusinessDbBean> bean = ListConvertor.convertList(beans);
        if (bean != null) {
            dao.insertAsyn(bean);
        }
    }

    public void deleteAll() {
        dao.delete(BusinessDbBean.class);
    }

    public void insertOrUpdateAsyn(List<IConvertModel<BusinessDbBean>> beans) {
        List<BusinessDbBean> bean = ListConvertor.convertList(beans);
        if (bean != null) {
            dao.insertOrUpdateAsyn(bean);
        }
    }

    public void insertOrUpdate(List<IConvertModel<BusinessDbBean>> beans) {
        List<BusinessDbBean> bean = ListConvertor.convertList(beans);
        if (bean != null) {
            dao.insertOrUpdate(bean);
        }
    }

    public void insert(List<IConvertModel<BusinessDbBean>> beans) {
        List<BusinessDbBean> bean = ListConvertor.convertList(beans);
        if (bean != null) {
            dao.insert(bean);
        }
    }

    /**
     * The DAO's Realm is opened when this service is built, so queries belong on the thread that
     * created the service.
     */
    @CheckResult
    public RealmResults<BusinessDbBean> contains(String field1, String value1) {
        return dao.contains(BusinessDbBean.class, field1, value1);
    }

    @CheckResult
    public RealmResults<BusinessDbBean> contains(String field1, String value1, Case cas) {
        return dao.contains(BusinessDbBean.class, field1, value1, cas);
    }

    /**
     * Matches rows where field1 contains value1 or field2 contains value2, with cas setting case
     * sensitivity, and gives null when the Realm is unavailable.
     */
    public RealmResults<BusinessDbBean> contains(String field1, String value1, String field2, String value2, Case cas) {
        return dao.contains(BusinessDbBean.class, field1, value1, field2, value2, cas);
    }

    public BusinessDbBean queryFirst(String field, String value) {
        return dao.queryFirst(BusinessDbBean.class, field, value);
    }

    @CheckResult
    public RealmResults<BusinessDbBean> queryAll() {
        return dao.queryAll(BusinessDbBean.class);
    }
}
