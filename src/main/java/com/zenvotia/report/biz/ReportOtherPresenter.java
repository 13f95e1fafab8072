/*
 * Reporting provider, registered with ARouter at "/report/provider/main", that sends two events
 * through ReportRetro. An "appStart" record is sent until the server answers 1, and a "login"
 * record is sent 1 s after loginReport is called. Both build their record with fillDeviceInfo and
 * then prepareNo before setting the operation. A network reconnection triggers a new appStart
 * attempt and resends login while its state is still the send state. Construction enables
 * reporting only when the application is a BaseReportApplication; otherwise initReport and
 * loginReport log an error and return.
 */
package com.zenvotia.report.biz;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.base.BaseRequest;
import com.zenvotia.common.http.RxTask;
import com.zenvotia.common.modular.provider.iprovider.IReportProvider;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.report.base.BaseReportApplication;
import com.zenvotia.report.bean.no.BaseNo;
import com.zenvotia.report.common.ReportRetro;
import com.zenvotia.report.common.ReportRxCallBack;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/report/provider/main")
public class ReportOtherPresenter extends ReportCommonPresenter implements IReportProvider {
    /**
     * loginReportState moves from 0 to this value when loginReport is called, and to
     * LOGIN_REPORT_STATE_SUCCED once the server returns 1. Only this value triggers a resend on
     * reconnection.
     */
    private static final int LOGIN_REPORT_STATE_SEND = 0x02;
    private static final int LOGIN_REPORT_STATE_SUCCED = 0x03;
    /**
     * Once true, initReport returns immediately, so appStart is not sent again by this instance.
     */
    private boolean isInitReportSucced;


    //构造函数
    public ReportOtherPresenter() {
        // Returning early leaves isInitialized false, although the parent constructor has already
        // registered the network listener.
        if (!(BaseApplication.getInstance() instanceof BaseReportApplication)) {
            LogUtils.errorMemory(TAG, "如需使用统计功能,请继承于ReportApplication");
            return;
        }
        isInitialized = true;
    }

    @Override
    public void init(Context context) {

    }

    /**
     * 网络连接后补发启动上报，登录上报未成功时重新发送
     */
    @Override
    protected void onNetworkChanged(boolean isNetworkConnected) {
        // Disconnection is ignored, and each reconnection retries whatever has not yet succeeded.
        if (isNetworkConnected) {
            initReport();
            if (loginReportState == LOGIN_REPORT_STATE_SEND) {
                loginReport();
            }
        }
    }

    @Override
    public void release() {
        super.release();

    }

    public void initReport() {
        if (!isInitialized) {
            LogUtils.errorMemory(TAG, "如需使用统计功能,请继承于ReportApplication");
            return;
        }
        if (isInitReportSucced) return;
        BaseNo baseNo = new BaseNo();
        // fillDeviceInfo runs before prepareNo, so the clone made there already carries the device
        // fields.
        baseNo = fillDeviceInfo(baseNo);
        baseNo = prepareNo(baseNo);
        baseNo.operation = "appStart";
        List<BaseNo> baseNoList = new ArrayList<>();
        baseNoList.add(baseNo);
        new RxTask.Builder<Integer>()
                .setObservable(ReportRetro.getReportService().report(
                        baseNoList
                ))
                .setRxBaseCallBack(new ReportRxCallBack<Integer>() {
                    @Override
                    public void onResponse(Integer integer) {
                        // Only a response of 1 counts as success. Any other value leaves the flag
                        // false, so the next reconnection sends appStart again.
                        if (integer != null && integer == 1) {
                            //上报成功 1==》true
                            isInitReportSucced = true;
                        }
                    }

                    @Override
                    public boolean onErrorConnect(Throwable e) {
                        //直接回调
                        return request(new Runnable() {
                            @Override
                            public void run() {
                                initReport();
                            }
                        }, new BaseRequest.FailedCallback() {
                            @Override
                            public boolean callback() {
                                return true;
                            }
                        });
                    }
                })
                .create().excute();
    }

    /**
     * 登录上报。需要登录成功延迟 1s
     */
    @Override
    public void loginReport() {
        if (!isInitialized) {
            LogUtils.errorMemory(TAG, "如需使用统计功能,请继承于ReportApplication");
            return;
        }
        // The state is set before the delayed send, so a reconnection during the 1 s delay or
        // after a failed send triggers loginReport again.
        loginReportState = LOGIN_REPORT_STATE_SEND;
        // The record is built and sent on the io scheduler after
        // DEFAULT_DELAY_SEND_TIME_MILLISECOND, which is 1000 ms.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                BaseNo baseNo = new BaseNo();
                baseNo = fillDeviceInfo(baseNo);
                baseNo = prepareNo(baseNo);
                baseNo.operation = "login";
                JsonObject extObject = new JsonObject();
                // The login type defaults to "0" and the mobile number to an empty string when the
                // cached user info lacks them.
                SpUtils spUtils = SpUtils.getInstance().initSp("cache_userinfo");
                //登录方式
                extObject.addProperty("paramType", spUtils.getStringData("user_login_type", "0"));
                //手机号
                extObject.addProperty("mobile", spUtils.getStringData("user_mobile", ""));
                baseNo.extInfo = extObject;

                List<BaseNo> baseNoList = new ArrayList<>();
                baseNoList.add(baseNo);
                new RxTask.Builder<Integer>()
                        .setObservable(ReportRetro.getReportService().
                                report(baseNoList))
                        .setUseSameThread()
                        .setRxBaseCallBack(new ReportRxCallBack<Integer>() {
                            @Override
                            public void onResponse(Integer integer) {
                                //登录上报成功
                                if (integer != null && integer == 1) {
                                    // Success is recorded only for a response of 1; otherwise the
                                    // state stays at send and a later reconnection retries.
                                    loginReportState = LOGIN_REPORT_STATE_SUCCED;
                                }

                            }

                            @Override
                            public boolean onErrorConnect(Throwable e) {
                                //直接回调
                                return request(new Runnable() {
                                    @Override
                                    public void run() {
                                        loginReport();
                                    }
                                }, new BaseRequest.FailedCallback() {
                                    @Override
                                    public boolean callback() {
                                        return true;
                                    }
                                });
                            }
                        })
                        .create().excute();
            }
        }, DEFAULT_DELAY_SEND_TIME_MILLISECOND, TimeUnit.MILLISECONDS);
    }

}
