/*
 * Process-wide entry point for business event reporting. Public report calls are queued onto one
 * worker thread after a fixed delay, where each event becomes a BusinessNo that is passed to
 * ReportBusinessPresenter. Lifecycle, init and login calls go straight to ReportOtherPresenter.
 * Special parameters are registered with the business presenter under element-code ids before the
 * matching event is reported. release() tears down both presenters and clears the singleton, so
 * the next getInstance() builds a new one.
 */
package com.zenvotia.report;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.biz.ReportBusinessPresenter;
import com.zenvotia.report.biz.ReportCommonPresenter;
import com.zenvotia.report.biz.ReportOtherPresenter;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ReportInstance {
    /**
     * volatile so the double-checked locking in getInstance() never hands out a partly constructed
     * instance.
     */
    private static volatile ReportInstance instance;

    private ReportOtherPresenter otherPresenter = new ReportOtherPresenter();

    private ReportBusinessPresenter businessReport = new ReportBusinessPresenter();

    private Executor executor;

    public static ReportInstance getInstance() {
        if (instance == null) {
            synchronized (ReportInstance.class) {
                if (instance == null) {
                    instance = new ReportInstance();
                }
            }
        }
        return instance;
    }

    private ReportInstance() {
        // One thread and an unbounded queue: queued report tasks run one at a time in submission
        // order, and submissions are never rejected for lack of room.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        this.executor = new Executor() {
            @Override
            public void execute(@NonNull Runnable command) {
                executor.execute(command);
            }
        };
    }


    /**
     * After this the presenter fields of this object are null, so later calls on the same
     * reference would find no presenter; getInstance() creates a new object instead.
     */
    public void release() {
        otherPresenter.release();
        businessReport.release();

        otherPresenter = null;
        businessReport = null;
        instance = null;
    }

    public void activityStart() {
        otherPresenter.activityStart();
    }

    public void activityStop(Activity activity) {
        otherPresenter.activityStop(activity);
    }

    @Deprecated
    public void initReport() {
        otherPresenter.initReport();
    }

    @Deprecated
    public void loginReport() {
        otherPresenter.loginReport();
    }

    protected void setSpecialParams(List<String> ids, CustomParams params) {
        businessReport.setSpecialParam(ids, params);
    }

    @Deprecated
    public void businessCustomSpecialReport(@NonNull final BusinessNo.BusinessEventType type,
                                            final String elementCode,
                                            final CustomParams params,
                                            final CustomParams specialParams,
                                            final boolean isImmediately) {
        // Checked despite @NonNull, because that annotation is not enforced at run time; a null
        // type is only logged and nothing is queued.
        if (type == null) {
            LogUtils.infoMemory(ReportCommonPresenter.TAG, "businessCustomSpecialReport中operation不可为空");
            return;
        }
        newThread(new Runnable() {
            @Override
            public void run() {
                String code = elementCode;
                List<String> ids = new ArrayList<>();
                if (businessReport.nonElementCodeEvent(type.getName())
                        || type == BusinessNo.BusinessEventType.HAWKEVE) {
                    // Events without an element code get one built from their parameters
                    code = "";
                    if (!CollectionUtil.isMapEmpty((Map) params)) {
                        code += getMapContent(params);
                    }
                    if (!CollectionUtil.isMapEmpty((Map) specialParams)) {
                        code += getMapContent(specialParams);
                    }

                    // If both maps are empty or hold only filtered keys, a random number string is
                    // used so the id is still non-empty and differs between such events.
                    if (TextUtils.isEmpty(code)) {
                        code += String.valueOf(Math.random());
                    }
                }
                // The special parameters are registered under this code before the event is
                // reported, so they are already stored when the presenter receives the event.
                ids.add(code);
                setSpecialParams(ids, specialParams);
                businessCustomReport(type, code, params, isImmediately);
            }
        });

    }

    /**
     * Flattens the map into "key:value|" pairs, skipping keys rejected by filterParam; for example
     * {page:home, during:30} gives "page:home|". Pair order follows the map's iteration order.
     */
    private String getMapContent(CustomParams params) {
        if (CollectionUtil.isMapEmpty((Map) params)) {
            return "";
        }

        String content = "";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (filterParam(entry.getKey())) {
                continue;
            }
            content += entry.getKey() + ":" + entry.getValue() + "|";
        }
        return content;
    }

    /**
     * Only the exact, case-sensitive key "during" is left out of built element codes.
     */
    private boolean filterParam(String key) {
        return TextUtils.equals(key, "during");
    }

    @Deprecated
    public void businessCustomReport(@NonNull final BusinessNo.BusinessEventType type, final String elementCode, final CustomParams params) {
        newThread(new Runnable() {
            @Override
            public void run() {
                businessCustomReport(type, elementCode, params, false);
            }
        });
    }

    @Deprecated
    public void businessCustomReportImmediately(@NonNull final BusinessNo.BusinessEventType type, final String elementCode, final CustomParams params) {
        newThread(new Runnable() {
            @Override
            public void run() {
                businessCustomReport(type, elementCode, params, true);
            }
        });
    }

    /**
     * Runs the task on the single worker after DEFAULT_DELAY_SEND_TIME_MILLISECOND, using an
     * RxJava scheduler built over the executor.
     */
    private void newThread(final Runnable runnable) {
        Schedulers.from(executor)
                .scheduleDirect(runnable, ReportCommonPresenter.DEFAULT_DELAY_SEND_TIME_MILLISECOND, TimeUnit.MILLISECONDS);
    }


    private void businessCustomReport(@NonNull BusinessNo.BusinessEventType type, final String elementCode, final CustomParams params, boolean immediately) {
        if (type == null) {
            LogUtils.errorMemory(ReportCommonPresenter.TAG, "businessCustomReport 数据为空");
            return;
        }

        // operation is the event type's name; extInfo is set only when params is non-null and
        // holds them as a JSON object.
        final BusinessNo no = new BusinessNo();
        no.operation = type.getName();
        no.elementCode = elementCode;

        if (params != null) {
            no.extInfo = JsonUtils.map2JsonObject(params);
        }
        businessReport.businessReport(no, immediately);
    }

    @Deprecated
    public void businessReportCacheSend() {
        // Passes no event, only the immediate flag, to the presenter, and runs on the caller's
        // thread rather than the queued worker.
        businessReport.businessReport(null, true);
    }


}
