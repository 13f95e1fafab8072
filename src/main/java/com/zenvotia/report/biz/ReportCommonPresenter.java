/*
 * Builds the shared fields of analytics report records (BaseNo) and tracks a visit session across
 * activities. A subclass first fills a new record with fillDeviceInfo. prepareNo then clones it,
 * stamps the time and token, assigns visitId and visit depth through fillVisitParam, and fills the
 * source and current page from the activity stack through pageLogic. activityStop and
 * activityStart drive the session: a stop while the app is in the background schedules a 30-second
 * task that marks the visit expired, and a start cancels that task and raises the depth. The
 * constructor registers a network listener that forwards to the abstract onNetworkChanged until
 * release unregisters it.
 */
package com.zenvotia.report.biz;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.common.AppManager;
import com.zenvotia.common.common.AppManagerInstance;
import com.zenvotia.common.common.NetWorkStateOberver;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.http.manager.RxApiManager;
import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.report.annotation.ClassReName;
import com.zenvotia.report.base.BaseReportApplication;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BaseNo;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.bean.no.SystemInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public abstract class ReportCommonPresenter {

    public static final String TAG = "ReportCommonPresenter";
    //接收采集每次的回调状态
    public static final int EAGLE_INIT_STATE_SUCCEED = 4;
    //延迟发送时间 1s
    public static final long DEFAULT_DELAY_SEND_TIME_MILLISECOND = TimeUnit.SECONDS.toMillis(1L);
    public static final String KEY_TEST_CODE_VERSION = "version";
    /**
     * Seconds the app may stay in the background before the current visit is marked expired.
     */
    private static final int VISIT_TIME_OUT_SECOND = 30;//30s;
    /**
     * Key under which the pending expiry task is stored in RxApiManager, so activityStop can check
     * for it and activityStart can cancel it.
     */
    private static final String VISIT_ID_CLEAR = "visit_id_clear";
    /**
     * 特殊部分参数
     */
    protected Map<List<String>, CustomParams> specialParams;
    /**
     * Volatile because the expiry task sets it on the Schedulers.single() thread, while
     * fillVisitParam reads it on whatever thread prepareNo runs on.
     */
    protected volatile boolean visitExpired;
    /**
     * Stays 0 until a subclass records its login report progress here.
     */
    protected int loginReportState;
    //Application 继承于 BaseReportApplication 时才可使用统计功能
    protected volatile boolean isInitialized;

    /**
     * 网络监听
     */
    private NetWorkStateOberver.NetworkStateChangedListener netWorkStateReceiver = new NetWorkStateOberver.NetworkStateChangedListener() {

        @Override
        public void networkChanged(Context context, boolean isNetworkConnected) {
            //网络改变
            onNetworkChanged(isNetworkConnected);
        }
    };
    //访问深度
    protected int visitDepth;
    //访问 uuid，为空或过期时重新生成
    protected String visitId;

    //构造函数
    public ReportCommonPresenter() {
        // Each instance receives network callbacks from construction on; release must be called to
        // drop the listener.
        NetWorkStateOberver.getOberver().addNetWorkStateOberver(netWorkStateReceiver);
        // The key lists themselves are the map keys, so a name is looked up by scanning every key
        // list rather than by map lookup.
        specialParams = new ConcurrentHashMap<>();
    }

    /**
     * 添加 特殊部分参数及其唯一标识，已存在的标识会被去掉
     */
    public void setSpecialParam(List<String> names, CustomParams params) {
        // Null or empty name lists are ignored.
        if (CollectionUtil.isCollectionEmpty(names)) {
            return;
        }
        //最新属性,去重
        Iterator<String> iterator = names.iterator();
        String name;
        // Each incoming name already present in any stored key list is removed from the caller's
        // list in place, so names must be modifiable. Example: stored key [a, b], names [b, c]
        // leaves [c] as the new key.
        while (iterator.hasNext()) {
            name = iterator.next();
            //单个key 多个参数，和多个特殊参数列表之间 去重
            for (List<String> spList : specialParams.keySet()) {
                // breakAll lets one match end both loops, so a name is removed at most once; a
                // second remove() on the same element would throw IllegalStateException.
                boolean breakAll = false;
                for (String spName : spList) {

                    if (TextUtils.equals(name, spName)) {
                        iterator.remove();
                        breakAll = true;
                        break;
                    }
                }
                if (breakAll) {
                    break;
                }
            }
        }

        //去重后为空
        if (CollectionUtil.isCollectionEmpty(names)) {
            return;
        }
        specialParams.put(names, params);
    }

    protected void release() {
        NetWorkStateOberver.getOberver().unRegisterConnectiveBroadcast(netWorkStateReceiver);
    }


    /**
     * 填充 visitId 和访问深度，visitId 为空或已过期时重新生成
     */
    protected void fillVisitParam(BaseNo baseNo) {
        // A new visit starts for the first record and again for the first record after a
        // background timeout. initVisitParam can still leave visitId empty when no activity is
        // current, and the next call then retries.
        if (TextUtils.isEmpty(visitId)) {
            initVisitParam();

        } else if (visitExpired) {
            initVisitParam();
            // Cleared only after regenerating, so the new visit lasts until the next background
            // timeout.
            visitExpired = false;
        }
        baseNo.visitId = visitId;
        baseNo.visitDv = String.valueOf(visitDepth);
    }

    /**
     * 遍历 activity 栈，回调返回 true 时停止
     */
    private void traverseActivityStack(TraverseCallback traverseCallback) {
        // Walks the stack from index 0 upward, skipping null references and cleared referents; the
        // callback returning true ends the walk.
        Stack<Reference<Activity>> referenceStack = AppManagerInstance.getInstance().getAllActivity();
        int index = 0;
        Activity tempActivity;
        for (; index < referenceStack.size(); index++) {
            if (referenceStack.get(index) == null) {
                continue;
            }
            tempActivity = referenceStack.get(index).get();
            if (tempActivity != null) {
                if (null != traverseCallback && traverseCallback.callback(index, tempActivity)) {
                    break;
                }
            }
        }

    }

    /**
     * 监听==》判断 单起activity 没有展示在前台的 !Utils.isRunningForeground(activity)
     */
    public void activityStop(Activity activity) {
        // At most one expiry task is pending. Nothing is scheduled while another activity of the
        // app is still in the foreground or a task already exists.
        if (!Utils.isRunningForeground(activity) && !RxApiManager.get().isDisposableExist(VISIT_ID_CLEAR)) {
            //超时后 visitExpired=true;
            RxApiManager.get().add(VISIT_ID_CLEAR,
                    Observable
                            .create(new ObservableOnSubscribe<List<BusinessNo>>() {
                                @Override
                                public void subscribe(ObservableEmitter<List<BusinessNo>> e) throws Exception {
                                    // Runs once, 30 s after subscription on the single scheduler.
                                    // It emits nothing and only sets the flag.
                                    visitExpired = true;
                                }
                            })
                            .delaySubscription(VISIT_TIME_OUT_SECOND, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.single())
                            .subscribe()
            );
        }
    }

    /**
     * activity 启动时取消过期任务，访问深度加一
     */
    public void activityStart() {
        // Coming back within 30 s cancels the expiry, so the same visitId continues.
        RxApiManager.get().cancel(VISIT_ID_CLEAR);

        // Depth counts activity starts since the visit began. Example: a visit starts at 1, and
        // two more starts give "3".
        visitDepth += 1;
    }

    private void initVisitParam() {
        // Without a current activity no visit is started, and visitId and visitDepth keep their
        // old values.
        if (AppManager.currentActivity() == null) {
            return;
        }
        visitId = Utils.getUUID();
        visitDepth = 1;
    }

    /**
     * 填充来源页和当前页的路径、参数及页名
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void pageLogic(BaseNo baseNo) {
        //fill from path
        List<Reference<Activity>> referenceList = AppManagerInstance.getInstance().getAllActivity();
        // The last element is treated as the current page and the one before it as the source
        // page. Example: stack [Home, List, Detail] gives fromPath List and toPath Detail.
        if (CollectionUtil.isCollectionEmpty(referenceList)) {
            return;
        }
        Reference<Activity> tmpReference = null;
        Activity tmpActivity = null;

        if (referenceList.size() > 1) {
            tmpReference = AppManagerInstance.getInstance().getAllActivity().get(referenceList.size() - 2);
            if (tmpReference != null) {
                tmpActivity = tmpReference.get();
                if (null != tmpActivity) {
                    baseNo.fromPath = getClassAlias(tmpActivity.getClass(), true);
                    baseNo.fromParams = parseIntent(tmpActivity.getIntent());
                }
            }
        }

        //fill pageName toPath toParams
        tmpReference = AppManagerInstance.getInstance().getAllActivity().get(referenceList.size() - 1);
        if (tmpReference != null) {
            tmpActivity = tmpReference.get();
            if (null != tmpActivity) {
                // toPath and pageName set by the caller are kept, while toParams is always
                // overwritten from the current intent.
                if (TextUtils.isEmpty(baseNo.toPath)) {
                    baseNo.toPath = getClassAlias(tmpActivity.getClass(), true);
                }
                baseNo.toParams = parseIntent(tmpActivity.getIntent());
                if (TextUtils.isEmpty(baseNo.pageName)) {
                    baseNo.pageName = getClassAlias(tmpActivity.getClass(), false);
                }
            }
        }

    }


    /**
     * 获取类的别名，没有 ClassReName 注解时使用类名
     *
     * @param aClass
     * @param isToPath true 表示获取路径，否则获取页名
     */
    private static String getClassAlias(Class<?> aClass, boolean isToPath) {
        // Both path and page name come from the ClassReName alias when the annotation is present;
        // otherwise the class's simple name is used.
        if (null == aClass) {
            return "";
        }
        String aliasName = "";
        if (aClass.isAnnotationPresent(ClassReName.class)) {
            ClassReName alias = aClass.getAnnotation(ClassReName.class);
            if (!isToPath) {
                aliasName = alias.alias();
            } else {
                aliasName = alias.alias();
            }
        } else {
            aliasName = aClass.getSimpleName();
        }
        return aliasName;
    }

    /**
     * 将 intent 的 extras 转为 JsonObject
     */
    private JsonObject parseIntent(Intent intent) {
        // Returns null rather than an empty object when there is no intent, no extras or no keys,
        // so fromParams and toParams stay null.
        if (intent == null) {
            return null;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return null;
        }
        Set<String> keySet = bundle.keySet();
        if (CollectionUtil.isCollectionEmpty(keySet)) {
            return null;
        }

        JsonObject paramsJObject = new JsonObject();
        for (String key : keySet) {
            if (key == null) {
                continue;
            }
            Object value = bundle.get(key);
            if (value != null) {
                // Each value is serialized by Gson and stored as a JSON string property. An int 5
                // becomes "5", and an object becomes a quoted JSON text.
                paramsJObject.addProperty(key, JsonUtils.getGson().toJson(value));
            }
        }

        return paramsJObject;
    }

    /**
     * 打包成request
     */
    protected BaseNo prepareNo(BaseNo baseNo) {
        if (baseNo == null) {
            return null;
        }
        // Every later assignment goes to the object returned by clone(), not to baseNo itself.
        BaseNo tempNo = baseNo.clone();
        tempNo.opTime = System.currentTimeMillis();

        String user_token = TokenManager.getInstance().getToken();
        // A missing token is sent as an empty string.
        tempNo.authorizationV2 = TextUtils.isEmpty(user_token) ? "" : user_token;


        //分享字段置空，填充 visitId 和深度
        tempNo.userSourceId = "";
        tempNo.shareSourceId = "";
        tempNo.shareChannel = "";
        // The visit fields are filled before the page fields, and both run on every call, so each
        // record reflects the activity stack at send time.
        fillVisitParam(tempNo);
        //填充页名、路由、页参数
        pageLogic(tempNo);
        return tempNo;
    }


    protected BaseNo fillDeviceInfo(BaseNo baseNo) {
        if (baseNo == null) {
            return null;
        }
        // Mutates and returns the same object, so callers can chain it before prepareNo.
        baseNo.deviceId = DeviceUtils.getAndroidId();
        //appkey biz channel
        BaseReportApplication reportApplication = (BaseReportApplication) BaseApplication.getInstance();
        baseNo.appKey = reportApplication.getReportAppKey();
        BaseReportApplication.BIZ biz = reportApplication.getBiz();
        if (biz != null) {
            baseNo.biz = biz.getName();
        }
        baseNo.appVersion = PackageInfoUtils.getVersionName();
        baseNo.channel = Utils.getChannel();
        //平台信息
        baseNo.platform = "android";
        // Platform, SDK version and action type are fixed values on every record.
        baseNo.sdkVersion = "2.0.0";
        baseNo.actionType = "app-traffic";
        baseNo.systemInfo = buildSystemInfo();
        return baseNo;
    }


    protected SystemInfo buildSystemInfo() {
        SystemInfo systemInfo = new SystemInfo();
        systemInfo.brand = DeviceUtils.getBrand();
        systemInfo.model = DeviceUtils.getModel();
        systemInfo.systemVersion = String.valueOf(DeviceUtils.getOSVersion());
        // The connection type is read at the moment each record is built.
        systemInfo.connectType = NetworkInfoUtils.getAPNType().getName();
        return systemInfo;
    }

    /**
     * 网络状态变化回调
     */
    protected abstract void onNetworkChanged(boolean isNetworkConnected);

    private interface TraverseCallback {
        //返回 true 停止遍历
        boolean callback(int index, Activity activity);
    }
}
