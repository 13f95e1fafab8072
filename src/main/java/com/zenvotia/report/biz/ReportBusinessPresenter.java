/*
 * Collects custom report events, applies configured per-element overrides and AB test data, and
 * batches the events through two Realm-backed stores before uploading. businessReport checks and
 * prepares an event, then businessDispose loads the pending store and moves its contents into the
 * second store. It uploads when asked to or when ten or more events are gathered; otherwise it
 * writes everything back to the pending store. After a send result or a deferral, the second store
 * is emptied and both services are released. A network change triggers businessReport(null, true)
 * to flush what is cached.
 */
package com.zenvotia.report.biz;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.CopyBeanUtil;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.report.base.BaseReportApplication;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.dbo.BusinessDbBean;
import com.zenvotia.report.bean.no.AbTestItem;
import com.zenvotia.report.bean.no.BaseNo;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.bean.no.BusinessNo.BusinessEventType;
import com.zenvotia.report.common.ReportRetro;
import com.zenvotia.report.common.ReportRxCallBack;
import com.zenvotia.report.db.convertor.IConvertModel;
import com.zenvotia.report.db.convertor.ListConvertor;
import com.zenvotia.report.db.dbservice.BusinessDbService;

import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ReportBusinessPresenter extends ReportCommonPresenter {
    private static final int BUSINESS_DATA_MAX_CACHE_TIME_DAY = 7;
    //10条数据上传一次 分批上传
    private static final int BUSINESS_REPORT_COUNT = 10;

    /**
     * Set when businessReport catches an exception. The next call that finds the pending store
     * empty then also reloads the second store and resets this flag.
     */
    private volatile boolean exceptionInterrupt;

    /**
     * AB test items gathered from testCode overrides; cleared on each page_enter and attached by
     * reference to every prepared event.
     */
    protected volatile List<AbTestItem> abTestItems;

    /**
     * When the application is not a BaseReportApplication, isInitialized stays false and
     * abTestItems stays null, and every businessReport call just logs and returns.
     */
    public ReportBusinessPresenter() {
        if (!(BaseApplication.getInstance() instanceof BaseReportApplication)) {
            LogUtils.errorMemory(TAG, "如需使用统计功能,请继承于ReportApplication");
            return;
        }
        abTestItems = new ArrayList<>();
        isInitialized = true;
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * 自定义事件上报
     *
     * @param businessNo 内容
     * @param sendNow    当前数据是否马上上传
     */
    public void businessReport(@Nullable BusinessNo businessNo, boolean sendNow) {
        if (!isInitialized) {
            LogUtils.errorMemory(TAG, "如需使用统计功能,请继承于ReportApplication");
            return;
        }
        //不允许上报内容为Null
        if (businessNo == null && !sendNow) {
            LogUtils.errorMemory(TAG, "自定义事件上报 content不允许为null");
            return;
        }
        if (!Utils.isAppMainProcess()) {
            LogUtils.errorMemory(TAG, "主进程才允许自定义事件上报");
            return;
        }
        //清除页面级测试属性
        if (businessNo != null && TextUtils.equals(businessNo.operation, BusinessEventType.PAGE_ENTER.getName())) {
            // Clearing happens before prepareNo and the overrides run, so testCode overrides on a
            // page-enter event start a fresh list for the new page.
            abTestItems.clear();
        }
        try {
            // When prepareNo returns null, the overrides are skipped and null is passed to
            // businessDispose, which then only flushes stored events.
            BusinessNo mBusinessNo = (BusinessNo) prepareNo(businessNo);
            if (mBusinessNo != null) {
                //修改特殊字段
                if (!CollectionUtil.isMapEmpty(specialParams)) {
                    // specialParams maps lists of element codes to parameter overrides. An entry
                    // applies when the event's elementCode equals any code in its list, and
                    // entries with empty maps or empty lists are skipped.
                    Iterator<Map.Entry<List<String>, CustomParams>> entrySet = specialParams.entrySet().iterator();
                    while (entrySet.hasNext()) {
                        Map.Entry<List<String>, CustomParams> entry = entrySet.next();
                        CustomParams params = entry.getValue();
                        if (CollectionUtil.isMapEmpty(params)) {
                            continue;
                        }
                        List<String> elementCodes = entry.getKey();
                        if (CollectionUtil.isCollectionEmpty(elementCodes)) {
                            continue;
                        }
                        for (String elementKey : elementCodes) {
                            //当前控件满足条件
                            if (TextUtils.equals(mBusinessNo.elementCode, elementKey)) {
                                for (Map.Entry<String, String> cusEntry : params.entrySet()) {
                                    // getFields returns the public fields of BusinessNo, including
                                    // those inherited from BaseNo, and they are matched to the
                                    // override key ignoring case; only the first matching field is
                                    // handled before the break.
                                    for (Field field : BusinessNo.class.getFields()) {
                                        if (TextUtils.equals(cusEntry.getKey().toLowerCase(), field.getName().toLowerCase())) {
                                            String origin = null;
                                            //同步关联字段
                                            syncFieldValue(mBusinessNo, cusEntry);
                                            Object value = field.get(mBusinessNo);
                                            if (value != null) {
                                                origin = String.valueOf(value);
                                            }
                                            //已有值且与新值不同时才写入
                                            if (origin != null && !TextUtils.equals(cusEntry.getValue(), origin)) {
                                                // A field is overwritten only when it already holds
                                                // a non-null value that differs as a string; a null
                                                // field keeps null. Example: overriding pageName
                                                // with "detail" on an event whose pageName is "home"
                                                // sets toPath to "detail" through the sync, then
                                                // pageName to "detail".
                                                CopyBeanUtil.invokeSet(cusEntry.getValue(), mBusinessNo, field);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs after the overrides, so an elementCode set by an override on page enter or
                // leave is still stripped, and testCode always ends up as the shared list.
                disposeParam(mBusinessNo);
            }
            //少量上报
            businessDispose(mBusinessNo, sendNow);
        } catch (Exception e) {
            // Marks the second store for recovery on the next flush that finds the pending store
            // empty.
            exceptionInterrupt = true;
            e.printStackTrace();
        }
    }

    /**
     * 同步toPath与pageName属性
     */
    private void syncFieldValue(BusinessNo businessNo, Map.Entry<String, String> cusEntry) {
        // Keeps toPath and pageName equal when either is overridden. A testCode override is parsed
        // as one AbTestItem JSON object and appended to abTestItems; a null parse result adds
        // nothing.
        try {
            if (TextUtils.equals(cusEntry.getKey().toLowerCase(), "toPath".toLowerCase())) {
                CopyBeanUtil.invokeSet(cusEntry.getValue(), businessNo, BusinessNo.class.getField("pageName"));
            }
            if (TextUtils.equals(cusEntry.getKey().toLowerCase(), "pageName".toLowerCase())) {
                CopyBeanUtil.invokeSet(cusEntry.getValue(), businessNo, BusinessNo.class.getField("toPath"));
            }
            if (TextUtils.equals(cusEntry.getKey().toLowerCase(), "testCode".toLowerCase())) {
                AbTestItem testItem = JsonUtils.fromJson(cusEntry.getValue(), AbTestItem.class);
                if (testItem != null) {
                    abTestItems.add(testItem);
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报或添加离线数据集
     *
     * @param businessNo 数据
     * @param sendNow    当前数据是否马上上传
     */
    private void businessDispose(@Nullable BusinessNo businessNo, boolean sendNow) throws Exception {
        // Store 1 holds events waiting for a batch; store 2 holds the batch while it is decided or
        // sent. Both services are created on each call and released at the end.
        final BusinessDbService businessDbService = new BusinessDbService(1);
        final BusinessDbService businessFailedDbService = new BusinessDbService(2);
        List<BusinessNo> noList;
        // The lock is on ReportOtherPresenter.class, so this query-and-move runs for one caller at
        // a time and also excludes any code locking that same class object.
        synchronized (ReportOtherPresenter.class) {
            //先将本地日志查询出来
            noList = businessQuery(businessDbService);
            if (CollectionUtil.isCollectionEmpty(noList)) {
                //查询失败的数据集
                if (SpUtils.getInstance().initSp(null).getBooleanData("occur_crash", false) || exceptionInterrupt) {
                    //防止统计过程中发生异常上 增强稳定性
                    SpUtils.getInstance().initSp(null).putData("occur_crash", false);
                    exceptionInterrupt = false;
                    List<BusinessNo> failedList = businessQuery(businessFailedDbService);
                    if (!CollectionUtil.isCollectionEmpty(failedList)) {
                        noList.addAll(failedList);
                    }
                }
            } else {
                //两数据库切换
                saveAndDataConvert(false, businessDbService, businessFailedDbService, noList);
                // The pending events were just copied into store 2 (failed=false targets the
                // second service), so store 1 is emptied. A later call that finds store 1 empty
                // reloads store 2 only when occur_crash or exceptionInterrupt is set.
                businessDbService.deleteAll();
            }
        }
        if (noList == null) {
            noList = new ArrayList<>();
        }
        //过滤无效数据
        if (!filterBaseNo(noList)) {
            // After stale and zero-time events are dropped, nothing remains, so both stores are
            // cleared. A new event still goes on to be added below, while a pure flush stops here.
            businessDbService.deleteAll();
            businessFailedDbService.deleteAll();
            if (businessNo == null) {
                releaseDb(businessDbService, businessFailedDbService);
                return;
            }
        }
        if (businessNo != null) {
            noList.add(businessNo);
        }
        //要求马上上传 或本地数据达到十条时上传
        if (sendNow || noList.size() >= BUSINESS_REPORT_COUNT) {
            // Reached when sendNow is true or the list holds at least 10 events, for example 9
            // stored plus the new one. Each event passes through the parent's fillDeviceInfo
            // before upload.
            List<BaseNo> origin = new ArrayList<>();
            for (BusinessNo mBusinessNo : noList) {
                BaseNo temp = fillDeviceInfo(mBusinessNo);
                origin.add(temp);
            }
            if (CollectionUtil.isCollectionEmpty(origin)) {
                return;
            }
            final List<BusinessNo> finalNoList = noList;
            new RxTask.Builder<>()
                    .setObservable(ReportRetro.getReportService().report(origin))
                    .setUseSameThread()
                    .setRxBaseCallBack(new ReportRxCallBack<Integer>() {
                        @Override
                        public void onResponse(Integer response) {
                            // Only a response of exactly 1 counts as success; null or any other
                            // value writes the whole batch back to store 1 for a later attempt.
                            if (response == null || response != 1) {
                                saveAndDataConvert(true, businessDbService, businessFailedDbService, finalNoList);
                            }
                            //无论是否上传成功 直接清空本地数据库
                            businessFailedDbService.deleteAll();
                            releaseDb(businessDbService, businessFailedDbService);
                        }

                        @Override
                        public boolean onErrorConnect(Throwable throwable) {
                            failedDispose(businessDbService, businessFailedDbService, finalNoList);
                            return true;
                        }

                        @Override
                        public boolean onErrorNetwork() {
                            failedDispose(businessDbService, businessFailedDbService, finalNoList);
                            return true;
                        }
                    }).create().excute();
        } else {
            //数据不足 暂存本地
            failedDispose(businessDbService, businessFailedDbService, noList);
        }
    }

    /**
     * Writes a batch back to store 1 (failed=true targets the first service), empties store 2 and
     * releases both services. Used for deferred batches and for connection or network errors.
     */
    private void failedDispose(BusinessDbService businessDbService,
                               BusinessDbService businessFailedDbService, List<BusinessNo> finalNoList) {
        saveAndDataConvert(true, businessDbService, businessFailedDbService, finalNoList);
        businessFailedDbService.deleteAll();
        releaseDb(businessDbService, businessFailedDbService);
    }

    /**
     * 释放数据库
     *
     * @param services 数据库
     */
    private void releaseDb(BusinessDbService... services) {
        if (services == null) {
            return;
        }
        for (BusinessDbService service : services) {
            if (service != null && service.isServiceAvailable()) {
                service.releaseService();
            }
        }
    }

    /**
     * 参数处理 去除不必要字段
     *
     * @param mBusinessNo 内容
     */
    private void disposeParam(BusinessNo mBusinessNo) {
        if (nonElementCodeEvent(mBusinessNo.operation)) {
            //自定义事件剥离 elementCode
            mBusinessNo.elementCode = null;
        }
        // Assigns the shared list object itself, not a copy.
        mBusinessNo.testCode = abTestItems;
    }

    public boolean nonElementCodeEvent(String behavior) {
        BusinessEventType[] events = new BusinessEventType[]{
                BusinessEventType.PAGE_ENTER, BusinessEventType.PAGE_LEAVE
        };
        for (BusinessEventType event : events) {
            if (TextUtils.equals(behavior, event.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 过滤无效数据
     *
     * @param businessNos 原始数据
     */
    private boolean filterBaseNo(List<BusinessNo> businessNos) {
        //数据为空
        if (CollectionUtil.isCollectionEmpty(businessNos)) {
            return false;
        }
        Iterator<BusinessNo> iterator = businessNos.iterator();
        while (iterator.hasNext()) {
            BusinessNo businessNo = iterator.next();
            // Keeps an event when opTime is non-zero and its epoch day is at most 7 days before
            // today's. For example, with today at day 19000, an event from day 18993 is kept and
            // one from day 18992 is removed. Days are whole UTC day counts, not exact 24-hour
            // spans.
            if (businessNo.opTime != 0 && ((TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
                    - TimeUnit.MILLISECONDS.toDays(businessNo.opTime)) <= BUSINESS_DATA_MAX_CACHE_TIME_DAY)) {
                //判断数据是否过期 true：未过期
                continue;
            }
            iterator.remove();
        }
        // Filters the list in place and returns false when it was empty or every entry was
        // removed.
        return !CollectionUtil.isCollectionEmpty(businessNos);
    }

    /**
     * 数据转换 并存储
     *
     * @param failed          失败日志
     * @param businessDbBeans 数据转换
     */
    private void saveAndDataConvert(boolean failed, BusinessDbService noDbService, BusinessDbService noFailedDbService, List<BusinessNo> businessDbBeans) {
        List<IConvertModel<BusinessDbBean>> businessNos = new ArrayList<>();
        if (CollectionUtil.isCollectionEmpty(businessDbBeans)) {
            return;
        }
        // Null entries are removed from the caller's list in place before the rest is inserted.
        for (Iterator<BusinessNo> iterator = businessDbBeans.iterator(); iterator.hasNext(); ) {
            BusinessNo it = iterator.next();
            if (it == null) {
                iterator.remove();
            }
        }
        businessNos.addAll(businessDbBeans);
        //失败数据存入主库 其余存入失败库
        businessInsert(false, failed ? noDbService : noFailedDbService, businessNos);
    }

    /**
     * 自定义数据库插入(可异步)
     *
     * @param asyn       是否异步插入
     * @param collection 数据集
     */
    private void businessInsert(boolean asyn, BusinessDbService businessDbService, List<IConvertModel<BusinessDbBean>> collection) {
        // Called here only with asyn false, so each insert finishes before the caller deletes or
        // releases stores.
        if (asyn) {
            businessDbService.insertAsyn(collection);
        } else {
            businessDbService.insert(collection);
        }
    }

    /**
     * 查询全部数据
     *
     * @return 数据集
     */
    private List<BusinessNo> businessQuery(BusinessDbService businessDbService) {
        // Returns an empty ArrayList for a null service, an empty store, or any query or
        // conversion error, so callers can still addAll to the result.
        if (businessDbService == null) {
            return new ArrayList<>();
        }
        try {
            RealmResults<BusinessDbBean> dbResults = businessDbService.queryAll();
            if (!CollectionUtil.isCollectionEmpty(dbResults)) {
                // The Realm results are copied into a list of IConvertModel<BusinessNo> so
                // ListConvertor can turn each stored bean back into a BusinessNo.
                List<IConvertModel<BusinessNo>> xJsons = new ArrayList<>(dbResults);
                return ListConvertor.convertList(xJsons);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    protected void onNetworkChanged(boolean isNetworkChanged) {
        // Only a change flagged true triggers a flush; when nothing is stored, businessDispose
        // clears and releases the stores and returns.
        if (isNetworkChanged) {
            //发送本地缓存数据 没有数据忽略
            businessReport(null, true);
        }
    }
}
