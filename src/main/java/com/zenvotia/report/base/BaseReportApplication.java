/*
 * Sets up the reporting runtime when the application is created: the default Realm store that
 * caches events, a key-value entry recording the start time, and a timer that flushes cached
 * events every 15 minutes. Activity start and stop callbacks are forwarded to ReportInstance, and
 * the cache is flushed once more when the application is destroyed. Subclasses supply the business
 * line and the app key used for reporting.
 */
package com.zenvotia.report.base;

import android.app.Activity;

import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.utils.DateUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.report.ReportInstance;
import com.zenvotia.report.ReportUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.TimeUnit;

public abstract class BaseReportApplication extends BaseApplication {
    /**
     * Period in minutes, also used as the initial delay, so the first timed flush runs 15 minutes
     * after onCreate rather than at startup.
     */
    private static final int SEND_REPORT_DATA_TIME_PERIOD_M = 15;

    /**
     * Each constant carries a short business-line code that getName returns.
     */
    public enum BIZ {
        BIZ_CHOU("cf"),
        BIZ_HU_ZHU("hz"),
        BIZ_BAO("sdb"),
        BIZ_BAMBOO("bamboo"),
        BIZ_ZD("zd");

        private final String name;

        BIZ(String biz) {
            this.name = biz;
        }

        public String getName() {
            return name;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化Realm
        Realm.init(this);
        // Realm.init must run before this builder; deleteRealmIfMigrationNeeded means a schema
        // change wipes the store, including events still waiting to be sent.
        final RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("myRealm.realm")
                .deleteRealmIfMigrationNeeded()
                .build();
        //设置初始化
        Realm.setDefaultConfiguration(realmConfig);
        //初始化key-value
        SpUtils.getInstance().initSp("cache_config")
                .putData("app_start_time", DateUtils.getNowDateText(DateUtils.Format.YMdHms.getFormatStr()));
        //定时发送缓存的上报数据
        Observable.interval(SEND_REPORT_DATA_TIME_PERIOD_M,
                SEND_REPORT_DATA_TIME_PERIOD_M, TimeUnit.MINUTES)
                .observeOn(Schedulers.single())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        ReportUtils.businessReportCacheSend();
                    }
                });
    }

    @Override
    public void hasActivityStop(Activity activity) {
        super.hasActivityStop(activity);
        ReportInstance.getInstance().activityStop(activity);
    }


    @Override
    public void hasActivityStart() {
        super.hasActivityStart();
        ReportInstance.getInstance().activityStart();
    }

    @Override
    public void onDestroyApplication() {
        super.onDestroyApplication();
        ReportUtils.businessReportCacheSend();
    }

    /**
     * 业务线类型
     */
    public abstract BIZ getBiz();

    /**
     * 上报公共参数 appKey
     */
    public abstract String getReportAppKey();
}
